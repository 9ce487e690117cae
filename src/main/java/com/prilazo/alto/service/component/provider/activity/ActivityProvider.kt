/*
 * Contract for asking whether a given package is in the foreground or has started.
 */
package com.prilazo.alto.service.component.provider.activity

import com.prilazo.alto.service.domain.common.manager.Manager

interface ActivityProvider:Manager {
    fun isActivityForeground(packageName: String):Boolean
    fun isActivityStarted(packageName: String):Boolean
}
