/*
 * Downloads files by creating a local file for each download's URL through the file manager and
 * passing the URL and file to a download use case. The batch and single paths turn the use case's
 * Either into a DownloadResult holding the download id, a file and a success flag. The
 * subscription path returns the use case's flow unchanged so callers can watch the download. Every
 * path throws FileNotFoundException before any download starts if no file can be created.
 */
package com.prilazo.alto.service.component.manager.download

import android.net.Uri
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.component.manager.download.SubscriberDownloadFileManager
import com.prilazo.alto.service.domain.component.manager.file.FileManager
import com.prilazo.alto.service.domain.entities.download.Download
import com.prilazo.alto.service.domain.entities.download.DownloadFileParams
import com.prilazo.alto.service.domain.entities.download.DownloadResult
import com.prilazo.alto.service.domain.entities.download.DownloadResultEntity
import com.prilazo.alto.service.domain.usecase.download.DefaultDownloadFileUseCase
import com.prilazo.alto.service.domain.usecase.download.DownloadFileUseCase
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class ImplDownloadFileRetrofitManager constructor(
    private val fileManager: FileManager,
    private val downloadFileUseCase: DownloadFileUseCase,
    private val defaultDownloadFileUseCase: DefaultDownloadFileUseCase
) : SubscriberDownloadFileManager {
    // Downloads all files in parallel on the IO dispatcher and waits for every result.
    override suspend fun downloadFile(model: Array<Download>): List<DownloadResult> = withContext(Dispatchers.IO) {
        val result = model.map {
            // If one download throws, the shared scope is cancelled and the whole batch fails
            // instead of returning partial results.
            async { downloadFile(it) }
        }
        result.awaitAll()
    }

    override suspend fun downloadFile(model: Download): DownloadResult {
        val uri = Uri.parse(model.url)
        val file = fileManager.createFile(uri) ?: throw FileNotFoundException()
        val result = defaultDownloadFileUseCase.execute(DownloadFileParams(model.url, file))
        // A Left still returns the created file, flagged false; a Right returns the use case's
        // file instead.
        return when (result) {
            is Either.Left -> DownloadResult(model.id, file, false)
            is Either.Right -> DownloadResult(model.id, result.success, true)
        }
    }

    @Throws(FileNotFoundException::class)
    override suspend fun subscribeDownloadingFile(model: Download): Flow<Either<Failure, DownloadResultEntity>> {
        val uri = Uri.parse(model.url)
        // The throw happens when this method is called, not when the returned flow is collected.
        val file = fileManager.createFile(uri) ?: throw FileNotFoundException()
        return downloadFileUseCase.execute(DownloadFileParams(model.url, file))
    }
}
