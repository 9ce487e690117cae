/*
 * Wires the service's components into Koin. Four modules map interfaces to their implementations.
 * Most definitions pull their inputs with get(), so a binding can rely on bindings from another
 * module. For example, the job module needs FirmwareInstallManager from manager and Cryptography
 * from lazy. Singles are built on first lookup, except in autoCreate, which is created when Koin
 * starts.
 */
package com.prilazo.alto.service.di

import android.content.Context
import com.prilazo.alto.service.BuildConfig
import com.prilazo.alto.service.arch.logger.Logger
import com.prilazo.alto.service.component.device.DeviceInfo
import com.prilazo.alto.service.component.device.DeviceInfoProvider
import com.prilazo.alto.service.component.logger.LoggerFactory
import com.prilazo.alto.service.component.manager.applications.DefaultApplicationManager
import com.prilazo.alto.service.component.manager.applications.LauncherApplication
import com.prilazo.alto.service.component.manager.crypt.MD5
import com.prilazo.alto.service.component.manager.download.ImplDownloadFileManager
import com.prilazo.alto.service.component.manager.download.ImplDownloadFileRetrofitManager
import com.prilazo.alto.service.component.manager.file.ImplFileManager
import com.prilazo.alto.service.component.manager.install.ApplicationInstallManager
import com.prilazo.alto.service.component.manager.install.FirmwareInstallManager
import com.prilazo.alto.service.component.manager.power.ImplWakeManager
import com.prilazo.alto.service.component.manager.power.WakeManager
import com.prilazo.alto.service.component.manager.upgrade.ImplUpgradeManager
import com.prilazo.alto.service.component.manager.worker.ping.LauncherHeartbeatWorker
import com.prilazo.alto.service.component.provider.job.ImplJobProvider
import com.prilazo.alto.service.component.provider.job.JobProvider
import com.prilazo.alto.service.component.remote.UserAgentProvider
import com.prilazo.alto.service.component.remote.configuration.Configuration
import com.prilazo.alto.service.component.remote.token.ImplTokenValidator
import com.prilazo.alto.service.component.remote.token.TokenValidator
import com.prilazo.alto.service.component.remote.url.BaseUrlProvider
import com.prilazo.alto.service.component.remote.url.FotaUrlProvider
import com.prilazo.alto.service.component.remote.url.UrlProviderFactory
import com.prilazo.alto.service.component.remote.url.UrlProviders
import com.prilazo.alto.service.core.job.impl.DownloadAndInstallFirmwareJob
import com.prilazo.alto.service.core.job.impl.HeartbeatJob
import com.prilazo.alto.service.core.job.impl.InstallFirmwareJob
import com.prilazo.alto.service.core.job.impl.ota.CheckInstallOTAJob
import com.prilazo.alto.service.core.job.impl.ota.CheckOTAJob
import com.prilazo.alto.service.domain.component.crypt.Cryptography
import com.prilazo.alto.service.domain.component.manager.download.DownloadFileManager
import com.prilazo.alto.service.domain.component.manager.file.FileManager
import com.prilazo.alto.service.domain.component.manager.upgrade.UpgradeManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The true argument marks this module's definitions as created at start, so DeviceInfoProvider is
 * built as soon as Koin starts, not when first injected.
 */
val autoCreate = module(true) {
    single<DeviceInfo> { DeviceInfoProvider(androidContext()) }
}

val lazy = module {
    // Each injection builds a new logger from the parameter the caller passes with parametersOf.
    // The BuildConfig.DEBUG flag lets its behaviour differ between debug and release builds.
    factory<Logger> { (className: Any) -> LoggerFactory.getLogger(BuildConfig.DEBUG, className) }
    single<TokenValidator> { ImplTokenValidator(tokenUseCase = get()) }
    single<UrlProviders> {
        UrlProviderFactory(
            FotaUrlProvider(get()),
            BaseUrlProvider(get())
        )
    }
    // A factory, so each request gets a new configuration object. Its token validator is the
    // shared single declared above.
    factory<Configuration.AuthorizedConfiguration> {
        Configuration.AuthorizedConfiguration(
            tokenValidator = get(),
            serverUrlProvider = get()
        )
    }
    factory<Configuration.DefaultConfiguration> {
        Configuration.DefaultConfiguration(
            serverUrlProvider = get()
        )
    }
    // A factory, so each consumer receives its own MD5 instance rather than a shared one.
    factory<Cryptography> { MD5() }
    single { UserAgentProvider(get()) }
}

val manager = module {
    // Unqualified get() for DownloadFileManager resolves to this binding. The Retrofit variant
    // below is reached only through its named qualifier.
    single<DownloadFileManager> { ImplDownloadFileManager(androidContext(), get()) }
    // This is the variant chosen by UpgradeManager and DownloadAndInstallFirmwareJob. Dropping the
    // qualifier there would silently switch them to the Android-context implementation.
    single<DownloadFileManager>(DependencyName.retrofitDownloadFileManager) {
        ImplDownloadFileRetrofitManager(
            get(),
            get(),
            get()
        )
    }
    single<FileManager> { ImplFileManager(androidContext()) }
    single { FirmwareInstallManager(androidContext()) }
    single { ApplicationInstallManager(androidContext(), get()) }
    // A factory with a caller-supplied Context, so each lookup creates a new
    // DefaultApplicationManager bound to whatever context is passed.
    factory { (context: Context) -> DefaultApplicationManager(context) }
    single<UpgradeManager> {
        ImplUpgradeManager(get(DependencyName.retrofitDownloadFileManager), get<ApplicationInstallManager>())
    }
    // Declared as a single, so the instance is built once from the context passed with the first
    // request. Contexts passed on later requests are not used.
    single { (context: Context) -> LauncherApplication(context) }
    single<WakeManager> { ImplWakeManager(androidContext()) }
    single { LauncherHeartbeatWorker(androidContext()) }
}

val job = module {
    // The job instances are not registered on their own. They are constructed together when the
    // provider is first resolved and are reachable only through it. InstallFirmwareJob and
    // DownloadAndInstallFirmwareJob share the same FirmwareInstallManager single.
    single<JobProvider> {
        ImplJobProvider(
            HeartbeatJob(wakeManager = get()),
            CheckInstallOTAJob(
                get(),
                get(),
                androidContext()
            ),
            CheckOTAJob(get(), androidContext()),
            InstallFirmwareJob(
                get<FirmwareInstallManager>()
            ),
            DownloadAndInstallFirmwareJob(
                firmwareUseCase = get(),
                downloadManager = get(DependencyName.retrofitDownloadFileManager),
                fileManager = get(),
                installManager = get<FirmwareInstallManager>(),
                cryptography = get(),
                context = androidContext()
            )
        )
    }
}

val tools = listOf(
    autoCreate,
    lazy,
    manager,
    job
)
