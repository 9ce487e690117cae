/*
 * Runs as a foreground service that turns each start intent or bound message into a ServiceAction
 * through FactoryAction and offers it to every job that is not loading. onCreate starts the
 * foreground notification and the heartbeat worker, and onDestroy stops the worker. Binding
 * returns a Messenger over an EventHandler that gets this service as its listener, and received
 * bundles go through the same handle step as intents.
 */
package com.prilazo.alto.service.core

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import com.prilazo.alto.service.actions.ServiceAction
import com.prilazo.alto.service.component.manager.notification.AltoNotificationManager
import com.prilazo.alto.service.component.manager.worker.ping.LauncherHeartbeatWorker
import com.prilazo.alto.service.component.provider.job.JobProvider
import com.prilazo.alto.service.core.binder.EventHandler
import com.prilazo.alto.service.core.binder.EventListener
import org.koin.android.ext.android.inject

/**
 * The foreground service that other apps start with an action, or bind to and send a Message
 * whose obj is a Bundle with the key "action".
 */
class FirmwareService : Service(), EventListener {
    private val jobProvider: JobProvider by inject()
    private val heartbeatWorker: LauncherHeartbeatWorker by inject()

    override fun onCreate() {
        super.onCreate()
        startForeground(AltoNotificationManager.NOTIFICATION_SERVICE_ID, AltoNotificationManager(this).notification)
        heartbeatWorker.startWorker()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Under START_STICKY the system may restart the service with a null intent, and that start
        // is skipped.
        intent?.let { handle(FactoryAction.getFirmwareAction(it)) }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder = Messenger(EventHandler(this)).binder

    override fun onMessageReceive(bundle: Bundle) = handle(FactoryAction.getFirmwareAction(bundle))

    override fun onDestroy() {
        heartbeatWorker.stopWorker()
        super.onDestroy()
    }

    private fun handle(action: ServiceAction) {
        // A job that is still loading does not queue the action, so an action that arrives while
        // the job runs is lost for that job.
        jobProvider.jobs.filter { !it.isLoading }.forEach { it.action(action) }
    }
}
