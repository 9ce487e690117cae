/*
 * Device settings row whose fields default to the ignored marker, so values carries only the
 * columns that were actually set, plus the id.
 */
package com.prilazo.alto.service.data.local.entities.device

import com.prilazo.alto.service.data.local.common.SharedEntity

/**
 * The parameters put token before playerUrl, so positional callers must follow that order.
 */
data class SharedDeviceEntity(
    override val id: Long = DeviceInfo.DEFAULT_ID,
    var url: String = SharedEntity.IGNORED_VALUE.toString(),
    var fota: String = SharedEntity.IGNORED_VALUE.toString(),
    var token: String = SharedEntity.IGNORED_VALUE.toString(),
    var playerUrl: String = SharedEntity.IGNORED_VALUE.toString(),
    var uuid: String = SharedEntity.IGNORED_VALUE.toString(),
) : SharedEntity(DeviceInfo(), id) {

  /**
   * Built anew on each read; for example, SharedDeviceEntity(url = "x") gives {_id=1, base_url=x}.
   */
  override val values: Map<String, Any>
    get() = mutableMapOf<String, Any>(DeviceInfo.COLUMN_ID to id).apply {
      if (isNotIgnored(url)) put(DeviceInfo.COLUMN_BASE_URL, url)
      if (isNotIgnored(fota)) put(DeviceInfo.COLUMN_FOTA_URL, fota)
      if (isNotIgnored(playerUrl)) put(DeviceInfo.COLUMN_PLAYER_URL, playerUrl)
      if (isNotIgnored(token)) put(DeviceInfo.COLUMN_TOKEN, token)
      if (isNotIgnored(uuid)) put(DeviceInfo.COLUMN_UUID, uuid)
    }
}
