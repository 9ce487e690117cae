/*
 * Reads the single device settings row through DatabaseData and maps its columns into a
 * SharedDeviceEntity. If the cursor is null or has no rows, it falls back to an all-default entity
 * instead.
 */
package com.prilazo.alto.service.data.local.entities.device.dao

import android.database.Cursor
import com.prilazo.alto.service.data.common.util.get
import com.prilazo.alto.service.data.local.common.SharedEntity
import com.prilazo.alto.service.data.local.db.DatabaseData
import com.prilazo.alto.service.data.local.entities.device.DeviceInfo
import com.prilazo.alto.service.data.local.entities.device.SharedDeviceEntity

class ImplDeviceDao(
    private val database: DatabaseData,
  ) : DeviceDao {

  override fun select(): SharedDeviceEntity {
    // Asks for the row whose _id equals 1 by passing that condition as the query string.
    val cursor: Cursor? = database.select("${DeviceInfo.COLUMN_ID} = ${DeviceInfo.DEFAULT_ID}", DeviceInfo.TABLE_NAME)

    // use closes the cursor even when reading throws.
    return cursor?.use {
      if (it.moveToFirst()) {
        val id = it[DeviceInfo.COLUMN_ID, DeviceInfo.DEFAULT_ID]
        val base = it[DeviceInfo.COLUMN_BASE_URL, SharedEntity.IGNORED_VALUE.toString()]
        val fota = it[DeviceInfo.COLUMN_FOTA_URL, SharedEntity.IGNORED_VALUE.toString()]
        val player = it[DeviceInfo.COLUMN_PLAYER_URL, SharedEntity.IGNORED_VALUE.toString()]
        val token = it[DeviceInfo.COLUMN_TOKEN, SharedEntity.IGNORED_VALUE.toString()]
        val uuid = it[DeviceInfo.COLUMN_UUID, SharedEntity.IGNORED_VALUE.toString()]

        // The positional order matches the constructor, so token comes before player.
        SharedDeviceEntity(id, base, fota, token, player, uuid)
      } else {
        SharedDeviceEntity()
      }
    } ?: SharedDeviceEntity()
  }
}
