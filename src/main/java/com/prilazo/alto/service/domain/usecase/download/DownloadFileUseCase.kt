/*
 * Streaming counterpart of the default download. It checks the params and then returns the
 * repository's flow, in which each update is a failure or a result entity.
 */
package com.prilazo.alto.service.domain.usecase.download

import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.common.usecase.SubscribeUseCase
import com.prilazo.alto.service.domain.common.usecase.UseCase
import com.prilazo.alto.service.domain.entities.download.DownloadFileParams
import com.prilazo.alto.service.domain.entities.download.DownloadResultEntity
import com.prilazo.alto.service.domain.repository.DownloadRepository
import java.security.InvalidParameterException
import kotlinx.coroutines.flow.Flow

class DownloadFileUseCase(private val repository: DownloadRepository) :
    SubscribeUseCase<DownloadResultEntity>() {

    override suspend fun execute(
        param: UseCase.Params?
    ): Flow<Either<Failure, DownloadResultEntity>> {

        // A null param, or one of another type, throws here before any flow exists, so the error
        // appears at call time rather than when the flow is collected.
        if (param is DownloadFileParams) {
            return repository.download(param)
        } else {
            throw InvalidParameterException()
        }
    }

}
