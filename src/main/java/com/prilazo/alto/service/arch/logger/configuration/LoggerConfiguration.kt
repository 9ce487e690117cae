package com.prilazo.alto.service.arch.logger.configuration

/**
 * In BaseLoggerConfiguration subclasses, copy's className may be a String tag or any object whose
 * simple class name becomes the tag.
 */
interface LoggerConfiguration {
    /**
     * The current logger tag, used in logger to better identify specific messages
     */
    val className: String

    /**
     * Indicator of enabling/disabling the logger printing
     */
    val isEnabled: Boolean

    /**
     * Creates a full copy of the current [LoggerConfiguration] with new values
     *
     * @param className Sets the tag to classNameProvider class name
     * @param isEnabled Specifies whether logger should log messages
     */
    fun copy(
        className: Any = this.className,
        isEnabled: Boolean = this.isEnabled,
    ): LoggerConfiguration
}
