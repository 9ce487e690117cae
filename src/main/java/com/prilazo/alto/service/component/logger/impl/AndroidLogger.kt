/*
 * Writes messages to Android logcat, tagged with a configuration's className. log is the only
 * entry point: it checks the passed configuration's isEnabled, puts a fixed placeholder in place
 * of a null message, and sends the text and the optional throwable to the logcat call that matches
 * the level.
 */
package com.prilazo.alto.service.component.logger.impl

import android.util.Log
import com.prilazo.alto.service.arch.logger.Level
import com.prilazo.alto.service.arch.logger.Logger
import com.prilazo.alto.service.arch.logger.configuration.LoggerConfiguration
import com.prilazo.alto.service.component.logger.configuration.AndroidLoggerConfiguration

class AndroidLogger(
    override val configuration: LoggerConfiguration = AndroidLoggerConfiguration()
) : Logger {
    /**
     * The passed configuration, not the configuration property, decides both whether anything is
     * written and which tag is used.
     */
    override fun log(level: Level, message: String?, throwable: Throwable?, configuration: LoggerConfiguration) {
        if (configuration.isEnabled) {
            // A null message is written as "Empty", so each logcat call always gets non-null text.
            val correctMessage = message ?: EMPTY_MESSAGE
            when (level) {
                Level.Debug -> d(correctMessage, throwable, configuration)
                Level.Info -> i(correctMessage, throwable, configuration)
                Level.Warning -> w(correctMessage, throwable, configuration)
                Level.Error -> e(correctMessage, throwable, configuration)
            }
        }
    }

    private fun d(message: String, exception: Throwable?, configuration: LoggerConfiguration) {
        Log.d(configuration.className, message, exception)
    }

    private fun i(message: String, exception: Throwable?, configuration: LoggerConfiguration) {
        Log.i(configuration.className, message, exception)
    }

    private fun w(message: String, exception: Throwable?, configuration: LoggerConfiguration) {
        Log.w(configuration.className, message, exception)
    }

    private fun e(message: String, exception: Throwable?, configuration: LoggerConfiguration) {
        Log.e(configuration.className, message, exception)
    }

    companion object {
        private const val EMPTY_MESSAGE = "Empty"
    }
}
