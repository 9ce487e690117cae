/*
 * Combines version, model and download details; only the release notes have a default.
 */
package com.prilazo.alto.service.domain.entities.fota

data class FirmwareEntity(
    val releaseNotes: String = "",
    val version: String,
    val model: FirmwareModel,
    val downloadEntity: FirmwareDownloadEntity
)
