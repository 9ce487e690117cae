/*
 * Asynchronous use case that checks its params and passes them to the repository's single-result
 * download, returning the file or a failure.
 */
package com.prilazo.alto.service.domain.usecase.download

import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.common.usecase.AsyncUseCase
import com.prilazo.alto.service.domain.common.usecase.UseCase
import com.prilazo.alto.service.domain.entities.download.DownloadFileParams
import com.prilazo.alto.service.domain.repository.DownloadRepository
import java.io.File
import java.security.InvalidParameterException

class DefaultDownloadFileUseCase(private val repository: DownloadRepository) :
    AsyncUseCase<File>() {

    override suspend fun execute(param: UseCase.Params?): Either<Failure, File> {
        // Only DownloadFileParams are accepted. A null param, or any other Params type, throws
        // InvalidParameterException instead of returning a failure.
        if (param is DownloadFileParams) {
            return repository.defaultDownload(param)
        } else {
            throw InvalidParameterException()
        }
    }

}
