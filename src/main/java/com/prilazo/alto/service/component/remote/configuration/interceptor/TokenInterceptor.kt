/*
 * Attaches a bearer token from the configuration's token validator to each request whenever the
 * token is not blank.
 */
package com.prilazo.alto.service.component.remote.configuration.interceptor

import com.prilazo.alto.service.component.remote.configuration.Configuration
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(
    private val configuration: Configuration.AuthorizedConfiguration
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Fetched on every request rather than cached in this interceptor.
        val token = configuration.tokenValidator.getToken()

        // An empty or whitespace-only token lets the request go on without an added Authorization
        // header.
        if (token.isBlank()) {
            val request = chain.request()

            return chain.proceed(request)
        } else {
            // header() replaces any existing Authorization value, so a token abc yields "Bearer
            // abc".
            val request = chain.request().newBuilder()
                .header(AUTHORIZATION_HEADER_KEY, "$AUTHORIZATION_HEADER_VALUE $token")
                .build()

            return chain.proceed(request)
        }
    }

    companion object {
        private const val AUTHORIZATION_HEADER_VALUE = "Bearer"
        private const val AUTHORIZATION_HEADER_KEY = "Authorization"
    }
}
