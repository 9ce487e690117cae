/*
 * Wraps the suspend token fetch in a synchronous use case, so callers outside coroutines receive
 * the token or a failure directly.
 */
package com.prilazo.alto.service.domain.usecase.auth

import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.common.usecase.SyncUseCase
import com.prilazo.alto.service.domain.common.usecase.UseCase
import com.prilazo.alto.service.domain.entities.auth.TokenEntity
import com.prilazo.alto.service.domain.repository.TokenRepository
import kotlinx.coroutines.runBlocking

class GetTokenUseCase(private val repository: TokenRepository) : SyncUseCase<TokenEntity>() {

    @Throws(InterruptedException::class)
    override fun execute(param: UseCase.Params?): Either<Failure, TokenEntity> {
        // runBlocking holds the calling thread until getToken returns and throws
        // InterruptedException if that thread is interrupted. The param is ignored.
        return runBlocking {
            repository.getToken()
        }
    }

}
