/*
 * Receives actions and downloads files: a start action collects repository items and toasts each
 * one, while a download action fetches a file, copies it into the store and verifies it before
 * handing it to the repository. A download goes from handleAction to download and then either
 * streams states into DownloadStateCollector or runs fetch, copyFile, checkAfterDelay and
 * isChecksumValid. Failures end in onFailure. The shared url field tags every log line and error
 * message with the current request. checkAfterDelay and onFailure clear both isProcessing and the
 * repository's downloading flag.
 */
package app.download

import android.content.Context
import android.net.Uri
import android.widget.Toast
import app.R
import app.action.Action
import app.actions.DownloadFileAction
import app.actions.StartAction
import app.base.ActionProcessor
import app.cache.CacheProvider
import app.downloader.Downloader
import app.hash.Hasher
import app.items.ListItem
import app.logging.logEvent
import app.loglevel.ErrorLevel
import app.loglevel.InfoLevel
import app.progress.ProgressListener
import app.repository.DownloadRepository
import app.request.DownloadRequest
import app.store.Store
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class FileDownloader(
    private val repository: DownloadRepository,
    private val downloader: Downloader,
    private val cache: CacheProvider,
    private val store: Store,
    private val hasher: Hasher,
    private val context: Context
) : ActionProcessor() {
    /**
     * Empty until the first download, then replaced by each new request's address.
     */
    var url = ""
    /**
     * Read only on the cached path, where it is handed to DownloadStateCollector.
     */
    var progressListener: ProgressListener? = null

    override fun handleAction(action: Action) {
        if (action is StartAction) {
            isProcessing = true
            // The task stays in collect for as long as the repository's item flow keeps emitting,
            // calling onItemReceived for each item.
            launchTask(this) { repository.items.collect { onItemReceived(it) } }
        } else if (action is DownloadFileAction) {
            launchTask(this) { download(action.request, action.md5) }
        }
    }

    suspend fun onItemReceived(item: ListItem) {
        runOnMain(2131820579)
        handleItem(item)
    }

    /**
     * url is set before the try so every log line and the failure message carry this request's
     * address; md5sum is the expected MD5 checked in isChecksumValid.
     */
    private suspend fun download(request: DownloadRequest, md5sum: String) {
        runOnMain(2131820578)
        url = request.url
        try {
            withContext(Dispatchers.Main) { repository.setDownloading(true) }
            cache.clearDownloadCaches()
            log("Download start")
            // downloader is a val, so this check smart-casts it and its cache and cacheNamer
            // members can be used directly.
            if (downloader is CachedFileFetcher) {
                // cached downloads report their state through a flow
                val uri = Uri.parse(request.url)
                val file = downloader.cache.getCacheFileForUri(uri)
                downloader.cacheNamer.client.api.download(file, request.url)
                    .collect(DownloadStateCollector(progressListener, this, md5sum, 0))
            } else {
                val download = downloader.fetch(request)
                val file = download.file
                // Both a success flag and a non-null file are required; either one missing counts
                // as a failed download.
                if (download.success && file != null) {
                    copyFile(file, md5sum)
                } else {
                    onFailure()
                }
            }
            log("Download end")
        } catch (e: Exception) { // download failed because exception is throw
            // Any exception raised further down, including the RuntimeException from hashing, ends
            // up here and is then reported through onFailure.
            logEvent(this, e.message + " " + url, ErrorLevel, e)
            onFailure()
        }
    }

    suspend fun copyFile(file: File, md5sum: String) {
        log("Copy start")

        // The checks that follow run on the copy returned by the store, not on the downloaded
        // file.
        val destinationFile = withContext(Dispatchers.IO) {
            store.copy(file)
        }
        log("Copy end")

        checkAfterDelay(destinationFile, md5sum)
    }

    private suspend fun checkAfterDelay(file: File, md5sum: String) {
        // Waits one second before the copied file is checked.
        delay(1000)
        val isValid = isChecksumValid(file, md5sum)
        // On an invalid file isChecksumValid has already shown the reason; only onFileReady is
        // skipped, and the flags below are still cleared.
        if (isValid) {
            runOnMain(R.string.file_downloaded_correctly_after_delay)
            withContext(Dispatchers.Main) {
                repository.onFileReady(file)
            }
        }
        isProcessing = false
        withContext(Dispatchers.Main) { repository.setDownloading(false) }
    }

    suspend fun onFailure() {
        withContext(Dispatchers.Main) { repository.setDownloading(false) }
        isProcessing = false
        runOnMain(R.string.file_incorrectly_downloaded)
        showMessage(R.string.file_incorrectly_downloaded, url)
    }

    private fun showMessage(resId: Int, detail: String) {
        val message = context.getString(resId) + " " + detail
        logEvent(this, message, ErrorLevel)
    }

    private suspend fun runOnMain(resId: Int) {
        withContext(Dispatchers.Main) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
        }
    }

    private fun log(event: String) {
        val msg = "$event $url"
        logEvent(this, msg, InfoLevel)
    }

    /**
     * Returns true only if the file exists, its first four bytes match the expected header value
     * and its hex MD5 equals md5sum exactly. Each failed check shows a toast and logs an error
     * first.
     */
    private suspend fun isChecksumValid(file: File, md5sum: String): Boolean {
        val randomAccessFile: RandomAccessFile
        if (!file.exists()) {
            runOnMain(R.string.file_does_not_exist)
            showMessage(R.string.file_does_not_exist, url)
            return false
        }
        try {
            randomAccessFile = RandomAccessFile(file, "r")
            // the file must start with the ZIP local file header signature
            val id = randomAccessFile.use {
                // readInt reads four bytes as a big-endian int; a file shorter than four bytes
                // throws EOFException, an IOException, which is reported as corrupted.
                randomAccessFile.readInt()
            }
            if (id != 1347093252) {
                runOnMain(R.string.file_corrupted)
                showMessage(R.string.file_corrupted, url)
                return false
            }
        } catch (e: IOException) { //header check error
            runOnMain(R.string.file_corrupted)
            showMessage(R.string.file_corrupted, url)
            return false
        }
        var calculatedMD5: String? = null
        try {
            val digest = MessageDigest.getInstance("MD5")
            val stream: InputStream = FileInputStream(file)
            val buffer = ByteArray(8192)
            try {
                while (true) {
                    val read = stream.read(buffer)
                    // read returns -1 at the end of the stream; a read of 0 also ends the loop.
                    if (read <= 0) {
                        break
                    }
                    digest.update(buffer, 0, read)
                }
                // Signum 1 makes the digest read as a positive number, but toString(16) drops
                // leading zeros: a digest starting with byte 0x0a gives 31 digits, and the padding
                // below restores 32.
                val hash = BigInteger(1, digest.digest()).toString(16)
                calculatedMD5 = String.format("%32s", hash).replace(' ', '0')
            } catch (e: IOException) {
                // Not caught in this method, so it propagates to the catch in download.
                throw RuntimeException("Unable to process file for MD5", e)
            } finally {
                try {
                    stream.close()
                } catch (e: IOException) {
                    // a failed close does not affect the hash
                }
            }
        } catch (e: NoSuchAlgorithmException) {
            // no hash is available, so the comparison below fails
        } catch (e: FileNotFoundException) {
            // no hash is available, so the comparison below fails
        }
        // md5sum is non-null, so a null calculatedMD5 never matches. The hex digits are lowercase,
        // so the comparison is case-sensitive.
        if (calculatedMD5 == md5sum) {
            return true
        }
        runOnMain(R.string.md5_does_not_match)
        // When no hash could be computed, the message detail is empty.
        showMessage(R.string.md5_does_not_match, calculatedMD5 ?: "")
        return false
    }

}
