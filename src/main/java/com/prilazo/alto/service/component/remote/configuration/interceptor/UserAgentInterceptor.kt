/*
 * Stamps every request passing through it with the User-Agent text from UserAgentProvider.
 */
package com.prilazo.alto.service.component.remote.configuration.interceptor

import com.prilazo.alto.service.component.remote.UserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(
    private val userAgentProvider: UserAgentProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // header() replaces any User-Agent already on the request rather than adding a second one.
        val requestWithUserAgent = originalRequest.newBuilder()
            .header(UA_HEADER_KEY, userAgentProvider.userAgent)
            .build()

        return chain.proceed(requestWithUserAgent)
    }

    companion object {
        private const val UA_HEADER_KEY = "User-Agent"
    }
}
