/*
 * Singleton that builds the explicit "START" intent for that service. The labelled this picks the
 * object's fields over the Intent's own properties.
 */
package com.prilazo.alto.service.component.service

import android.content.Intent

object HeartEventAction : ExternalServiceAction("START"){
    override fun intent(): Intent {
        return Intent().apply {
            component = this@HeartEventAction.component
            action = this@HeartEventAction.action
        }
    }
}
