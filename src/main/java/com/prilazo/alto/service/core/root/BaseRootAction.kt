package com.prilazo.alto.service.core.root

/**
 * An action that runs its command through su.
 */
abstract class BaseRootAction<T> : BaseCoreAction<T>() {
    abstract val command: String

    /**
     * Root is available when su runs a command as root: "su -c id" ends with status 0.
     */
    override fun isAvailable(): Boolean = try {
        runtime.exec(arrayOf("su", "-c", "id")).waitFor() == 0
    } catch (e: Exception) {
        false
    }
}
