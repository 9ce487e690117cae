package com.prilazo.alto.service.component.remote.configuration.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs requests and responses through the given logger, at the level set with level().
 */
class AltoHttpLoggingInterceptor(logger: HttpLoggingInterceptor.Logger) : Interceptor {
    private val delegate = HttpLoggingInterceptor(logger)

    fun level(level: HttpLoggingInterceptor.Level) {
        delegate.setLevel(level)
    }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
