/*
 * Firmware update payload pairing release notes with download details, where either part stays
 * null when its key is missing.
 */
package com.prilazo.alto.service.data.remote.entities.fota

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FirmwareDataResponse(
    val releaseNotes: ReleaseNotes? = null,
    // Serialized under the key "version"
    @SerialName("version")
    val downloadInfo: FirmwareDownloadResponse? = null
)
