package com.prilazo.alto.service.data.common.util

import android.database.Cursor
import java.io.IOException

/**
 * Returns defaultValue whenever the read throws, for example when the column is missing. Boolean
 * and other types throw IOException.
 */
operator fun <T> Cursor.get(key: String, defaultValue: T): T {
    val value = when (defaultValue) {
        is Float -> try {
            getFloat(getColumnIndex(key))
        } catch (ex: Exception) {
            defaultValue
        }
        is Int -> try {
            getInt(getColumnIndex(key))
        } catch (ex: Exception) {
            defaultValue
        }
        is String -> try {
            getString(getColumnIndex(key)) ?: defaultValue
        } catch (ex: Exception) {
            defaultValue
        }
        is Long -> try {
            getLong(getColumnIndex(key))
        } catch (ex: Exception) {
            defaultValue
        }
        else -> throw IOException()
    }
    return value as T
}
