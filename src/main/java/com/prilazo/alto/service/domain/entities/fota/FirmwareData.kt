/*
 * Pairs a version string with a model; equality compares both fields.
 */
package com.prilazo.alto.service.domain.entities.fota

data class FirmwareData(val version: String, val model: FirmwareModel)
