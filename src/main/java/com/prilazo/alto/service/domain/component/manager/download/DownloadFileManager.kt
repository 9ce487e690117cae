/*
 * Contract for suspending downloads: a single Download yields one DownloadResult, while an array
 * of them yields a list of results.
 */
package com.prilazo.alto.service.domain.component.manager.download

import com.prilazo.alto.service.domain.common.manager.Manager
import com.prilazo.alto.service.domain.entities.download.Download
import com.prilazo.alto.service.domain.entities.download.DownloadResult

interface DownloadFileManager : Manager {
    suspend fun downloadFile(model: Download): DownloadResult
    suspend fun downloadFile(model: Array<Download>): List<DownloadResult>
}
