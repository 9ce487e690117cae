/*
 * Defines firmware lookups: reading the device's own firmware data, then querying firmware info
 * with parameters built from that data.
 */
package com.prilazo.alto.service.domain.repository

import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.common.repository.Repository
import com.prilazo.alto.service.domain.entities.fota.FirmwareData
import com.prilazo.alto.service.domain.entities.fota.FirmwareEntity
import com.prilazo.alto.service.domain.entities.fota.FirmwareParameters

interface FirmwareRepository : Repository {

    suspend fun loadFirmwareData(): Either<Failure, FirmwareData>

    /**
     * FetchFirmwareInfoUseCase builds these params from the version and model title returned by
     * loadFirmwareData.
     */
    suspend fun fetchFirmwareInfo(params: FirmwareParameters): Either<Failure, FirmwareEntity>
}
