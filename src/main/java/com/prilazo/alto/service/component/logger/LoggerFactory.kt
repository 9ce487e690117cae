/*
 * Builds Logger instances, each an XLogger, either from a caller object used for the tag or from a
 * ready LoggerConfiguration that defaults to AndroidLoggerConfiguration.
 */
package com.prilazo.alto.service.component.logger

import com.prilazo.alto.service.arch.logger.Logger
import com.prilazo.alto.service.arch.logger.configuration.LoggerConfiguration
import com.prilazo.alto.service.component.logger.configuration.AndroidLoggerConfiguration
import com.prilazo.alto.service.component.logger.impl.xlog.XLogger

object LoggerFactory {
    fun getLogger(isDebug: Boolean = false, className: Any = this): Logger {
        return XLogger(AndroidLoggerConfiguration(className))
    }

    fun getLogger(configuration: LoggerConfiguration = AndroidLoggerConfiguration()): Logger {
        return XLogger(configuration)
    }
}
