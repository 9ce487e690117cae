/*
 * Declares access to the shared device entity plus its base URL, FOTA URL and uuid.
 */
package com.prilazo.alto.service.data.local.source.settings

import com.prilazo.alto.service.data.local.entities.device.SharedDeviceEntity
import com.prilazo.alto.service.domain.source.Source

interface DeviceLocalSource : Source {
    suspend fun loadGlobalEntity(): SharedDeviceEntity
    val baseURL: String
    val fotaURL: String
    val uuid: String
}
