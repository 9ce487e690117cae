package com.prilazo.alto.service.data.remote.source.ota

import com.prilazo.alto.service.data.common.util.handleException
import com.prilazo.alto.service.data.common.util.parseError
import com.prilazo.alto.service.data.remote.entities.ota.OTAResponse
import com.prilazo.alto.service.data.remote.protocol.AltoProtocol
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.entities.failure.ServerError

internal class ImplOTARemoteSource(private val protocol: AltoProtocol) : OTARemoteSource {

    override suspend fun fetchAppsList(): Either<Failure, OTAResponse> = try {
        // Fetch all different update availables from server
        with(protocol.fetchOTA()) {
            if (isSuccessful) {
                // A successful HTTP status with an empty body is reported as ServerCommon, the
                // same as an unsuccessful status.
                body()?.run {
                    // A response code of 1 marks a server-side error
                    if (this.code == 1) parseError(this)
                    else Either.Right(this)
                } ?: Either.Left(ServerError.ServerCommon())
            } else Either.Left(ServerError.ServerCommon())
        }
    } catch (exception: Throwable) {
        // Every Throwable is caught here and handleException turns it into the Either result, so
        // callers get a Left instead of an exception.
        println(exception.message)
        exception.handleException()
    }

}
