package com.prilazo.alto.service.component.manager.applications

import android.os.Bundle
import android.os.Parcelable
import com.prilazo.alto.service.domain.component.manager.ApplicationManager
import java.io.Serializable

abstract class BaseApplicationManager : ApplicationManager {

    /**
     * Compares the dot-separated parts left to right as numbers, each stripped of its non-digits;
     * a missing part counts as 0. "1.10.2" passes against "1.9" (10 > 9) and fails against "2.0.0".
     */
    override fun verifyVersion(version: String, packageName: String): Boolean {
        val installed = getVersion(packageName).split(".").map(::getDigits)
        val required = version.split(".").map(::getDigits)
        for (i in 0 until maxOf(installed.size, required.size)) {
            val part = installed.getOrElse(i) { 0L }
            val requiredPart = required.getOrElse(i) { 0L }
            if (part != requiredPart) return part > requiredPart
        }
        return true
    }

    /**
     * Returns -1 when no digits remain in a part or the digits overflow Long, so an empty installed
     * version fails against any version containing digits.
     */
    private fun getDigits(version: String): Long =
        Regex("\\D+")
            .replace(version, "")
            .toLongOrNull() ?: -1L

    protected fun getBundle(params: Map<String, Any>): Bundle {
        val bundle = Bundle()
        // Serializable is matched before Parcelable, so a value implementing both is stored as
        // Serializable; unmatched types are stored via toString().
        params.forEach { param ->
            when (param.value) {
                is Int -> bundle.putInt(param.key, param.value as Int)
                is Float -> bundle.putFloat(param.key, param.value as Float)
                is Double -> bundle.putDouble(param.key, param.value as Double)
                is Long -> bundle.putLong(param.key, param.value as Long)
                is Boolean -> bundle.putBoolean(param.key, param.value as Boolean)
                is String -> bundle.putString(param.key, param.value as String)
                is Serializable -> bundle.putSerializable(param.key, param.value as Serializable)
                is Parcelable -> bundle.putParcelable(param.key, param.value as Parcelable)
                else -> bundle.putString(param.key, param.value.toString())
            }
        }
        return bundle
    }

}
