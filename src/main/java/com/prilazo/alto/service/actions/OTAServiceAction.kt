/*
 * Two singleton update commands, each bound to its own fixed action string as a ServiceAction
 * feature action.
 */
package com.prilazo.alto.service.actions

sealed class OTAServiceAction(featureAction: String) : ServiceAction.FeatureAction(featureAction) {
    object CheckUpdates: OTAServiceAction("ota_check_updates")

    object CheckAndInstallUpdates: OTAServiceAction("ota_install_updates")
}
