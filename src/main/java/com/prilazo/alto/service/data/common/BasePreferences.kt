/*
 * Gives subclasses typed access to SharedPreferences. put picks the editor method from the value's
 * runtime type, and get picks the reader from the default's type.
 */
package com.prilazo.alto.service.data.common

import android.content.SharedPreferences
import java.io.IOException

abstract class BasePreferences(val sharedPreferences: SharedPreferences) {

    @Throws(IOException::class)
    protected fun <T> put(key: String, value: T) {
        val editor = sharedPreferences.edit()
        // Any type other than Float, Int, String, Boolean or Long, including null, throws
        // IOException before anything is written.
        val result = when (value) {
            is Float -> editor.putFloat(key, value)
            is Int -> editor.putInt(key, value)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw IOException()
        }
        // apply saves in the background, so a failed write is not reported to the caller.
        result.apply()
    }

    @Throws(IOException::class)
    protected fun <T> get(key: String, defaultValue: T): T {
        val value = when (defaultValue) {
            is Float -> sharedPreferences.getFloat(key, defaultValue)
            is Int -> sharedPreferences.getInt(key, defaultValue)
            is String -> sharedPreferences.getString(key, defaultValue)
            is Boolean -> sharedPreferences.getBoolean(key, defaultValue)
            is Long -> sharedPreferences.getLong(key, defaultValue)
            else -> throw IOException()
        }
        return value as T
    }

}
