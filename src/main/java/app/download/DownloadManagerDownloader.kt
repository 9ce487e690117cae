package app.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import app.cache.CacheFileManager
import app.cache.CacheProvider
import app.cache.CacheDirectory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DownloadManagerDownloader(
    private val context: Context,
    private val pathProvider: CacheProvider
) : Downloader {

    private suspend fun DownloadManager.enqueueAndAwait(file: File, source: Request, request: DownloadManager.Request) =
        suspendCancellableCoroutine<DownloadResult> { continuation ->
            val downloadId = enqueue(request)
            try {
                val query = DownloadManager.Query().apply {
                    setFilterById(downloadId)
                    // All five statuses are in the filter so the row comes back whatever state the
                    // download is in.
                    setFilterByStatus(DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_FAILED or DownloadManager.STATUS_SUCCESSFUL or DownloadManager.STATUS_PAUSED or DownloadManager.STATUS_PENDING)
                }

                // Stays true unless a failed status is seen or the row is gone, so a successful
                // status resolves as true.
                var successful = true
                // Polls until the download ends or the caller is cancelled.
                while (continuation.isActive) {
                    // Poll the download state every three seconds
                    runBlocking { delay(3000) }
                    val cursor = query(query)
                    try {
                        // No row means the download was removed, which ends the wait as failed.
                        if (cursor.moveToFirst()) {
                            // Running, pending and paused keep polling; failed ends the wait with
                            // successful set to false.
                            when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                                DownloadManager.STATUS_FAILED -> successful = false
                                DownloadManager.STATUS_SUCCESSFUL -> {}
                                else -> continue
                            }
                        } else {
                            successful = false
                        }
                        continuation.resume(
                            DownloadResult(
                                source.id,
                                file,
                                successful
                            )
                        )
                        // Leaves the loop once the continuation has been resumed, so it is resumed
                        // only once from here.
                        break
                    } finally {
                        cursor.close()
                    }
                }
            } catch (e: Exception) {
                // An error while querying fails the await; download() turns it into a failed
                // result.
                continuation.resumeWithException(e)
            }
        }

    override suspend fun download(request: Request): Any = try {
        // The cast requires pathProvider to be a CacheFileManager; otherwise the exception is
        // caught below.
        val name = (pathProvider as CacheFileManager).makeTimestampedName(request.url)
        val location: File = pathProvider.getEnvironmentDirectory(CacheDirectory.Downloads)

        val file = File(location, name)

        val downloadRequest = DownloadManager.Request(Uri.parse(request.url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationUri(Uri.fromFile(file))
            .setTitle(file.name)
            .setDescription(context.getString(R.string.app_name))
            .setRequiresCharging(false)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        val downloadManager: DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        downloadManager.enqueueAndAwait(file, request, downloadRequest)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any exception but cancellation becomes a result with no file and false, so download()
        // does not throw to callers.
        DownloadResult(request.id, null, false)
    }

    /**
     * One concurrent download per request; awaitAll returns results in request order, and an empty
     * array gives an empty list.
     */
    override suspend fun downloadAll(requests: Array<Request>): List<Any> = withContext(Dispatchers.IO) {
        val asyncDownloads = requests.map {
            async {
                download(it)
            }
        }
        asyncDownloads.awaitAll()
    }
}
