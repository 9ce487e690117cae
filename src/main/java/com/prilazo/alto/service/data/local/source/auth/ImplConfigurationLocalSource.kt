/*
 * Answers each AuthorizationLocalSource property by calling deviceDao.select() anew and reading
 * one field, so every read runs a fresh DAO query and nothing is cached.
 */
package com.prilazo.alto.service.data.local.source.auth

import com.prilazo.alto.service.data.local.entities.device.dao.DeviceDao

internal class ImplConfigurationLocalSource(
    private val deviceDao: DeviceDao
) : AuthorizationLocalSource {
    override val token: String
        get() = deviceDao.select().token
    override val fota: String
        get() = deviceDao.select().fota
    override val uuid: String
        get() = deviceDao.select().uuid
}
