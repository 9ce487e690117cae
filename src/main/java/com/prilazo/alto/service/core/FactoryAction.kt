/*
 * Turns an incoming Intent or Bundle into a ServiceAction that the service can run. Both
 * getFirmwareAction overloads follow the same path. Each reads an action string (the Intent's
 * action, or the Bundle's "action" key) and passes it through getFirmwareNewAction, so legacy
 * short names become the current fully qualified names. It then picks the matching firmware or OTA
 * action, reading path, url and checksum extras where that action needs them. A value that matches
 * no known name, including a missing action, yields ServiceAction.Unknown.
 */
package com.prilazo.alto.service.core

import android.content.Intent
import android.os.Bundle
import com.prilazo.alto.service.actions.FirmwareServiceAction
import com.prilazo.alto.service.actions.OTAServiceAction
import com.prilazo.alto.service.actions.ServiceAction

object FactoryAction {

    // region New actions

    private const val ACTIONS_UPDATES = "com.prilazo.alto.service.CheckUpdates"
    private const val ACTIONS_INSTALL = "com.prilazo.alto.service.Install"
    private const val ACTIONS_OTA_CHECK = "com.prilazo.alto.service.OTACheckUpdates"
    private const val ACTIONS_OTA_INSTALL = "com.prilazo.alto.service.OTAInstallUpdates"
    private const val ACTIONS_HEARTBEAT = "com.prilazo.alto.service.Heartbeat"
    private const val ACTIONS_DOWNLOAD_INSTALL = "com.prilazo.alto.service.DownloadInstall"

    // endregion

    // region Old actions

    @Deprecated("")
    private const val ACTIONS_OLD_UPDATES = "check_updates"

    @Deprecated("")
    private const val ACTIONS_OLD_INSTALL = "install"

    @Deprecated("")
    private const val ACTIONS_OLD_OTA_CHECK = "ota_check_updates"

    @Deprecated("")
    private const val ACTIONS_OLD_OTA_INSTALL = "ota_install_updates"

    @Deprecated("")
    private const val ACTIONS_OLD_HEARTBEAT = "heartbeat"

    @Deprecated("")
    private const val ACTIONS_OLD_DOWNLOAD_INSTALL = "download_install"

    // endregion

    fun getFirmwareAction(intent: Intent): ServiceAction {
        // A null action becomes an empty string, which matches no name and so ends in
        // ServiceAction.Unknown.
        val action = intent.action ?: ""
        return when (getFirmwareNewAction(action)) {
            ACTIONS_UPDATES -> FirmwareServiceAction.CheckUpdates
            // A missing path extra is passed on as an empty string rather than rejected here.
            ACTIONS_INSTALL -> FirmwareServiceAction.Install(
                intent.getStringExtra(FirmwareServiceAction.Install.EXTRA_PATH) ?: ""
            )
            ACTIONS_OTA_CHECK -> OTAServiceAction.CheckUpdates
            ACTIONS_HEARTBEAT -> FirmwareServiceAction.HeartBeat
            // The OTA install action maps to a check-and-install, so no extras are read for it.
            ACTIONS_OTA_INSTALL -> OTAServiceAction.CheckAndInstallUpdates
            // Missing url and checksum are passed as empty strings too.
            ACTIONS_DOWNLOAD_INSTALL -> FirmwareServiceAction.DownloadAndInstall(
                intent.getStringExtra(FirmwareServiceAction.DownloadAndInstall.EXTRA_URL) ?: "",
                intent.getStringExtra(FirmwareServiceAction.DownloadAndInstall.EXTRA_CHECKSUM) ?: ""
            )
            else -> ServiceAction.Unknown
        }
    }

    /**
     * Same mapping as the Intent overload, except that the action name and every extra are read
     * from the Bundle; missing values likewise become empty strings.
     */
    fun getFirmwareAction(bundle: Bundle): ServiceAction {
        val action = bundle.getString("action") ?: ""
        return when (getFirmwareNewAction(action)) {
            ACTIONS_UPDATES -> FirmwareServiceAction.CheckUpdates
            ACTIONS_INSTALL -> FirmwareServiceAction.Install(
                bundle.getString(FirmwareServiceAction.Install.EXTRA_PATH) ?: ""
            )
            ACTIONS_OTA_CHECK -> OTAServiceAction.CheckUpdates
            ACTIONS_HEARTBEAT -> FirmwareServiceAction.HeartBeat
            ACTIONS_OTA_INSTALL -> OTAServiceAction.CheckAndInstallUpdates
            ACTIONS_DOWNLOAD_INSTALL -> FirmwareServiceAction.DownloadAndInstall(
                bundle.getString(FirmwareServiceAction.DownloadAndInstall.EXTRA_URL) ?: "",
                bundle.getString(FirmwareServiceAction.DownloadAndInstall.EXTRA_CHECKSUM) ?: ""
            )
            else -> ServiceAction.Unknown
        }
    }

    // Maps legacy action names to their current form; other values pass through unchanged
    private fun getFirmwareNewAction(action: String) = when (action.lowercase()) {
        // The lowercased form is used only for matching, and the else branch returns the original
        // string. Legacy names therefore match in any case ("HeartBeat" becomes the Heartbeat
        // action), while current names must match exactly.
        ACTIONS_OLD_UPDATES -> ACTIONS_UPDATES
        ACTIONS_OLD_INSTALL -> ACTIONS_INSTALL
        ACTIONS_OLD_OTA_CHECK -> ACTIONS_OTA_CHECK
        ACTIONS_OLD_OTA_INSTALL -> ACTIONS_OTA_INSTALL
        ACTIONS_OLD_HEARTBEAT -> ACTIONS_HEARTBEAT
        ACTIONS_OLD_DOWNLOAD_INSTALL -> ACTIONS_DOWNLOAD_INSTALL
        else -> action
    }

}
