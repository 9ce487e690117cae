/*
 * Wraps FirmwareProvider so a lookup returns Either: the provider's result goes into Either.Right
 * and any thrown Exception becomes a DataSourceException Left.
 */
package com.prilazo.alto.service.data.local.source.firmware

import com.prilazo.alto.service.data.component.FirmwareProvider
import com.prilazo.alto.service.data.local.entities.firmware.FirmwareInformationData
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure

class ImplFirmwareLocalSource(private val provider: FirmwareProvider) : FirmwareLocalSource {
    override suspend fun fetchFirmwareInfo(): Either<Failure, FirmwareInformationData> =
        try {
            Either.Right(provider.getFirmwareInformationData())
        } catch (e: Exception) {
            Either.Left(Failure.DataSourceException(e))
        }
}
