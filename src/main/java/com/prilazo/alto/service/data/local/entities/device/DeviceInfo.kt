/*
 * Describes the device settings table, meaning its name, column names and creation SQL, along with
 * a fixed default row id.
 */
package com.prilazo.alto.service.data.local.entities.device

import com.prilazo.alto.service.data.local.common.EntityInfo

class DeviceInfo() : EntityInfo(TABLE_NAME, COLUMN_ID) {

  override fun createTableQuery(): String {
    // The id is an autoincrement integer key, and every other column is TEXT.
    return "CREATE TABLE $TABLE_NAME($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
        "$COLUMN_BASE_URL TEXT,$COLUMN_FOTA_URL TEXT,$COLUMN_PLAYER_URL TEXT,$COLUMN_TOKEN TEXT,$COLUMN_UUID TEXT)"
  }

  companion object {

    const val TABLE_NAME = "device_settings"

    const val COLUMN_ID = "_id"

    const val COLUMN_BASE_URL = "base_url"

    const val COLUMN_FOTA_URL = "base_fota_url"

    const val COLUMN_PLAYER_URL = "base_player_url"

    const val COLUMN_TOKEN = "connect_token"

    const val COLUMN_UUID = "uuid"

    /**
     * Id of the one row that the DAO reads.
     */
    const val DEFAULT_ID = 1L
  }
}
