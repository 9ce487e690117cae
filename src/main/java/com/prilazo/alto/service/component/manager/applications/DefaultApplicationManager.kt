/*
 * Launches an installed app through its package's launch intent and reads a package's label and
 * version name from the package manager. The app starts as the system user in a fresh task, with
 * the params packed into the intent's extras. getAppName reads the packageName property, while
 * startApplication and getVersion use the package passed in.
 */
package com.prilazo.alto.service.component.manager.applications

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.UserHandle

open class DefaultApplicationManager(private val context: Context) : BaseApplicationManager() {

    override var packageName: String = ""

    override fun startApplication(params: Map<String, Any>, packageName: String): Boolean {
        // A missing launch intent means the package is absent or has no launcher entry, so this
        // returns false before any intent is built or started.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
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

    override fun stopApplication() {
    }

    override fun getAppName(): String =
        try {
            // A null label falls back to the packageName property, and any exception, such as an
            // unknown package, yields an empty string.
            context.packageManager
                .getApplicationLabel(getPackageInfo().applicationInfo!!)
                ?.toString() ?: packageName
        } catch (e: Exception) {
            ""
        }

    override fun getVersion(packageName: String): String = try {
        context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    private fun getPackageInfo() : PackageInfo =
        context.packageManager.getPackageInfo(packageName, 0)

}
