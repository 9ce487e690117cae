/*
 * Adapts the download repository contract to the remote source by unpacking DownloadFileParams
 * into its destination file and URL. Both methods forward directly, with no state, retry or
 * mapping, so results and Failures reach the caller as the source produced them.
 */
package com.prilazo.alto.service.data.repository

import com.prilazo.alto.service.data.remote.source.download.DownloadRemoteSource
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.entities.download.DownloadFileParams
import com.prilazo.alto.service.domain.entities.download.DownloadResultEntity
import com.prilazo.alto.service.domain.repository.DownloadRepository
import java.io.File
import kotlinx.coroutines.flow.Flow

internal class ImplDownloadRepository(
    private val network: DownloadRemoteSource,
) : DownloadRepository {

    /**
     * The source's Flow is returned uncollected; no work begins here until the caller collects it.
     */
    override suspend fun download(params: DownloadFileParams): Flow<Either<Failure, DownloadResultEntity>> = network.downloadFile(
        file = params.destination,
        url = params.url
    )

    /**
     * Blocking-style counterpart of download that returns a single Either.
     */
    override suspend fun defaultDownload(params: DownloadFileParams): Either<Failure, File> = network.defaultDownloadFile(
        file = params.destination,
        url = params.url
    )

}
