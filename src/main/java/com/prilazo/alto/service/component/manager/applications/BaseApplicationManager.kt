package com.prilazo.alto.service.component.manager.applications

import android.os.Bundle
import android.os.Parcelable
import com.prilazo.alto.service.domain.component.manager.ApplicationManager
import java.io.Serializable

abstract class BaseApplicationManager : ApplicationManager {

    /**
     * Strips every non-digit and compares what remains as one number: "1.10.2" gives 1102 and
     * "1.9" gives 19, so 1102 >= 19 passes.
     */
    override fun verifyVersion(version: String, packageName: String) =
        getDigits(getVersion(packageName)) >= getDigits(version)

    /**
     * Returns -1 when no digits remain or the digits overflow Long, so an empty installed version
     * fails against any version containing digits.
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
