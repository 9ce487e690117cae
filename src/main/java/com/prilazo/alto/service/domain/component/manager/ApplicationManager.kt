package com.prilazo.alto.service.domain.component.manager

import com.prilazo.alto.service.domain.common.manager.Manager

/**
 * Starts an installed application and reads what is installed.
 */
interface ApplicationManager : Manager {
    var packageName: String

    fun startApplication(params: Map<String, Any>, packageName: String): Boolean

    fun stopApplication()

    fun getAppName(): String

    /**
     * The installed version name of packageName, "" when it is not installed.
     */
    fun getVersion(packageName: String): String

    /**
     * True when the installed version of packageName is at least version.
     */
    fun verifyVersion(version: String, packageName: String): Boolean
}
