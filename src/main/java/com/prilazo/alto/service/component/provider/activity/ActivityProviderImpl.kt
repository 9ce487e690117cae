/*
 * Answers foreground queries from the system ActivityManager's running process list, keeping only
 * processes with foreground importance. The ActivityManager is fetched lazily once, while the
 * process list is re-read on every query.
 */
package com.prilazo.alto.service.component.provider.activity

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context

import java.util.ArrayList

class ActivityProviderImpl(
    private val context: Context
): ActivityProvider {
    private val activityManager by lazy {
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }

    /**
     * Recomputed on each access, so every call sees a fresh snapshot.
     */
    private val foregroundList: List<RunningAppProcessInfo>
        get() {
            return activityManager.runningAppProcesses.filter {
                it.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }

    private val activityList: ArrayList<Activity>
        get() {
            return ArrayList()
        }

    override fun isActivityForeground(packageName: String): Boolean {
        // Matches on exact process name, so a process named "pkg:remote" does not count for "pkg".
        foregroundList.forEach { processInfo ->
            if(processInfo.processName == packageName) return true
        }
        return false
    }

    override fun isActivityStarted(packageName: String): Boolean {
        activityList.forEach { activity ->
            if(activity.packageName == packageName) return true
        }
        return false
    }
}
