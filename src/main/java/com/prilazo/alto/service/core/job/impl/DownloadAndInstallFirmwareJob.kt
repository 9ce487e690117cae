/*
 * Runs a firmware update job. A CheckUpdates action fetches firmware info through the use case,
 * and a DownloadAndInstall action supplies a URL and checksum directly; both routes end in
 * downloadFirmware. That method shows a progress dialog, clears stored files, then downloads in
 * one of two ways: by collecting a flow of progress and result events when the manager is a
 * SubscriberDownloadFileManager, or by a single blocking call otherwise. A finished file is moved
 * into the download cache directory and verified before the install manager receives it on the
 * main thread. The url and progressDialog fields are shared state, read by logging and by dialog
 * dismissal.
 */
package com.prilazo.alto.service.core.job.impl

import android.content.Context
import android.os.Environment
import android.widget.Toast

import com.prilazo.alto.service.R
import com.prilazo.alto.service.actions.FirmwareServiceAction
import com.prilazo.alto.service.actions.ServiceAction
import com.prilazo.alto.service.arch.logger.Level
import com.prilazo.alto.service.component.manager.file.ImplFileManager
import com.prilazo.alto.service.core.job.CoroutineServiceJob
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.component.crypt.Cryptography
import com.prilazo.alto.service.domain.component.manager.download.DownloadFileManager
import com.prilazo.alto.service.domain.component.manager.download.SubscriberDownloadFileManager
import com.prilazo.alto.service.domain.component.manager.file.FileManager
import com.prilazo.alto.service.domain.component.manager.install.InstallManager
import com.prilazo.alto.service.domain.entities.download.Download
import com.prilazo.alto.service.domain.entities.download.DownloadResultEntity
import com.prilazo.alto.service.domain.entities.fota.FirmwareEntity
import com.prilazo.alto.service.domain.usecase.fota.FetchFirmwareInfoUseCase
import com.prilazo.alto.service.ui.dialog.ProgressDialog

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class DownloadAndInstallFirmwareJob(
    private val firmwareUseCase: FetchFirmwareInfoUseCase,
    private val downloadManager: DownloadFileManager,
    private val fileManager: FileManager,
    private val installManager: InstallManager,
    private val cryptography: Cryptography,
    private val context: Context,
) : CoroutineServiceJob() {

    /**
     * Replaced by a newly created dialog on every showDialog(true), so dismissal only reaches the
     * most recent one.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Holds the last URL passed to downloadFirmware and is appended to every debug and error log
     * line.
     */
    private var url = ""

    override fun action(action: ServiceAction) {
        if (action is FirmwareServiceAction.CheckUpdates) {
            // Only this branch sets isLoading; the direct-download branch relies on onError or
            // installFirmware to clear it.
            isLoading = true
            checkUpdates()
        } else if (action is FirmwareServiceAction.DownloadAndInstall) {
            launch {
                // The id here is the current time in milliseconds as a string, while the
                // check-updates path uses the md5 sum as the id.
                val download = Download(System.currentTimeMillis().toString(), action.url)
                downloadFirmware(download, action.checksum)
            }
        }
    }

    private fun checkUpdates() {
        launch {
            when (val result = firmwareUseCase.execute()) {
                is Either.Right -> downloadFirmware(result.success)
                is Either.Left -> handleFailureWithToast(result.failure)
            }
        }
    }

    private suspend fun downloadFirmware(firmwareEntity: FirmwareEntity) {
        val download =
            Download(
                id = firmwareEntity.downloadEntity.md5sum,
                url = firmwareEntity.downloadEntity.url
            )
        // The same md5 sum serves as the download id and as the expected checksum in verification.
        downloadFirmware(download, firmwareEntity.downloadEntity.md5sum)
    }

    private suspend fun downloadFirmware(download: Download, md5sum: String) {
        showToast(R.string.all_update_available)
        url = download.url

        try {
            showDialog(true)
            // Runs before every download, so files left from an earlier attempt are removed first.
            fileManager.clearAllFiles()

            logEvent("Download start")
            when (downloadManager) {
                is SubscriberDownloadFileManager -> {
                    val resultFlow = downloadManager.subscribeDownloadingFile(download)
                    // Suspends until the flow completes, so "Download end" is logged only after
                    // the copy and install steps triggered inside the collection.
                    onSubscribe(resultFlow, md5sum)
                }
                else -> {
                    val resultFile = downloadManager.downloadFile(download)
                    val file = resultFile.file
                    // A false status or a missing file is treated as a failed download.
                    if (resultFile.status && file != null) {
                        copyFile(file, md5sum)
                    } else {
                        onError()
                    }
                }
            }
            logEvent("Download end")
        } catch (e: Exception) {
            logger.log(Level.Error, "${e.message} $url", e)
            onError()
        }
    }

    private suspend fun copyFile(file: File, md5sum: String) {
        logEvent("Copy start")
        val copiedFile = copyFileIntoCache(file)
        logEvent("Copy end")
        installFirmware(copiedFile, md5sum)
    }

    private suspend fun onSubscribe(
        resultFlow: Flow<Either<Failure, DownloadResultEntity>>,
        md5sum: String
    ) {
        // Read once, after showDialog(true) has already created the dialog; the safe calls below
        // skip updates if it is null.
        val listener = progressDialog?.getDownloadListener()
        resultFlow.collect { result ->
            when (result) {
                is Either.Left -> {
                    listener?.onFailure(result.failure)
                    // Collection continues after a failure, so any later items the flow emits are
                    // still handled.
                    onError()
                }
                is Either.Right -> {
                    when (val data = result.success) {
                        is DownloadResultEntity.Progress -> {
                            // The dialog listener is UI code, so each progress value is delivered
                            // on the main dispatcher.
                            withContext(Dispatchers.Main) {
                                listener?.onProgressChanged(data.progress)
                            }
                        }
                        is DownloadResultEntity.Result -> {
                            copyFile(data.file, md5sum)
                        }
                    }
                }
            }
        }
    }

    private fun getProgress(): ProgressDialog {
        val progress = ProgressDialog(context)
        progress.create()
        progressDialog = progress
        return progress
    }

    /**
     * Dismisses the dialog, clears loading, then shows and logs the download error together with
     * the current url.
     */
    private suspend fun onError() {
        showDialog(false)
        isLoading = false
        showToast(R.string.all_download_error)
        logError(R.string.all_download_error, url)
    }

    private suspend fun copyFileIntoCache(file: File): File {
        return withContext(Dispatchers.IO) {
            // The file keeps its name; copyTo with overwrite set to true replaces any file of the
            // same name already in the cache.
            val destFile = fileManager.createFile(Environment.getDownloadCacheDirectory(), file.name)
            file.copyTo(destFile, true)
            // The source is deleted only after a successful copy; the result of delete is ignored.
            file.delete()
            destFile
        }
    }

    private suspend fun installFirmware(file: File, md5sum: String) {
        // Waits one second before verifying the copied file.
        delay(1000)
        // A failed check skips installation, but loading is still cleared and the dialog is still
        // dismissed below; verification itself shows the error toast.
        if (verification(file, md5sum)) {
            showToast(R.string.all_download_firmware_complete)
            withContext(Dispatchers.Main) {
                installManager.startInstall(file)
            }
        }
        isLoading = false
        showDialog(false)
    }

    private suspend fun handleFailureWithToast(failure: Failure) {
        showToast(R.string.all_update_not_available)
        handleFailure(failure)
    }

    private suspend fun showToast(resource: Int) {
        withContext(Dispatchers.Main) {
            Toast.makeText(context, resource, Toast.LENGTH_SHORT).show()
        }
    }

    private suspend fun showDialog(show: Boolean) {
        withContext(Dispatchers.Main) {
            if (show) getProgress().show()
            else progressDialog?.dismiss()
        }
    }

    /**
     * Runs its checks in order: existence, archive format, then checksum. The first check that
     * fails shows a toast, logs an error and returns false.
     */
    private suspend fun verification(file: File, md5sum: String): Boolean {
        if (!file.exists()) {
            showToast(R.string.all_error_exist)
            logError(R.string.all_error_exist, url)
            return false
        }
        if (!with(ImplFileManager) { file.isArchive() }) {
            showToast(R.string.all_error_archive)
            logError(R.string.all_error_archive, url)
            return false
        }
        val checksum = cryptography.calculate(file)
        // This is plain string equality, so a checksum that differs only in letter case fails. A
        // null result from calculate never equals the non-null md5sum.
        return if (checksum == md5sum) {
            true
        } else {
            showToast(R.string.all_error_checksum)
            // Logs the computed checksum rather than the url, or an empty string when none was
            // produced.
            logError(R.string.all_error_checksum, checksum ?: "")
            false
        }
    }

    private fun logError(res: Int, data: String) {
        // Resolves the string resource through the context and appends the given data after a
        // space.
        logger.log(Level.Error, "${context.getString(res)} $data")
    }

    private fun logEvent(event: String) {
        logger.log(Level.Debug, "$event $url")
    }
}
