/*
 * Sets up the process when it starts: the logger is initialised first, then Koin starts with this
 * application's context and the single appModule.
 */
package com.prilazo.alto.service

import android.app.Application
import com.prilazo.alto.service.component.logger.impl.xlog.XLoggerInitializer
import com.prilazo.alto.service.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        XLoggerInitializer().init()
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}
