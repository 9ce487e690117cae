package com.prilazo.alto.service.arch.logger

import com.prilazo.alto.service.arch.logger.configuration.LoggerConfiguration

/**
 * Should be used to log system messages
 */
interface Logger {

    /**
     * Default configuration of logger
     */
    val configuration: LoggerConfiguration

    /**
     * Log a message, with debug priority(Level.Debug) by default
     *
     * @param level Sets the logged message level.
     * @param message Sets the logged message content
     * @param throwable An exception to log
     * @param configuration Sets the specific configuration for the non-default logger
     */
    fun log(
        level: Level = Level.Debug,
        message: String? = null,
        throwable: Throwable? = null,
        configuration: LoggerConfiguration = this.configuration,
    )
}
