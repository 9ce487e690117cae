/*
 * Sealed set of stream events, either a progress integer or a File result, so a when over it needs
 * only these two cases.
 */
package com.prilazo.alto.service.domain.entities.download

import java.io.File

sealed class DownloadResultEntity {
    data class Progress(
        val progress: Int
    ) : DownloadResultEntity()

    data class Result(
        val file: File
    ) : DownloadResultEntity()
}
