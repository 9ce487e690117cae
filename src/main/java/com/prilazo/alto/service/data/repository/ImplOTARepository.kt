/*
 * Turns the remote update list into domain UpgradeData, passing any Failure from the source
 * through unchanged.
 */
package com.prilazo.alto.service.data.repository

import com.prilazo.alto.service.data.mapper.UpgradeToEntity
import com.prilazo.alto.service.data.remote.source.ota.OTARemoteSource
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.common.entities.map
import com.prilazo.alto.service.domain.entities.upgrade.UpgradeData
import com.prilazo.alto.service.domain.repository.OTARepository

internal class ImplOTARepository(private val source: OTARemoteSource) : OTARepository {

    private val upgradeMap by lazy { UpgradeToEntity() }

    /**
     * A null data list is replaced by an empty one before mapping, so the mapper is never handed
     * null.
     */
    override suspend fun fetchAvailableApps(): Either<Failure, List<UpgradeData>> = source.fetchAppsList().map { it.data.orEmpty().run(upgradeMap::map) }

}
