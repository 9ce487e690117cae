/*
 * Defines how the apps that can be upgraded are listed.
 */
package com.prilazo.alto.service.domain.repository

import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.common.repository.Repository
import com.prilazo.alto.service.domain.entities.upgrade.UpgradeData

interface OTARepository : Repository {

    /**
     * Each entry carries the id, url and version of one app.
     */
    suspend fun fetchAvailableApps(): Either<Failure, List<UpgradeData>>
}
