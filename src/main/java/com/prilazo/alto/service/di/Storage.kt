/*
 * Registers with Koin a single shared database and a device DAO that is built on it.
 */
package com.prilazo.alto.service.di

import com.prilazo.alto.service.component.local.SharedDatabase
import com.prilazo.alto.service.data.local.db.DatabaseData
import com.prilazo.alto.service.data.local.entities.device.dao.DeviceDao
import com.prilazo.alto.service.data.local.entities.device.dao.ImplDeviceDao
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val storage: Module = module {
    // Needs androidContext() supplied when Koin starts.
    single<DatabaseData> { SharedDatabase(androidContext()) }
    // get() resolves the DatabaseData singleton, so the DAO reuses the same SharedDatabase.
    single<DeviceDao> { ImplDeviceDao(get()) }
}
