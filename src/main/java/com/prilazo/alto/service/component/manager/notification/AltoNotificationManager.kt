/*
 * Builds the ongoing, low-priority notification for the service, first making sure its
 * notification channel exists on Android 8.0 and later. Every read of the notification property
 * registers the channel again and builds a new Notification.
 */
package com.prilazo.alto.service.component.manager.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.prilazo.alto.service.R

/**
 * Manager class used to create a notification.
 */
class AltoNotificationManager(private val context: Context) {

    val notification: Notification
        get() {
            // The channel must exist before a notification posted on it can show on API 26+;
            // creating a channel again with the same ID does not reset settings the user has
            // changed.
            createNotificationChannel(context, CHANNEL_SERVICE_ID, CHANNEL_NAME)
            return NotificationCompat.Builder(context, CHANNEL_SERVICE_ID)
                .setContentTitle(context.getString(R.string.app_name))
                .setCategory(Notification.CATEGORY_SERVICE)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setAutoCancel(false)
                .build()
        }

    private fun createNotificationChannel(
        context: Context,
        channelID: String,
        channelName: String,
    ) {
        // Channels do not exist below Android 8.0, so older devices skip this and rely on the
        // builder's priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = ContextCompat.getSystemService(
                context,
                NotificationManager::class.java,
            )
            val notificationChannel = NotificationChannel(
                channelID,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationChannel.description = ""
            notificationChannel.setShowBadge(false)
            notificationChannel.enableVibration(false)
            // If the system service is unavailable, the channel is not created.
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    companion object {
        private const val CHANNEL_SERVICE_ID = "alto_service"
        private const val CHANNEL_NAME = "Alto service"
        const val NOTIFICATION_SERVICE_ID = 1000
    }
}
