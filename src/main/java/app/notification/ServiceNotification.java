/*
 * Registers a quiet notification channel and builds the ongoing notification shown on it. The
 * Context passed in is stored once and used both to look up the NotificationManager and to read
 * the title resource. createNotification first creates the channel and then fills a bare
 * Notification with the time, icon and flags. It copies those fields into a Notification.Builder
 * opened with the same channel id and sets nearly every other option to null, zero or false.
 * Nothing is cached, so each call returns a new Notification stamped with the time of that call.
 */
package app.notification;

import B.e_2;
import B.f_2;
import B.h;
import B.i;
import B.j_2;

import C.b_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import m5.g_2;

public final class ServiceNotification {
    /**
     * Read on every createNotification call, so it must stay usable for as long as this object
     * builds notifications.
     */
    public final Context context;

    public ServiceNotification(Context context) {
        g_2.e(context, "context");
        this.context = context;
    }

    /**
     * Builds the ongoing, silent notification shown on the "alto_service" channel.
     */
    public final Notification createNotification() {
        Context context = this.context;
        // When this lookup yields null, the channel step below is skipped, but the notification is
        // still built and returned.
        NotificationManager notificationManager = b_2.b(context, NotificationManager.class);
        // Once a channel with this id exists, Android keeps its importance, so changing it here
        // does not affect a channel that already exists.
        NotificationChannel notificationChannel = new NotificationChannel("alto_service", "Alto service", NotificationManager.IMPORTANCE_DEFAULT);
        // Public lockscreen visibility, no launcher badge and no vibration, together with the null
        // sound below, make the channel show fully but stay silent.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationChannel.setDescription("");
        notificationChannel.setShowBadge(false);
        notificationChannel.enableVibration(false);
        // On Android 8 and later the channel, not the builder, decides the sound.
        notificationChannel.setSound(null, null);
        if (notificationManager != null) {
            // Android does not create a second channel for an id it already has, so running this
            // on every call is allowed.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        ArrayList items = new ArrayList();
        ArrayList actions = new ArrayList();
        ArrayList invisibleActions = new ArrayList();
        // Serves only as a holder: the builder below reads its when, icon, flags, lights and other
        // fields instead of taking literal values.
        Notification notification = new Notification();
        // Shown as the timestamp because setShowWhen(true) is called later.
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        ArrayList people = new ArrayList();
        // The title text comes from a string resource of the stored Context.
        CharSequence string = context.getString(2131820584);
        // Titles are capped at 5120 characters
        if (string != null && string.length() > 5120) {
            // Example: a 6000-character title keeps its first 5120 characters; a null title skips
            // the check and is passed on as null.
            string = string.subSequence(0, 5120);
        }
        // Read back into setOngoing(true), so the user cannot swipe the notification away.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.icon = 2131230877;
        // Cleared, so setAutoCancel below receives false.
        notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
        new ArrayList();
        Bundle extras = new Bundle();
        // Uses the same channel id string as the channel created above, so the two literals must
        // change together.
        Notification.Builder builder = i.a(context, "alto_service");
        // Only when, the small icon, the ongoing flag and the title carry real values. The rest
        // read unset holder fields or literals, so setNumber(0) adds no count and setProgress(0,
        // 0, false) adds no bar. The full-screen flag is false because FLAG_HIGH_PRIORITY is never
        // set.
        builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0).setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0).setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0).setDefaults(notification.defaults).setContentTitle(string).setContentText(null).setContentInfo(null).setContentIntent(null).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0).setNumber(0).setProgress(0, 0, false);
        B.g_2.b(builder, null);
        // The priority only applies where importance is not decided by a channel.
        builder.setSubText(null).setUsesChronometer(false).setPriority(Notification.PRIORITY_LOW);
        Iterator it = items.iterator();
        if (it.hasNext()) {
            n0.a_2.s(it.next());
            throw null;
        }
        builder.setShowWhen(true);
        e_2.i(builder, false);
        e_2.g(builder, null);
        e_2.j(builder, null);
        e_2.h(builder, false);
        f_2.b(builder, "service");
        f_2.c(builder, 0);
        f_2.f(builder, 0);
        f_2.d(builder, null);
        f_2.e(builder, notification.sound, notification.audioAttributes);
        Iterator peopleIterator = people.iterator();
        while (peopleIterator.hasNext()) {
            f_2.a(builder, (String) peopleIterator.next());
        }
        Bundle builderExtras = null;
        if (invisibleActions.size() > 0) {
            builderExtras = new Bundle();
            Bundle carExtensions = builderExtras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle invisibleActionsBundle = new Bundle();
            if (invisibleActions.size() > 0) {
                Integer.toString(0);
                n0.a_2.s(invisibleActions.get(0));
                new Bundle();
                throw null;
            }
            carExtensions.putBundle("invisible_actions", invisibleActionsBundle);
            carExtensionsCopy.putBundle("invisible_actions", invisibleActionsBundle);
            builderExtras.putBundle("android.car.EXTENSIONS", carExtensions);
            extras.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        builder.setExtras(builderExtras);
        h.e(builder, null);
        i.b(builder, 0);
        i.e(builder, null);
        i.f(builder, null);
        i.g(builder, 0L);
        i.d(builder, 0);
        // The id is a non-empty literal, so this branch always runs and clears sound, defaults,
        // lights and vibration on the builder, in line with the silent channel.
        if (!TextUtils.isEmpty("alto_service")) {
            builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
        }
        Iterator actionIterator = actions.iterator();
        if (actionIterator.hasNext()) {
            n0.a_2.s(actionIterator.next());
            throw null;
        }
        // Q is API level 29; on older devices these two calls are skipped.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            j_2.a(builder, true);
            j_2.b(builder, null);
        }
        Notification build = builder.build();
        g_2.d(build, "build(...)");
        return build;
    }
}
