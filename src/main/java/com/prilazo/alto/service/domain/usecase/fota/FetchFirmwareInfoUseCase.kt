/*
 * Fetches firmware info for this device and accepts it only when the remote version is newer.
 * Local firmware data supplies both the query and the baseline for the comparison. An older remote
 * result becomes FirmwareVersionFailure.
 */
package com.prilazo.alto.service.domain.usecase.fota

import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.common.entities.flatMap
import com.prilazo.alto.service.domain.common.entities.getOrNull
import com.prilazo.alto.service.domain.common.usecase.AsyncUseCase
import com.prilazo.alto.service.domain.common.usecase.UseCase
import com.prilazo.alto.service.domain.entities.failure.FirmwareVersionFailure
import com.prilazo.alto.service.domain.entities.fota.FirmwareEntity
import com.prilazo.alto.service.domain.entities.fota.FirmwareParameters
import com.prilazo.alto.service.domain.repository.FirmwareRepository
import java.security.InvalidParameterException

class FetchFirmwareInfoUseCase(private val repository: FirmwareRepository) :
    AsyncUseCase<FirmwareEntity>() {

    override suspend fun execute(param: UseCase.Params?): Either<Failure, FirmwareEntity> {
        // If local data fails to load, this throws instead of returning a Left. The incoming param
        // is unused.
        val result = repository.loadFirmwareData().getOrNull()
            ?: throw InvalidParameterException("Device isn't implement data")
        val parameters = FirmwareParameters(result.version, result.model.title)
        val firmwareInfo = repository.fetchFirmwareInfo(parameters)
        // A Left from the fetch passes through unchanged; a Right is kept only if validateVersion
        // approves it.
        return firmwareInfo.flatMap {
            if (validateVersion(result.version, it.version)) {
                Either.Right(it)
            } else {
                Either.Left(FirmwareVersionFailure)
            }
        }
    }

    // Remote is newer if its major part is greater, or majors match and its last part is greater
    fun validateVersion(localVersion: String, remoteVersion: String): Boolean {
        var result = false
        val localSplit = getSplitVersion(localVersion)
        val remoteSplit = getSplitVersion(remoteVersion)
        // Example with local 3-10: remote 4-0 wins on the first part, remote 3-12 wins on the last
        // part, and a single-part remote 3 loses. Middle parts are never compared.
        if (remoteSplit.first() > localSplit.first()) result = true
        else if (remoteSplit.size > 1 && remoteSplit.first() == localSplit.first() && remoteSplit.last() > localSplit.last()) {
            result = true
        }
        return result
    }

    /**
     * Splits on dashes and parses each part as a Long. A non-numeric part makes toLong throw
     * NumberFormatException.
     */
    private fun getSplitVersion(version: String) = version.split("-").map { it.toLong() }
}
