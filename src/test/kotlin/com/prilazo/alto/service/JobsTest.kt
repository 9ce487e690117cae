/*
 * Drives each job from the action sent to its visible effects. The test builds a data folder with
 * one firmware zip and three apks and picks a free port. It then gives StandInDevice the system
 * properties and settings that the device starts from. Every line that StandInDevice reports goes
 * into seen, and the tests wait until a line with a given start appears. The later tests cover a
 * server error, bad or missing firmware, and a local version that cannot be parsed.
 */
package com.prilazo.alto.service

import com.prilazo.alto.service.component.manager.crypt.MD5
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemProperties
import stubs.device.ShadowRecoverySystem
import stubs.device.StandInDevice

/**
 * Each job from the launcher's action to what the device sees, with the update server, the
 * launcher's settings and the device as stand-ins; then the firmware checks that the jobs rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRecoverySystem::class])
class JobsTest {
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * The list is copy-on-write, so the waits can iterate over it while lines are being added.
     */
    private val seen = CopyOnWriteArrayList<String>()
    private lateinit var device: StandInDevice
    private lateinit var firmware: File
    private var port = 0

    private fun start(vararg settings: Pair<String, String>) {
        val data = temp.newFolder("data")
        // The path holds the device name and version 3-11, one step after the 3-10 set as
        // ro.fota.version below.
        firmware = File(data, "firmware/ALTO-8175/3-11.zip").apply { parentFile.mkdirs() }
        // This is a real zip, so the archive check passes; its 20,000-byte entry is what the MD5
        // comparison covers later.
        ZipOutputStream(firmware.outputStream()).use { it.putNextEntry(ZipEntry("payload")); it.write(ByteArray(20_000) { 7 }) }
        File(data, "apps").mkdirs()
        // Each apk is named package-version, and every installed version below is older: 2.0.0
        // against 2.1.0, 1.0.0 against 1.2.0, and 1.1.8 against 1.1.9.
        listOf("com.example.player-2.1.0", "com.prilazo.alto.service-1.1.9", "com.prilazo.alto.launcher-1.2.0")
            .forEach { File(data, "apps/$it.apk").writeText(it) }
        // A free port is found by opening a socket on port 0 and closing it again; that number is
        // then used in the URLs.
        port = ServerSocket(0).use { it.localPort }
        // base_url and base_fota_url reach the same port under different host names. The settings
        // pairs come after the defaults in the map sum, so a pair like "root" to "false" is added
        // and a pair like "connect_token" to "wrong" replaces the default.
        device = StandInDevice(
            mapOf(
                "ro.fota.version" to "3-10", "ro.fota.device" to "ALTO-8175",
                "base_url" to "http://127.0.0.1:$port/", "base_fota_url" to "http://localhost:$port/",
                "connect_token" to "secret", "uuid" to "box-1", "server.data" to data.path, "server.token" to "secret",
                "installed.com.example.player" to "2.0.0", "installed.com.prilazo.alto.launcher" to "1.0.0",
                "installed.com.prilazo.alto.service" to "1.1.8",
            ) + settings,
        ) { seen += it }.prepare()
        device.startService()
    }

    private fun send(action: String, vararg extras: Pair<String, String>) = device.send(action, extras.toMap())

    /**
     * Lets the device run for up to millis until some line in seen starts with line; on failure
     * the message lists everything seen.
     */
    private fun awaitSeen(line: String, millis: Long = 10_000) =
        assertTrue("never saw '$line' in $seen", device.runUntil(millis) { seen.any { it.startsWith(line) } })

    @After
    fun stop() = device.stop()

    @Test
    fun checkUpdatesDownloadsTheNewerFirmwareAndHandsItToRecovery() {
        start()
        send("com.prilazo.alto.service.CheckUpdates")
        awaitSeen("recovery install")
        assertTrue(seen.containsAll(listOf("toast: Firmware update available", "toast: Firmware download complete")))
        assertTrue(seen.any { it.matches(Regex("dialog: \\d+ %")) })
        val installed = ShadowRecoverySystem.installed.single()
        // The copy lands in the download cache directory named by the DOWNLOAD_CACHE environment
        // variable and keeps the name 3-11.zip.
        assertEquals(File(System.getenv("DOWNLOAD_CACHE"), "3-11.zip"), installed)
        // Equal digests show that the copy has the same bytes as the firmware that was served.
        assertEquals(MD5().calculate(firmware), MD5().calculate(installed))
    }

    @Test
    fun downloadInstallTakesTheFirmwareFromTheUrlWhenTheChecksumMatches() {
        start()
        send("download_install", "url" to "http://127.0.0.1:$port/files/firmware/ALTO-8175/3-11.zip", "checksum" to MD5().calculate(firmware)!!)
        awaitSeen("recovery install")
    }

    @Test
    fun otaCheckTellsThatUpdatesAreAvailable() {
        start()
        send("com.prilazo.alto.service.OTACheckUpdates")
        awaitSeen("toast: Application updates available")
    }

    @Test
    fun otaInstallHandsTheNewerAppsToTheInstallerLauncherAndServiceLast() {
        // With root set to false, each install shows up as a VIEW activity for a content URI of
        // the apk.
        start("root" to "false")
        send("ota_install_updates")
        awaitSeen("toast: Applications updated")
        // Gives the three activity starts up to a second to appear; the exact list is checked
        // below, not this wait's result.
        device.runUntil(1_000) { seen.count { it.startsWith("activity started") } == 3 }
        val installs = seen.filter { it.startsWith("activity started") }
        val uri = "content://com.prilazo.alto.service.provider/files/"
        // The service's own apk comes last, after the launcher, although it was written second.
        assertEquals(
            listOf("com.example.player-2.1.0", "com.prilazo.alto.launcher-1.2.0", "com.prilazo.alto.service-1.1.9").map {
                "activity started: action=android.intent.action.VIEW data=$uri$it.apk type=application/vnd.android.package-archive"
            },
            installs,
        )
    }

    @Test
    fun heartbeatWakesTheDeviceThroughSu() {
        start()
        send("com.prilazo.alto.service.Heartbeat")
        awaitSeen("log: Receive Wake Up command")
        assertTrue(seen.contains("su: input keyevent KEYCODE_WAKEUP"))
    }

    @Test
    fun theRunningServiceStartsTheLaunchersServiceEveryFifteenSeconds() {
        start()
        // The wait is 17 seconds, two more than the fifteen-second period named in the test.
        awaitSeen("service started: com.prilazo.alto.launcher/.services.AltoService action=START", 17_000)
    }

    @Test
    fun aServerErrorIsLoggedWithTheJobsFailureToast() {
        // With the wrong connect token the check fails, the job shows its no-firmware toast and
        // the failure class is logged.
        start("connect_token" to "wrong")
        send("check_updates")
        awaitSeen("toast: No firmware update available")
        // The escaped dollar keeps Kotlin from reading a template, so the nested class name is
        // matched literally.
        awaitSeen("log: com.prilazo.alto.service.domain.entities.failure.ServerError\$ServerUnauthenticated")
        assertTrue(ShadowRecoverySystem.installed.isEmpty())
    }

    @Test
    fun aFirmwareThatIsNotAZipDoesNotMatchItsChecksumOrIsGoneIsNotInstalled() {
        start()
        val url = "http://127.0.0.1:$port/files/firmware/ALTO-8175/3-11.zip"
        // The apk is not a zip, and the job reports that failure for it.
        send("download_install", "url" to "http://127.0.0.1:$port/files/apps/com.example.player-2.1.0.apk", "checksum" to "0")
        awaitSeen("toast: The firmware file is not an archive")
        // A checksum of 0 does not match the real digest.
        send("download_install", "url" to url, "checksum" to "0")
        awaitSeen("toast: The firmware checksum does not match")
        send("download_install", "url" to url, "checksum" to MD5().calculate(firmware)!!)
        // All three downloads are copied, the ones that failed included, so three Copy end lines
        // are awaited.
        assertTrue(device.runUntil(10_000) { seen.count { it.startsWith("log: Copy end") } == 3 })
        // Deleting the copy before the job reaches it makes the job report that the file does not
        // exist.
        assertTrue(File(System.getenv("DOWNLOAD_CACHE"), "3-11.zip").delete())
        awaitSeen("toast: The firmware file does not exist")
        assertTrue(ShadowRecoverySystem.installed.isEmpty())
    }

    @Test
    fun aLocalVersionThatIsNotTwoNumbersFailsTheCheckWithoutLeavingTheJobBusy() {
        // 3.10 is not two numbers joined by a dash like 3-10, so the check fails with a
        // NumberFormatException.
        start("ro.fota.version" to "3.10")
        send("check_updates")
        awaitSeen("log: CoroutineException(throwable=java.lang.NumberFormatException")
        // The failure is only logged; no toast is shown.
        assertTrue(seen.none { it.startsWith("toast") })
        // After the property is fixed, the same action runs through to recovery, which shows the
        // job was not left busy.
        ShadowSystemProperties.override("ro.fota.version", "3-10")
        send("check_updates")
        awaitSeen("recovery install")
    }
}
