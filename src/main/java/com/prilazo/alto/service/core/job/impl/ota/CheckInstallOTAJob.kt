/*
 * Checks for OTA upgrades and installs any that are found: the action sets isLoading, a coroutine
 * fetches the upgrade list, and its result goes to the failure or upgrade handler, each clearing
 * isLoading at the end.
 */
package com.prilazo.alto.service.core.job.impl.ota

import android.content.Context
import android.widget.Toast

import com.prilazo.alto.service.R
import com.prilazo.alto.service.actions.OTAServiceAction
import com.prilazo.alto.service.actions.ServiceAction
import com.prilazo.alto.service.core.job.CoroutineServiceJob
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.component.manager.upgrade.UpgradeManager
import com.prilazo.alto.service.domain.entities.download.Download
import com.prilazo.alto.service.domain.entities.upgrade.UpgradeData
import com.prilazo.alto.service.domain.usecase.ota.GetAvailableUpgradesUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckInstallOTAJob(
    private val getAvailableUpgradesUseCase: GetAvailableUpgradesUseCase,
    private val upgradeManager: UpgradeManager,
    private val context: Context
) : CoroutineServiceJob() {
    override fun action(action: ServiceAction) {
        if (action is OTAServiceAction.CheckAndInstallUpdates) {
            // Set before the coroutine starts, so the flag is already true when action returns.
            isLoading = true
            checkUpdates()
        }
    }

    private fun checkUpdates() {
        launch {
            val result = getAvailableUpgradesUseCase.execute()
            result.fold(::handleFailure, ::handleUpgrade)
        }
    }

    override fun handleFailure(failure: Failure) {
        super.handleFailure(failure)
        isLoading = false
    }

    private suspend fun handleUpgrade(upgrades: List<UpgradeData>) {
        // An empty list clears the flag at once, with no download and no toast.
        if (upgrades.isEmpty()) {
            isLoading = false
            return
        }
        // Each upgrade maps to a Download of its id and url, so two upgrades give a two-element
        // array passed in one call.
        upgradeManager.downloadAndInstall(upgrades.map { Download(it.id, it.url) }.toTypedArray())

        // The toast is shown from the main thread, so the coroutine switches to Dispatchers.Main.
        withContext(Dispatchers.Main) {
            Toast.makeText(context, R.string.all_update_ota_success, Toast.LENGTH_LONG).show()
        }
        isLoading = false
    }

}
