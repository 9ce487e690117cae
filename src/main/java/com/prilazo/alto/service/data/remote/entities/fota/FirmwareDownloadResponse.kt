/*
 * Firmware download details, where missing keys decode to an empty string or zero size.
 */
package com.prilazo.alto.service.data.remote.entities.fota

import kotlinx.serialization.Serializable

@Serializable
data class FirmwareDownloadResponse(
    val deltaUrl: String = "",
    val fileSize: Long = 0L,
    val md5sum: String = ""
)
