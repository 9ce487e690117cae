/*
 * Downloads one or many files through the Android system DownloadManager into the external
 * Downloads folder and returns a DownloadResult for each. The array overload starts one child
 * coroutine per item on the IO dispatcher and waits for all of them. The single overload names and
 * creates the destination file with FileManager, builds a request and passes it to await. await
 * enqueues the request and polls the system until it reports success, failure or removal. Any
 * error along the way becomes a result with no file and status false, not a thrown exception.
 */
package com.prilazo.alto.service.component.manager.download

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import com.prilazo.alto.service.R
import com.prilazo.alto.service.domain.component.manager.download.DownloadFileManager
import com.prilazo.alto.service.domain.component.manager.file.FileEnvironmentDir
import com.prilazo.alto.service.domain.component.manager.file.FileManager
import com.prilazo.alto.service.domain.entities.download.Download
import com.prilazo.alto.service.domain.entities.download.DownloadResult
import java.io.File
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class ImplDownloadFileManager(
    private val context: Context,
    private val fileManager: FileManager
): DownloadFileManager {

    override suspend fun downloadFile(model: Array<Download>): List<DownloadResult> {
        return withContext(Dispatchers.IO){
            // Results keep the input order, because map and then awaitAll preserve list order, and
            // an empty array gives an empty list. Each item turns its own errors into a false
            // result, so one failed download does not make awaitAll throw.
            model.map { async { downloadFile(it) } }.awaitAll()
        }
    }

    override suspend fun downloadFile(model: Download): DownloadResult {
        try {
            val newFileName = fileManager.getFileNameFromURL(model.url)

            // The file is created before the download is enqueued. Its Uri becomes the download
            // destination, and its name is also the notification title.
            val file = fileManager.createFile(
                baseFolder = fileManager.getExternalDir(FileEnvironmentDir.Downloads),
                fileName = newFileName
            )

            // The download can run on metered or roaming networks without charging, and it shows a
            // notification while it is in progress.
            val request = DownloadManager.Request(Uri.parse(model.url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationUri(Uri.fromFile(file))
                .setTitle(file.name)
                .setDescription(context.getString(R.string.download_description))
                .setRequiresCharging(false)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
            val downloadManager = (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
            return await(
                downloadManager = downloadManager,
                file = file,
                model = model,
                request = request
            )
        } catch (e: Exception) { }
        // Any exception, including one passed on from polling, ends up here as a result with no
        // file and status false.
        return DownloadResult(model.id, null, false)
    }

    private suspend fun await(
        downloadManager: DownloadManager,
        file: File,
        model: Download,
        request: DownloadManager.Request
    ): DownloadResult {
        // Enqueueing and the whole polling loop run inside this block, so the calling thread stays
        // occupied until the loop returns.
        return suspendCancellableCoroutine { continuation ->
            val downloadId = downloadManager.enqueue(request)
            try {

                val state = checkDownloadingState(downloadManager, downloadId)

                continuation.resumeWith(Result.success(
                    DownloadResult(
                        id = model.id,
                        file = file,
                        status = state
                    )
                ))
            } catch (exception: Exception) {
                // The resumed exception reaches the catch in downloadFile, which turns it into a
                // false result.
                continuation.resumeWithException(exception)
            }
        }
    }

    // Polls the download status every 3 seconds until it succeeds, fails or is removed.
    @SuppressLint("Range")
    @Throws(InterruptedException::class)
    private fun checkDownloadingState(downloadManager: DownloadManager, downloadId: Long): Boolean {
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        // All five states are included, so any row that still exists for this id matches the
        // query.
        query.setFilterByStatus(
            DownloadManager.STATUS_PAUSED or
                    DownloadManager.STATUS_PENDING or
                    DownloadManager.STATUS_RUNNING or
                    DownloadManager.STATUS_SUCCESSFUL or
                    DownloadManager.STATUS_FAILED
        )

        while (true){

            // This blocks the current thread for 3000 ms before every query. A download that
            // finishes in 1 s is therefore reported after about 3 s at the earliest.
            runBlocking {
                delay(3000)
            }

            val cursor = downloadManager.query(query)
            try {
                // An empty cursor, with no row for this id, means the download was removed.
                if (!cursor.moveToFirst()) return false
                // Pending, running or paused skips to the next poll, so only success or failure
                // ends the loop.
                return when(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))){
                    DownloadManager.STATUS_SUCCESSFUL -> true
                    DownloadManager.STATUS_FAILED -> false
                    else -> continue
                }
            } finally {
                // This runs on every path, including the continue to the next poll, so no cursor
                // stays open between iterations.
                cursor.close()
            }
        }
    }
}
