package com.prilazo.alto.service.data.remote.source

import com.prilazo.alto.service.data.common.util.handleException
import com.prilazo.alto.service.data.common.util.parseError
import com.prilazo.alto.service.data.remote.entities.fota.FirmwareRequest
import com.prilazo.alto.service.data.remote.entities.fota.FirmwareResponse
import com.prilazo.alto.service.data.remote.protocol.AltoProtocol
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.entities.failure.ServerError

class ImplFirmwareRemoteSource(private val protocol: AltoProtocol) : FirmwareRemoteSource {
    override suspend fun fetchFirmwareInfo(data: FirmwareRequest): Either<Failure, FirmwareResponse> {
        // Any throwable from the call or decoding goes through handleException instead of
        // propagating.
        return try {
            val response = protocol.getFirmwareInfo(data)
            // A non-2xx status gives ServerCommon without reading the error body.
            if (response.isSuccessful) {
                // Code 1 counts as a server-reported error even on HTTP success, and a null body
                // gives ServerCommon.
                response.body()?.let { data ->
                    if (data.code == 1) parseError(data)
                    else Either.Right(data)
                } ?: Either.Left(ServerError.ServerCommon())
            } else Either.Left(ServerError.ServerCommon())
        } catch (throwable: Throwable) {
            println(throwable.message)
            handleException(throwable)
        }
    }
}
