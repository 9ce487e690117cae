/*
 * Contract for asking the remote side for firmware info by sending a FirmwareRequest, with either
 * a Failure or the FirmwareResponse carried in one Either value.
 */
package com.prilazo.alto.service.data.remote.source

import com.prilazo.alto.service.data.remote.entities.fota.FirmwareRequest
import com.prilazo.alto.service.data.remote.entities.fota.FirmwareResponse
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.source.Source

interface FirmwareRemoteSource : Source {
    suspend fun fetchFirmwareInfo(data: FirmwareRequest): Either<Failure, FirmwareResponse>
}
