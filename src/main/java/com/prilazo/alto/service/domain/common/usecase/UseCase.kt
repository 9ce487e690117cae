package com.prilazo.alto.service.domain.common.usecase

import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import kotlinx.coroutines.flow.Flow

interface UseCase {
    /**
     * The input of a use case; each use case checks for its own kind.
     */
    open class Params
}

abstract class AsyncUseCase<T> : UseCase {
    abstract suspend fun execute(param: UseCase.Params? = null): Either<Failure, T>
}

abstract class SyncUseCase<T> : UseCase {
    abstract fun execute(param: UseCase.Params? = null): Either<Failure, T>
}

abstract class SubscribeUseCase<T> : UseCase {
    abstract suspend fun execute(param: UseCase.Params? = null): Flow<Either<Failure, T>>
}
