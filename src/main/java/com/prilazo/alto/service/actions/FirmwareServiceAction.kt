/*
 * Firmware commands as a closed set, each bound to one action string; Install and
 * DownloadAndInstall also carry parameters, with companion key constants named for them.
 */
package com.prilazo.alto.service.actions

sealed class FirmwareServiceAction(featureAction: String) : ServiceAction.FeatureAction(featureAction) {
    object HeartBeat: FirmwareServiceAction("heartbeat")

    class Install(val filePath: String): FirmwareServiceAction("Install") {
        companion object {
            const val EXTRA_PATH = "file_path"
        }
    }

    /**
     * Its action string differs from OTAServiceAction.CheckUpdates, so the two stay
     * distinguishable by action alone.
     */
    object CheckUpdates: FirmwareServiceAction("check_updates")

    class DownloadAndInstall(val url: String, val checksum: String): FirmwareServiceAction("download_install") {
        companion object {
            const val EXTRA_URL = "url"
            const val EXTRA_CHECKSUM = "checksum"
        }

    }

}
