/*
 * Defines how an auth token is obtained.
 */
package com.prilazo.alto.service.domain.repository

import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.common.repository.Repository
import com.prilazo.alto.service.domain.entities.auth.TokenEntity

interface TokenRepository : Repository {

    /**
     * The result is either a failure or the token entity.
     */
    suspend fun getToken(): Either<Failure, TokenEntity>
}
