/*
 * Base for intents aimed at a fixed service component in LauncherApplication.ALTO_PACKAGE.
 * Subclasses supply the action string and build the Intent.
 */
package com.prilazo.alto.service.component.service

import android.content.ComponentName
import android.content.Intent
import com.prilazo.alto.service.component.manager.applications.LauncherApplication

abstract class ExternalServiceAction(protected val action:String) {
    protected val component: ComponentName by lazy {
        ComponentName(
            LauncherApplication.ALTO_PACKAGE,
            "com.prilazo.alto.launcher.services.AltoService"
        )
    }

    abstract fun intent():Intent
}
