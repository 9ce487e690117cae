/*
 * Extends the download contract with a subscription that streams one download as a Flow of Either
 * values, each holding a Failure or a DownloadResultEntity.
 */
package com.prilazo.alto.service.domain.component.manager.download

import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.entities.download.Download
import com.prilazo.alto.service.domain.entities.download.DownloadResultEntity
import kotlinx.coroutines.flow.Flow
import java.io.FileNotFoundException

interface SubscriberDownloadFileManager : DownloadFileManager {
    /**
     * Java callers see FileNotFoundException declared on this method.
     */
    @Throws(FileNotFoundException::class)
    suspend fun subscribeDownloadingFile(model: Download): Flow<Either<Failure, DownloadResultEntity>>
}
