/*
 * Forwards log calls to the global XLog logger, whose printers and tag are set by
 * XLoggerInitializer.init beforehand. log checks the passed configuration's isEnabled, turns a
 * null message into a placeholder, and routes the call by level. The configuration's className is
 * not passed on, so the tag comes from XLog's global setup.
 */
package com.prilazo.alto.service.component.logger.impl.xlog

import com.prilazo.alto.service.arch.logger.Level
import com.prilazo.alto.service.arch.logger.Logger
import com.prilazo.alto.service.arch.logger.configuration.LoggerConfiguration
import com.prilazo.alto.service.component.logger.configuration.AndroidLoggerConfiguration
import com.elvishew.xlog.XLog

class XLogger(
    override val configuration: LoggerConfiguration = AndroidLoggerConfiguration()
) : Logger {
    override fun log(level: Level, message: String?, throwable: Throwable?, configuration: LoggerConfiguration) {
        if (configuration.isEnabled) {
            // A null message is written as "Empty", so XLog always receives text.
            val correctMessage = message ?: EMPTY_MESSAGE
            when (level) {
                Level.Debug -> d(correctMessage, throwable)
                Level.Info -> i(correctMessage, throwable)
                Level.Warning -> w(correctMessage, throwable)
                Level.Error -> e(correctMessage, throwable)
            }
        }
    }

    private fun d(message: String, exception: Throwable?) {
        return XLog.d(message, exception)
    }

    private fun i(message: String, exception: Throwable?) {
        return XLog.i(message, exception)
    }

    private fun w(message: String, exception: Throwable?) {
        return XLog.w(message, exception)
    }

    private fun e(message: String, exception: Throwable?) {
        return XLog.e(message, exception)
    }

    companion object {
        private const val EMPTY_MESSAGE = "Empty"
    }
}
