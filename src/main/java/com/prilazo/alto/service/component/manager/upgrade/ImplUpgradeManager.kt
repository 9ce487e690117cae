package com.prilazo.alto.service.component.manager.upgrade

import com.prilazo.alto.service.core.root.install.InstallRootAction
import com.prilazo.alto.service.domain.component.manager.download.DownloadFileManager
import com.prilazo.alto.service.domain.component.manager.install.InstallManager
import com.prilazo.alto.service.domain.component.manager.upgrade.UpgradeManager
import com.prilazo.alto.service.domain.entities.download.Download
import com.prilazo.alto.service.domain.entities.download.DownloadResult
import java.io.File

/**
 * Implementation of the [UpgradeManager].
 * This completes downloading and then installing custom app(s).
 */
class ImplUpgradeManager(
    private val downloadManager: DownloadFileManager,
    private val installManager: InstallManager
) : UpgradeManager {

    override suspend fun downloadAndInstall(downloads: Array<Download>) {
        filterList(downloadManager.downloadFile(downloads)).forEach {
            if (!rootInstall(it.file)) {
                installManager.startInstall(it.file)
            }
        }
    }

    /**
     * Install the [file] with the Root.
     * If the Root is unavailable or the file is null this returns false.
     */
    private suspend fun rootInstall(file: File?): Boolean = file?.let {
        val actionInstall = InstallRootAction(it)
        if (actionInstall.isAvailable()) {
            actionInstall()
        } else {
            false
        }
    } ?: false

    /**
     * Filter the list of [DownloadResult] to keep only the ones with the status to true.
     * The filtered list is reordered so the launcher and then the service are installed last.
     */
    private fun filterList(list: List<DownloadResult>): List<DownloadResult> {
        val mutList = list.filter { it.status }.toMutableList()

        val launcher = mutList.firstOrNull { it.id.contains("launcher") }
        val service = mutList.firstOrNull { it.id.contains("service") }

        launcher?.also {
            mutList.remove(it)
            mutList.add(it)
        }

        service?.also {
            mutList.remove(it)
            mutList.add(it)
        }

        return mutList
    }

}
