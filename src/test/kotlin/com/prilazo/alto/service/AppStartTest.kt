/*
 * Starts the real application under Robolectric and checks two things. Koin must hold five jobs,
 * and the service must pass both start intents and bound messages to the install job. The recovery
 * system is shadowed, so installed files are recorded instead of applied.
 */
package com.prilazo.alto.service

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.prilazo.alto.service.component.manager.notification.AltoNotificationManager
import com.prilazo.alto.service.component.provider.job.JobProvider
import com.prilazo.alto.service.core.FirmwareService
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.device.ShadowRecoverySystem

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRecoverySystem::class])
class AppStartTest {
    @After
    fun tearDown() {
        // Each test's App starts Koin globally, so Koin is stopped here; otherwise the next test's
        // startKoin would fail because Koin is already running.
        stopKoin()
    }

    @Test
    fun appStartsKoinWithTheFiveJobs() {
        assertEquals(5, GlobalContext.get().get<JobProvider>().jobs.size)
    }

    @Test
    fun serviceHandsIntentsAndMessagesToTheJobThatTheActionNames() {
        // create() runs onCreate, which calls startForeground, and startCommand then delivers the
        // intent with start id 1.
        val service = Robolectric.buildService(FirmwareService::class.java)
            .withIntent(Intent("com.prilazo.alto.service.Install").putExtra("file_path", "/cache/a.zip"))
            .create().startCommand(0, 1).get()
        assertEquals(listOf(File("/cache/a.zip")), ShadowRecoverySystem.installed)

        // The short upper-case action INSTALL, and "Install" given as a message's action key, both
        // reach the install job as well.
        service.onStartCommand(Intent("INSTALL").putExtra("file_path", "/cache/b.zip"), 0, 2)
        val messenger = Messenger(service.onBind(Intent()))
        messenger.send(Message.obtain().apply { obj = Bundle().apply { putString("action", "Install"); putString("file_path", "/cache/c.zip") } })
        // An unknown action installs nothing, so the list ends with the three paths.
        messenger.send(Message.obtain().apply { obj = Bundle().apply { putString("action", "something_else") } })
        // The Messenger's messages are handled on the main looper, so the looper is idled before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("/cache/a.zip", "/cache/b.zip", "/cache/c.zip"), ShadowRecoverySystem.installed.map { it.path })
        assertEquals(AltoNotificationManager.NOTIFICATION_SERVICE_ID, shadowOf(service).lastForegroundNotificationId)
    }
}
