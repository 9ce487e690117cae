package com.prilazo.alto.service.data.remote.source

import com.prilazo.alto.service.data.common.util.call
import com.prilazo.alto.service.data.remote.entities.fota.FirmwareRequest
import com.prilazo.alto.service.data.remote.entities.fota.FirmwareResponse
import com.prilazo.alto.service.data.remote.protocol.AltoProtocol
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure

class ImplFirmwareRemoteSource(private val protocol: AltoProtocol) : FirmwareRemoteSource {
    /**
     * Answers go through call(): code 1 becomes a parsed server error, a non-2xx status or a null
     * body ServerCommon, and a throwable a failure instead of propagating.
     */
    override suspend fun fetchFirmwareInfo(data: FirmwareRequest): Either<Failure, FirmwareResponse> =
        call { protocol.getFirmwareInfo(data) }
}
