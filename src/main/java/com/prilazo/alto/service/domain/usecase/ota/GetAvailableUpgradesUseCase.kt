/*
 * Fetches the available app upgrades from the OTA repository and keeps only the ones worth
 * offering. execute passes the repository result through Either.map with getAvailableUpgrades and
 * ignores param. Each item is checked by the addItemToList extension against the installed version
 * reported by ApplicationManager.
 */
package com.prilazo.alto.service.domain.usecase.ota

import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.common.entities.map
import com.prilazo.alto.service.domain.common.usecase.AsyncUseCase
import com.prilazo.alto.service.domain.common.usecase.UseCase
import com.prilazo.alto.service.domain.component.manager.ApplicationManager
import com.prilazo.alto.service.domain.entities.upgrade.UpgradeData
import com.prilazo.alto.service.domain.repository.OTARepository

class GetAvailableUpgradesUseCase(
    private val repository: OTARepository,
    private val applicationManager: ApplicationManager
) : AsyncUseCase<List<UpgradeData>>() {
    override suspend fun execute(
        param: UseCase.Params?
    ): Either<Failure, List<UpgradeData>> {
        return repository.fetchAvailableApps().map(::getAvailableUpgrades)
    }

    private fun getAvailableUpgrades(upgradeEntity: List<UpgradeData>): List<UpgradeData> {
        // Builds a new list in the input order; an empty input yields an empty list.
        val filteredList: ArrayList<UpgradeData> = arrayListOf()

        upgradeEntity.forEach { item ->
            filteredList.addItemToList(applicationManager, item)
        }

        return filteredList
    }

    // Keeps only upgrades whose version is not yet installed and that have a download URL.
    private fun ArrayList<UpgradeData>.addItemToList(
        applicationManager: ApplicationManager,
        item: UpgradeData
    ) {
        // A url that is empty or only whitespace excludes the item, whatever verifyVersion
        // returns.
        if (!applicationManager.verifyVersion(item.version,item.id) && !item.url.isBlank())
            add(item)
    }
}
