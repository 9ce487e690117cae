/*
 * Reports token state from GetTokenUseCase, where a Right result counts as a valid token and
 * supplies its token string, and a Left counts as invalid. getValidToken is synchronized on this
 * instance. It checks validity first, then reads the token through a second execute call, or falls
 * back to fetchToken, which returns null.
 */
package com.prilazo.alto.service.component.remote.token

import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.usecase.SyncUseCase
import com.prilazo.alto.service.domain.entities.auth.TokenEntity
import com.prilazo.alto.service.domain.usecase.auth.GetTokenUseCase

class ImplTokenValidator (private val tokenUseCase: GetTokenUseCase): TokenValidator {

    override fun validateToken(): Boolean {
        when (tokenUseCase.execute()) {
            is Either.Right -> {
                return true
            }
            is Either.Left -> {
                return false
            }
        }
    }

    override fun fetchToken(): String? {
        return null
    }

    @Synchronized
    override fun getValidToken(): String? {
        return if (validateToken()) getToken() else fetchToken()
    }

    override fun getToken():String {
        when ( val result = tokenUseCase.execute()) {
            is Either.Right -> {
                return result.success.token
            }
            is Either.Left -> {
                // Callers get an empty string rather than null when the use case fails.
                return ""
            }
        }
    }
}
