package com.prilazo.alto.service.data.common.util

import android.database.Cursor
import java.io.IOException

/**
 * Returns o whenever the read throws, for example when the column is missing. Boolean and other
 * types throw IOException.
 */
operator fun <T> Cursor.get(key: String, o: T): T {
    val value = when (o) {
        is Float -> try {
            getFloat(getColumnIndex(key))
        } catch (ex: Exception) {
            o
        }
        is Int -> try {
            getInt(getColumnIndex(key))
        } catch (ex: Exception) {
            o
        }
        is String -> try {
            getString(getColumnIndex(key)) ?: o
        } catch (ex: Exception) {
            o
        }
        is Long -> try {
            getLong(getColumnIndex(key))
        } catch (ex: Exception) {
            o
        }
        else -> throw IOException()
    }
    return value as T
}
