/*
 * Defines how a file is fetched from download params, in a streamed form and a single-result form.
 */
package com.prilazo.alto.service.domain.repository

import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.common.repository.Repository
import com.prilazo.alto.service.domain.entities.download.DownloadFileParams
import com.prilazo.alto.service.domain.entities.download.DownloadResultEntity
import java.io.File
import kotlinx.coroutines.flow.Flow

interface DownloadRepository : Repository {

    /**
     * Emits a stream of failures or result entities for one download.
     */
    suspend fun download(params: DownloadFileParams): Flow<Either<Failure, DownloadResultEntity>>

    /**
     * Suspends until a single file or a failure is ready.
     */
    suspend fun defaultDownload(params: DownloadFileParams): Either<Failure, File>
}
