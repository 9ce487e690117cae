/*
 * Concrete logger configuration whose tag is the simple class name of a given object, and whose
 * copy builds a fresh instance with the new values.
 */
package com.prilazo.alto.service.arch.logger.configuration.impl

import com.prilazo.alto.service.arch.logger.configuration.BaseLoggerConfiguration

class DefaultLoggerConfiguration(
    className: Any? = null,
    override val isEnabled: Boolean = true,
) : BaseLoggerConfiguration() {

    /**
     * With no className, the tag falls back to this object's own name,
     * "DefaultLoggerConfiguration"; a String argument is used unchanged.
     */
    override val className = getClassName(className ?: this)

    override fun copy(className: Any, isEnabled: Boolean): DefaultLoggerConfiguration =
        DefaultLoggerConfiguration(
            className = className,
            isEnabled = isEnabled,
        )
}
