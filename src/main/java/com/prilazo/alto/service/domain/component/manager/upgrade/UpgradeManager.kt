/*
 * Contract for one suspending call that downloads and installs the given array of Download items.
 */
package com.prilazo.alto.service.domain.component.manager.upgrade

import com.prilazo.alto.service.domain.common.manager.Manager
import com.prilazo.alto.service.domain.entities.download.Download

interface UpgradeManager : Manager {
    suspend fun downloadAndInstall(filesToDownload: Array<Download>)
}
