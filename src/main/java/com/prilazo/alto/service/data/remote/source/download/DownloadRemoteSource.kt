/*
 * Declares the remote contract for fetching a URL into a local file, either as a stream of results
 * or as one final answer.
 */
package com.prilazo.alto.service.data.remote.source.download

import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.entities.download.DownloadResultEntity
import com.prilazo.alto.service.domain.source.Source
import java.io.File
import kotlinx.coroutines.flow.Flow

internal interface DownloadRemoteSource : Source {

    /**
     * Returns a Flow, so the caller must collect it and may receive several results.
     */
    suspend fun downloadFile(
        file: File,
        url: String
    ): Flow<Either<Failure, DownloadResultEntity>>

    /**
     * Suspends until the download ends, then returns the file or a Failure.
     */
    suspend fun defaultDownloadFile(
        file: File,
        url: String
    ): Either<Failure, File>

}
