/*
 * Checks ImplDeviceDao.select over a fake DatabaseData that asserts the query asks for row _id 1
 * of DeviceInfo.TABLE_NAME and then returns a given cursor. Columns are read by name, so their
 * order in the cursor does not matter. Columns that are absent keep the entity's defaults, and an
 * empty or null cursor gives a default entity. Also checks which fields SharedDeviceEntity.values
 * leaves out.
 */
package com.prilazo.alto.service.data

import android.database.Cursor
import android.database.MatrixCursor
import com.prilazo.alto.service.data.local.db.DatabaseData
import com.prilazo.alto.service.data.local.entities.device.DeviceInfo
import com.prilazo.alto.service.data.local.entities.device.SharedDeviceEntity
import com.prilazo.alto.service.data.local.entities.device.dao.ImplDeviceDao
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun stop() = stopKoin()

    /**
     * The fake fails the test if select sends any other query or table.
     */
    private fun daoOver(cursor: Cursor?) = ImplDeviceDao(object : DatabaseData {
        override fun select(rawQuery: String, tableName: String): Cursor? {
            assertEquals("_id = 1" to DeviceInfo.TABLE_NAME, rawQuery to tableName)
            return cursor
        }
    })

    @Test
    fun theRowIsReadByColumnNameAndNoRowOrNoCursorGivesTheDefaults() {
        val columns = arrayOf("uuid", "connect_token", "base_player_url", "base_fota_url", "base_url", "_id")
        // _id comes last here, unlike its place in the entity, which shows that values are looked
        // up by column name.
        val row = MatrixCursor(columns).apply { addRow(arrayOf<Any>("box-1", "secret", "http://player/", "http://fota/", "http://base/", 1L)) }
        assertEquals(
            SharedDeviceEntity(1L, url = "http://base/", fota = "http://fota/", token = "secret", playerUrl = "http://player/", uuid = "box-1"),
            daoOver(row).select(),
        )
        // Only _id and base_url are present, so every other field keeps its default.
        val partial = MatrixCursor(arrayOf("_id", "base_url")).apply { addRow(arrayOf<Any>(1L, "http://base/")) }
        assertEquals(SharedDeviceEntity(url = "http://base/"), daoOver(partial).select())
        assertEquals(SharedDeviceEntity(), daoOver(MatrixCursor(columns)).select())
        assertEquals(SharedDeviceEntity(), daoOver(null).select())
    }

    @Test
    fun valuesLeaveOutTheFieldsThatAreMinusOne() {
        // An entity left at its defaults gives only _id; the empty token in the next case is kept,
        // so an empty string counts as set.
        assertEquals(mapOf("_id" to 1L), SharedDeviceEntity().values)
        assertEquals(
            mapOf("_id" to 1L, "base_url" to "http://base/", "connect_token" to ""),
            SharedDeviceEntity(url = "http://base/", token = "").values,
        )
    }
}
