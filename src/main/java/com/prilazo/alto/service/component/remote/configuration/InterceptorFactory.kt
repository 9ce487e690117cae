/*
 * Turns a Configuration into two OkHttp interceptor lists. Network interceptors always set the
 * User-Agent and may log. Application interceptors may add a bearer token and rewrite the host.
 * All choices are made once in init.
 */
package com.prilazo.alto.service.component.remote.configuration

import com.prilazo.alto.service.component.logger.LoggerFactory
import com.prilazo.alto.service.component.remote.UserAgentProvider
import com.prilazo.alto.service.component.remote.configuration.interceptor.AltoHttpLoggingInterceptor
import com.prilazo.alto.service.component.remote.configuration.interceptor.HostSelectionInterceptor
import com.prilazo.alto.service.component.remote.configuration.interceptor.TokenInterceptor
import com.prilazo.alto.service.component.remote.configuration.interceptor.UserAgentInterceptor
import com.prilazo.alto.service.component.remote.configuration.interceptor.utils.InterceptorLogger
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

class InterceptorFactory(configuration: Configuration, userAgentProvider: UserAgentProvider) {

    private val userAgentInterceptor: Interceptor by lazy {
        UserAgentInterceptor(
            userAgentProvider
        )
    }
    /**
     * Lazy, so the logger is built only when withLogs adds this interceptor.
     */
    private val loggingInterceptor: Interceptor by lazy {
        AltoHttpLoggingInterceptor(InterceptorLogger(LoggerFactory.getLogger())).apply {
            // BODY level logs headers and full request and response bodies.
            level(HttpLoggingInterceptor.Level.BODY)
        }
    }

    val networkInterceptors: ArrayList<Interceptor> = arrayListOf()
    val interceptors: ArrayList<Interceptor> = arrayListOf()

    init {
        // Added first, so the logging interceptor after it already sees the User-Agent header on
        // the request.
        networkInterceptors.add(userAgentInterceptor)

        if (configuration.withLogs) {
            networkInterceptors.add(loggingInterceptor)
        }

        if (configuration.withAuth) {
            // The type check smart-casts configuration so TokenInterceptor can reach its token
            // source.
            if (configuration is Configuration.AuthorizedConfiguration) {
                interceptors.add(TokenInterceptor(configuration))
            }
        }

        if (configuration.handleUrl) {
            // Added after the token interceptor, so the Authorization header is set before the
            // host is swapped.
            interceptors.add(HostSelectionInterceptor(configuration.serverUrlProvider))
        }
    }
}
