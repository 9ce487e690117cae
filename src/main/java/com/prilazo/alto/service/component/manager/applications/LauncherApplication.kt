/*
 * Starts the fixed launcher's main activity by explicit component, but only when no running
 * process name contains the launcher package; otherwise it behaves like the default manager.
 * canExecute gates startApplication. Because the component's class comes from the companion
 * constants, the package passed in must contain that class for resolveActivity to find it.
 */
package com.prilazo.alto.service.component.manager.applications

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.UserHandle
import androidx.core.content.ContextCompat

class LauncherApplication(
    private val context: Context
) : DefaultApplicationManager(context) {

    // The launcher package is fixed; assignments are ignored.
    override var packageName: String
        get() = ALTO_PACKAGE
        set(value) {}

    /**
     * Joins PATH and ACTIVITY into the fully qualified activity class name, which is paired with
     * whatever package startApplication receives.
     */
    private val className = "$PATH$ACTIVITY"

    /**
     * Resolved lazily on first use; a null service makes canExecute refuse every start.
     */
    private val activityManager: ActivityManager? by lazy {
        ContextCompat.getSystemService(context, ActivityManager::class.java)
    }

    override fun startApplication(params: Map<String, Any>, packageName: String): Boolean {
        if (!canExecute()) return false
        val intent = Intent(Intent.ACTION_MAIN)
        intent.component = ComponentName(packageName, className)
        return try {
            if (intent.resolveActivity(context.packageManager) != null) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtras(getBundle(params))
                context.startActivityAsUser(intent, UserHandle.SYSTEM)
                true
            } else {
                false
            }
        } catch (_: Exception) {
            false
        }
    }

    private fun canExecute() : Boolean {
        val manager = activityManager ?: return false
        // Matching is by substring, so a subprocess such as "com.prilazo.alto.launcher:remote"
        // also counts as launched and blocks a new start.
        val process = manager.runningAppProcesses.firstOrNull { process -> isLaunched(process) }
        return process == null
    }

    private fun isLaunched(process: ActivityManager.RunningAppProcessInfo) : Boolean =
        process.processName.contains(ALTO_PACKAGE)

    /**
     * Like the parent, this queries the package passed in rather than the packageName property.
     */
    override fun getVersion(packageName: String): String = try {
        context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    companion object {
        const val ALTO_PACKAGE = "com.prilazo.alto.launcher"
        const val PATH = "com.prilazo.alto.launcher.ui.main."
        const val ACTIVITY = "MainActivity"
    }
}
