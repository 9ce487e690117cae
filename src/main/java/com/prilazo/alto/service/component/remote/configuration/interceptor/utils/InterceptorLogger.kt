/*
 * Adapts OkHttp's logging hook to the app Logger, sending every HTTP log line at Info level.
 */
package com.prilazo.alto.service.component.remote.configuration.interceptor.utils

import com.prilazo.alto.service.arch.logger.Level
import com.prilazo.alto.service.arch.logger.Logger
import okhttp3.logging.HttpLoggingInterceptor

class InterceptorLogger(private val logger: Logger) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        logger.log(Level.Info, message)
    }
}
