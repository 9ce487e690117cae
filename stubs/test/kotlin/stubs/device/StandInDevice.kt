/*
 * Device stand-in: the set-top box that Alto Service runs on, under Robolectric. From a few
 * settings it sets the system properties (ro.fota.*), installs packages at given versions, puts the
 * launcher's settings into the launcher's provider stand-in, starts the update server stand-in when
 * a data folder is named, starts FirmwareService and sends it an action, as a start intent or as a
 * Message to the bound service. While it runs it idles the main looper and reports what the device
 * sees: toasts, services and activities started, the progress dialog's text, recovery installs,
 * su commands (stubs/bin/su writes them to SU_LOG, and refuses while SU_LOG.deny exists, which
 * root=false makes) and the app's log lines.
 */
package stubs.device

import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.widget.TextView
import com.prilazo.alto.service.R
import com.prilazo.alto.service.core.FirmwareService
import com.prilazo.alto.service.data.local.entities.device.DeviceInfo
import com.prilazo.alto.service.data.local.entities.device.SharedDeviceEntity
import java.io.File
import java.net.URI
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemProperties
import org.robolectric.util.ReflectionHelpers
import stubs.launcher.LauncherSettingsProvider
import stubs.server.UpdateServer

class StandInDevice(private val settings: Map<String, String>, private val report: (String) -> Unit = {}) {
    val app: Application = RuntimeEnvironment.getApplication()
    private var server: UpdateServer? = null
    private var controller: ServiceController<FirmwareService>? = null
    private val suLog = File(System.getenv("SU_LOG") ?: "target/su.log")
    private val suDenied = File(suLog.path + ".deny")
    private var toasts = 0
    private var logs = 0
    private var installs = 0
    private var suLines = 0
    private var dialogText: CharSequence? = null

    /** Sets the device up: properties, packages, launcher settings and, if named, the update server. */
    fun prepare(): StandInDevice {
        suLog.delete()
        if (settings["root"] == "false") suDenied.createNewFile() else suDenied.delete()
        ShadowRecoverySystem.installed.clear()
        settings.filterKeys { it.startsWith("ro.") }.forEach { (key, value) -> ShadowSystemProperties.override(key, value) }
        settings.filterKeys { it.startsWith("installed.") }.forEach { (key, version) -> install(key.removePrefix("installed."), version) }
        Robolectric.setupContentProvider(LauncherSettingsProvider::class.java, LauncherSettingsProvider.AUTHORITY)
        val entity = SharedDeviceEntity(
            url = settings[DeviceInfo.COLUMN_BASE_URL] ?: "-1",
            fota = settings[DeviceInfo.COLUMN_FOTA_URL] ?: "-1",
            token = settings[DeviceInfo.COLUMN_TOKEN] ?: "-1",
            uuid = settings[DeviceInfo.COLUMN_UUID] ?: "-1",
        )
        val values = ContentValues().apply { entity.values.forEach { (column, value) -> put(column, value.toString()) } }
        app.contentResolver.insert(Uri.parse("content://${LauncherSettingsProvider.AUTHORITY}/${DeviceInfo.TABLE_NAME}"), values)
        settings["server.data"]?.let { data ->
            val port = URI(settings[DeviceInfo.COLUMN_BASE_URL]).port
            server = UpdateServer(File(data), settings["server.token"]).also { it.start(port) }
        }
        return this
    }

    /** Installs packageName at version; the app's own package keeps its manifest and gets the version. */
    fun install(packageName: String, version: String) {
        val packages = shadowOf(app.packageManager)
        packages.getInternalMutablePackageInfo(packageName)?.let { it.versionName = version; return }
        packages.installPackage(PackageInfo().apply {
            this.packageName = packageName
            versionName = version
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        })
    }

    /** Creates FirmwareService, as the system does when the launcher first starts or binds it. */
    fun startService(): FirmwareService {
        val created = Robolectric.buildService(FirmwareService::class.java).create()
        controller = created
        val service = created.get()
        val shadow = shadowOf(service)
        report("service started, notification ${shadow.lastForegroundNotificationId} posted: " +
            shadow.lastForegroundNotification?.extras?.getCharSequence("android.title"))
        return service
    }

    /** Sends action with its extras to the service: as a start intent, or as a Message when asMessage. */
    fun send(action: String, extras: Map<String, String> = emptyMap(), asMessage: Boolean = false) {
        val service = controller?.get() ?: startService()
        if (asMessage) {
            val bundle = Bundle().apply {
                putString("action", action)
                extras.forEach { (key, value) -> putString(key, value) }
            }
            Messenger(service.onBind(Intent())).send(Message.obtain().apply { obj = bundle })
            report("message sent: $action $extras")
        } else {
            val intent = Intent(action).apply { extras.forEach { (key, value) -> putExtra(key, value) } }
            service.onStartCommand(intent, 0, 1)
            report("intent sent: $action $extras")
        }
    }

    /** Runs the device until done() holds or millis pass; returns whether done() held. */
    fun runUntil(millis: Long, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            // One task at a time, so that what a task shows is seen before the next replaces it.
            while (!looper.isIdle && System.currentTimeMillis() < end) {
                looper.runOneTask()
                poll()
            }
            poll()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    fun stop() {
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        poll()
        server?.stop()
        suDenied.delete()
        stopKoin()
    }

    private fun poll() {
        val shadowApp = shadowOf(app)
        val shown = shadowApp.shownToasts
        shown.drop(toasts).forEach { report("toast: " + ReflectionHelpers.getField<String>(shadowOf(it), "text")) }
        toasts = shown.size
        // Robolectric hands started intents back newest first.
        generateSequence { shadowApp.nextStartedService }.toList().asReversed().forEach {
            report("service started: ${it.component?.flattenToShortString()} action=${it.action}")
        }
        generateSequence { shadowApp.nextStartedActivity }.toList().asReversed().forEach {
            report("activity started: action=${it.action} data=${it.data} type=${it.type}")
        }
        val text = (ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.progressDialogBarTitle))?.text
        if (text != null && text.toString() != dialogText?.toString()) report("dialog: $text")
        dialogText = text
        ShadowRecoverySystem.installed.drop(installs).forEach { report("recovery install: $it") }
        installs = ShadowRecoverySystem.installed.size
        val su = if (suLog.exists()) suLog.readLines() else emptyList()
        su.drop(suLines).forEach { report("su: $it") }
        suLines = su.size
        val lines = ShadowLog.getLogs()
        lines.drop(logs).filter { it.tag.startsWith("AltoService") }
            .map { it.msg.trim().trimStart('│', '║', ' ') }
            .filter { line -> line.any(Char::isLetterOrDigit) && !line.startsWith("Thread:") && !line.startsWith("at ") }
            .forEach { report("log: $it") }
        logs = lines.size
    }
}
