/*
 * Supplies firmware information from two places, a remote request and locally stored data. The
 * remote path builds a FirmwareRequest from the caller's version and model plus the device uuid,
 * then maps the FirmwareResponse to a FirmwareEntity. The local path maps stored
 * FirmwareInformationData to FirmwareData. Neither path reads state left by the other, so they can
 * be called in any order.
 */
package com.prilazo.alto.service.data.repository

import com.prilazo.alto.service.data.local.entities.firmware.FirmwareInformationData
import com.prilazo.alto.service.data.local.source.firmware.FirmwareLocalSource
import com.prilazo.alto.service.data.local.source.settings.DeviceLocalSource
import com.prilazo.alto.service.data.mapper.FirmwareLocalMapper
import com.prilazo.alto.service.data.mapper.FirmwareRemoteMapper
import com.prilazo.alto.service.data.remote.entities.fota.FirmwareRequest
import com.prilazo.alto.service.data.remote.entities.fota.FirmwareResponse
import com.prilazo.alto.service.data.remote.source.FirmwareRemoteSource
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.common.entities.map
import com.prilazo.alto.service.domain.entities.fota.FirmwareData
import com.prilazo.alto.service.domain.entities.fota.FirmwareEntity
import com.prilazo.alto.service.domain.entities.fota.FirmwareParameters
import com.prilazo.alto.service.domain.repository.FirmwareRepository

internal class ImplFirmwareRepository(
    private val network: FirmwareRemoteSource,
    private val local: FirmwareLocalSource,
    private val device: DeviceLocalSource
) : FirmwareRepository {

    /**
     * Each mapper is created on first use and reused for later calls.
     */
    private val mapRemote by lazy { FirmwareRemoteMapper() }
    private val mapLocal by lazy { FirmwareLocalMapper() }

    /**
     * The uuid is read from the device source when the request is built, not taken from params.
     */
    override suspend fun fetchFirmwareInfo(params: FirmwareParameters): Either<Failure, FirmwareEntity> = with(FirmwareRequest(params.version, params.model, device.uuid)) {
        // Make the fota info request
        network.fetchFirmwareInfo(this).map<FirmwareResponse, FirmwareEntity>(mapRemote::map)
    }

    /**
     * Takes no parameters; a Failure from the local source is returned without reaching mapLocal.
     */
    override suspend fun loadFirmwareData(): Either<Failure, FirmwareData> = local.fetchFirmwareInfo().map<FirmwareInformationData, FirmwareData>(mapLocal::map)

}
