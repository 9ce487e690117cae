/*
 * Registers a Koin module that binds each repository interface to its implementation, building
 * every implementation with constructor arguments taken from the container.
 */
@file:JvmName("RepositoryKt")

package com.prilazo.alto.service.di

import com.prilazo.alto.service.data.repository.ImplDownloadRepository
import com.prilazo.alto.service.data.repository.ImplFirmwareRepository
import com.prilazo.alto.service.data.repository.ImplOTARepository
import com.prilazo.alto.service.data.repository.ImplTokenRepository
import com.prilazo.alto.service.domain.repository.DownloadRepository
import com.prilazo.alto.service.domain.repository.FirmwareRepository
import com.prilazo.alto.service.domain.repository.OTARepository
import com.prilazo.alto.service.domain.repository.TokenRepository
import org.koin.dsl.module

/**
 * Resolution fails at runtime unless Koin also loads modules that provide the constructor
 * arguments.
 */
val repositories = module {

    // factory creates a new instance on every injection instead of sharing one; each get()
    // resolves by parameter type.
    factory<TokenRepository> { ImplTokenRepository(get()) }
    factory<FirmwareRepository> { ImplFirmwareRepository(get(), get(), get()) }
    factory<OTARepository> { ImplOTARepository(get()) }
    factory<DownloadRepository> { ImplDownloadRepository(get()) }

}
