/*
 * Binds data-source interfaces to their implementations as Koin singletons, split into a network
 * module and a local module and joined in one list. Each single is created lazily on first
 * request, and `get()` then resolves its dependency from the Koin graph, throwing if no loaded
 * module declares that type.
 */
package com.prilazo.alto.service.di

import com.prilazo.alto.service.component.provider.firmware.ImplFirmwareProvider
import com.prilazo.alto.service.data.component.FirmwareProvider
import com.prilazo.alto.service.data.local.entities.device.dao.DeviceDao
import com.prilazo.alto.service.data.local.source.auth.AuthorizationLocalSource
import com.prilazo.alto.service.data.local.source.auth.ImplConfigurationLocalSource
import com.prilazo.alto.service.data.local.source.firmware.FirmwareLocalSource
import com.prilazo.alto.service.data.local.source.firmware.ImplFirmwareLocalSource
import com.prilazo.alto.service.data.local.source.settings.DeviceLocalSource
import com.prilazo.alto.service.data.local.source.settings.ImplDeviceLocalSource
import com.prilazo.alto.service.data.remote.protocol.AltoProtocol
import com.prilazo.alto.service.data.remote.protocol.RetrofitProtocol
import com.prilazo.alto.service.data.remote.source.FirmwareRemoteSource
import com.prilazo.alto.service.data.remote.source.ImplFirmwareRemoteSource
import com.prilazo.alto.service.data.remote.source.download.DownloadRemoteSource
import com.prilazo.alto.service.data.remote.source.download.ImplDownloadRemoteSource
import com.prilazo.alto.service.data.remote.source.ota.ImplOTARemoteSource
import com.prilazo.alto.service.data.remote.source.ota.OTARemoteSource
import org.koin.dsl.module

val network = module {
    // Both OTA and firmware remote sources take an AltoProtocol from the graph.
    single<FirmwareRemoteSource> { ImplFirmwareRemoteSource(get<AltoProtocol>()) }
    single<OTARemoteSource> { ImplOTARemoteSource(get<AltoProtocol>()) }

    // Downloads resolve RetrofitProtocol instead of AltoProtocol.
    single<DownloadRemoteSource> { ImplDownloadRemoteSource(get<RetrofitProtocol>()) }
}

val local = module {
    // Both local sources are built from a DeviceDao resolved from the graph.
    single<AuthorizationLocalSource> { ImplConfigurationLocalSource(get<DeviceDao>()) }
    single<DeviceLocalSource> { ImplDeviceLocalSource(get<DeviceDao>()) }

    single<FirmwareProvider> { ImplFirmwareProvider() }

    single<FirmwareLocalSource> { ImplFirmwareLocalSource(get<FirmwareProvider>()) }
}

/**
 * Both modules must be loaded together, since each is only a set of definitions.
 */
val source = listOf(
    network, local
)
