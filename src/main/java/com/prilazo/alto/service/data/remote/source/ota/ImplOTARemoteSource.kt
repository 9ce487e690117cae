package com.prilazo.alto.service.data.remote.source.ota

import com.prilazo.alto.service.data.common.util.call
import com.prilazo.alto.service.data.remote.entities.ota.OTAResponse
import com.prilazo.alto.service.data.remote.protocol.AltoProtocol
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure

internal class ImplOTARemoteSource(private val protocol: AltoProtocol) : OTARemoteSource {

    // Fetch all different update availables from server, answered through call() like the FOTA
    // request.
    override suspend fun fetchAppsList(): Either<Failure, OTAResponse> = call { protocol.fetchOTA() }

}
