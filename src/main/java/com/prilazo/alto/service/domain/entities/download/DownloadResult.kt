/*
 * Outcome for one download id: a nullable file and a boolean status.
 */
package com.prilazo.alto.service.domain.entities.download

import java.io.File

data class DownloadResult(
    val id: String,
    val file: File?,
    val status: Boolean
)
