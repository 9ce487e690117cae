package com.prilazo.alto.service.arch.logger.configuration

abstract class BaseLoggerConfiguration : LoggerConfiguration {

    /**
     * Returns the class name as [String]
     *
     * Tries to get simple class name without org.package
     * @param any
     */
    protected open fun getClassName(any: Any): String {
        // Strings are kept verbatim, so an existing tag survives copy.
        if (any is String) return any
        val packagePrefixName = any.javaClass.name
        val simpleClassNameStartIndex = packagePrefixName.lastIndexOf(".") + 1
        var msg = packagePrefixName.substring(
            (if (simpleClassNameStartIndex < 0) 0 else simpleClassNameStartIndex)
        )
        val DELIMITER_INNER_CLASS_NAME = "$"
        val dollars = msg.lastIndexOf(DELIMITER_INNER_CLASS_NAME)
        // Drops only the last $ segment: a.b.Outer$Inner gives Outer, a.b.A$B$C gives A$B.
        if (dollars > 0) {
            msg = msg.substring(0, dollars)
        }
        return msg
    }
}
