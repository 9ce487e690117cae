/*
 * Carries raw firmware version and model strings before FirmwareLocalMapper converts them.
 */
package com.prilazo.alto.service.data.local.entities.firmware

data class FirmwareInformationData(
    val version: String,
    val model: String
)
