/*
 * Supplies the Android logger settings: a class-name tag that always begins with "AltoService "
 * and an enabled flag that defaults to the build's debug flag. copy goes back through the
 * constructor, so the tag rule is applied again.
 */
package com.prilazo.alto.service.component.logger.configuration

import com.prilazo.alto.service.BuildConfig
import com.prilazo.alto.service.arch.logger.configuration.BaseLoggerConfiguration

class AndroidLoggerConfiguration(
    className: Any? = null,
    override val isEnabled: Boolean = BuildConfig.DEBUG
) : BaseLoggerConfiguration() {
    /**
     * With no caller given, the tag comes from this configuration object itself.
     */
    override val className: String = getClassName(className ?: this)

    override fun getClassName(any: Any): String {
        // Every name carries the "AltoService " prefix once, so a tag that has it survives copy.
        val name = super.getClassName(any)
        return if (name.startsWith("AltoService ")) name else "AltoService $name"
    }

    override fun copy(className: Any, isEnabled: Boolean): AndroidLoggerConfiguration {
        return AndroidLoggerConfiguration(className, isEnabled)
    }
}
