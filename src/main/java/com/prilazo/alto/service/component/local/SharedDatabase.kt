/*
 * Reads rows from a content provider, building each table's URI from a fixed authority followed by
 * the table name.
 */
package com.prilazo.alto.service.component.local

import android.content.Context
import android.database.Cursor
import android.net.Uri

import com.prilazo.alto.service.data.local.db.DatabaseData

internal class SharedDatabase(
    private val context: Context,
) : DatabaseData {

    override fun select(rawQuery: String, tableName: String): Cursor? {
        // rawQuery is passed as the selection clause, while projection, arguments and sort order
        // stay null, so all columns are returned.
        return context.contentResolver?.query(
            Uri.parse(AUTHORITY_URI + tableName),
            null, rawQuery, null, null,
        )
    }

    companion object {
        private const val AUTHORITY_URI = "content://com.prilazo.alto.launcher.db.DataProvider/"
    }
}
