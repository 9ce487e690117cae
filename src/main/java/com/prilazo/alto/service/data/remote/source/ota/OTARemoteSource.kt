/*
 * Declares the remote contract that supplies the raw update list.
 */
package com.prilazo.alto.service.data.remote.source.ota

import com.prilazo.alto.service.data.remote.entities.ota.OTAResponse
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.source.Source

internal interface OTARemoteSource : Source {

    /**
     * Returns the server's OTAResponse unmapped; the repository converts it.
     */
    suspend fun fetchAppsList(): Either<Failure, OTAResponse>

}
