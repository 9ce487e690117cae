/*
 * Reads the stored token from the local authorization source and wraps it in an Either: Right
 * holding a TokenEntity on success, or Left holding a TokenFailure with a new TokenException when
 * reading throws.
 */
package com.prilazo.alto.service.data.repository

import com.prilazo.alto.service.data.common.exception.TokenException
import com.prilazo.alto.service.data.local.source.auth.AuthorizationLocalSource
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.entities.auth.TokenEntity
import com.prilazo.alto.service.domain.entities.failure.TokenFailure
import com.prilazo.alto.service.domain.repository.TokenRepository

class ImplTokenRepository(
    private val local: AuthorizationLocalSource,
) : TokenRepository {
    override suspend fun getToken(): Either<TokenFailure, TokenEntity> =
        try {
            Either.Right(TokenEntity(local.token))
        } catch (exception: Exception) {
            // The caught exception is not passed on; every failure maps to the same TokenFailure.
            Either.Left(TokenFailure(TokenException()))
        }
}
