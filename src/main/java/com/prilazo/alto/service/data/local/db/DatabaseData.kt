/*
 * Single query entry point taking a query string and a table name; the returned cursor may be
 * null.
 */
package com.prilazo.alto.service.data.local.db

import android.database.Cursor

interface DatabaseData {

  fun select(rawQuery: String, tableName: String): Cursor?
}
