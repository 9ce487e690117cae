/*
 * Callback contract that receives download progress as an integer and any Failure.
 */
package com.prilazo.alto.service.domain.component.manager.download

import com.prilazo.alto.service.domain.common.entities.Failure

interface DownloadListener {
    fun onProgressChanged(progress: Int)
    fun onFailure(failure: Failure)
}
