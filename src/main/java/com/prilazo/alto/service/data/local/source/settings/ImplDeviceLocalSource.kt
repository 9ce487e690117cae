/*
 * Reads device settings from DeviceDao: the properties call select() directly on every access,
 * while loadGlobalEntity runs the same query on Dispatchers.IO.
 */
package com.prilazo.alto.service.data.local.source.settings

import com.prilazo.alto.service.data.local.entities.device.SharedDeviceEntity
import com.prilazo.alto.service.data.local.entities.device.dao.DeviceDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImplDeviceLocalSource(
    private val deviceDao: DeviceDao
) : DeviceLocalSource {
    override val baseURL: String
        get() = deviceDao.select().url
    override val fotaURL: String
        get() = deviceDao.select().fota
    override val uuid: String
        get() = deviceDao.select().uuid

    override suspend fun loadGlobalEntity(): SharedDeviceEntity =
        withContext(Dispatchers.IO) {
            deviceDao.select()
        }
}
