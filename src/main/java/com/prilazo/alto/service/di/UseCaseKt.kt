/*
 * Registers the use cases with Koin as factories, so each injection builds a fresh instance, and
 * each `repository` argument comes from whatever definition the graph holds for that constructor
 * parameter's type.
 */
package com.prilazo.alto.service.di

import com.prilazo.alto.service.component.manager.applications.DefaultApplicationManager
import com.prilazo.alto.service.domain.usecase.auth.GetTokenUseCase
import com.prilazo.alto.service.domain.usecase.download.DefaultDownloadFileUseCase
import com.prilazo.alto.service.domain.usecase.download.DownloadFileUseCase
import com.prilazo.alto.service.domain.usecase.fota.FetchFirmwareInfoUseCase
import com.prilazo.alto.service.domain.usecase.ota.GetAvailableUpgradesUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val useCases = module {
    factory {
        GetTokenUseCase(
            repository = get()
        )
    }
    factory {
        FetchFirmwareInfoUseCase(
            repository = get()
        )
    }
    factory {
        // Asks for the concrete DefaultApplicationManager and passes the Application as a
        // parameter, so Koin must be started with an Android context.
        GetAvailableUpgradesUseCase(
            repository = get(),
            applicationManager = get<DefaultApplicationManager> { parametersOf(androidApplication()) }
        )
    }
    factory {
        DownloadFileUseCase(
            repository = get()
        )
    }
    // Registered under its own concrete type, so requests for DownloadFileUseCase still resolve to
    // the definition above.
    factory {
        DefaultDownloadFileUseCase(
            repository = get()
        )
    }
}
