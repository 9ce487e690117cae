/*
 * Handles the check-updates action by fetching available upgrades in a coroutine, then shows a
 * short toast saying whether any upgrade exists.
 */
package com.prilazo.alto.service.core.job.impl.ota

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.prilazo.alto.service.R
import com.prilazo.alto.service.actions.OTAServiceAction
import com.prilazo.alto.service.actions.ServiceAction
import com.prilazo.alto.service.core.job.CoroutineServiceJob
import com.prilazo.alto.service.domain.entities.upgrade.UpgradeData
import com.prilazo.alto.service.domain.usecase.ota.GetAvailableUpgradesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckOTAJob(
    private val getAvailableUpgradesUseCase: GetAvailableUpgradesUseCase,
    private val context: Context
) : CoroutineServiceJob() {

    /**
     * Only CheckUpdates starts work; any other action is ignored and returns Unit.
     */
    override fun action(action: ServiceAction) = when (action) {
        is OTAServiceAction.CheckUpdates -> checkUpdates()
        else -> Unit
    }

    private fun checkUpdates() {
        launch {
            // On failure the result goes to handleFailure; on success its upgrade list goes to
            // handleUpgrade.
            getAvailableUpgradesUseCase
                .execute()
                .fold(::handleFailure, ::handleUpgrade)
        }
    }

    private suspend fun handleUpgrade(upgrades: List<UpgradeData>) {
        // One or more upgrades shows the available message; an empty list shows the not-available
        // one.
        if (upgrades.isNotEmpty()) {
            showToast(R.string.all_update_ota_available)
        } else {
            showToast(R.string.all_update_ota_not_available)
        }
    }

    /**
     * Toasts must be shown on the main thread, so this switches to Dispatchers.Main whatever
     * thread called it.
     */
    private suspend fun showToast(@StringRes resId: Int) = withContext(Dispatchers.Main) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
