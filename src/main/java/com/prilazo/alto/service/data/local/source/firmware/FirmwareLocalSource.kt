/*
 * Declares a suspending read of local firmware information that reports problems as an Either Left
 * Failure instead of a thrown exception.
 */
package com.prilazo.alto.service.data.local.source.firmware

import com.prilazo.alto.service.data.local.entities.firmware.FirmwareInformationData
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.source.Source

interface FirmwareLocalSource : Source {
    suspend fun fetchFirmwareInfo(): Either<Failure, FirmwareInformationData>
}
