/*
 * Models the body of a firmware request, built around the given firmware version.
 */
package com.prilazo.alto.service.data.remote.entities.fota

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only version is required; model and uuid fall back to empty strings, and uuid is written under
 * the key device_uuid.
 */
@Serializable
data class FirmwareRequest(
    val version: String,
    val model: String = "",
    @SerialName("device_uuid") val uuid: String = "",
)
