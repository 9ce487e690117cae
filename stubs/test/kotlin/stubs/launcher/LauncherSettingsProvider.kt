/*
 * Stand-in for the launcher's settings provider (content://com.prilazo.alto.launcher.db.DataProvider),
 * which lives in the launcher app, outside the project: a ContentProvider over an in-memory SQLite
 * database whose table is made with the app's own DeviceInfo().createTableQuery(). The run fills it
 * with insert(); the app reads it with query(), the selection on the URI's table.
 */
package stubs.launcher

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import com.prilazo.alto.service.data.local.entities.device.DeviceInfo

class LauncherSettingsProvider : ContentProvider() {
    private lateinit var database: SQLiteOpenHelper

    override fun onCreate(): Boolean {
        database = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(db: SQLiteDatabase) = db.execSQL(DeviceInfo().createTableQuery())

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        database.readableDatabase.query(uri.lastPathSegment!!, projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = database.writableDatabase.insertWithOnConflict(uri.lastPathSegment!!, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun getType(uri: Uri): String? = null

    companion object {
        const val AUTHORITY = "com.prilazo.alto.launcher.db.DataProvider"
    }
}
