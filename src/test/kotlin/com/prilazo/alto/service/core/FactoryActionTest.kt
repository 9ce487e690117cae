/*
 * Checks that FactoryAction.getFirmwareAction turns an action name plus string extras into a
 * ServiceAction. The name and extras come either from an Intent's action and extras or from a
 * Bundle whose "action" key holds the name. Each action has a prefixed name, matched exactly as
 * written, and a legacy underscore name, matched in any letter case. Install reads "file_path",
 * and DownloadAndInstall reads "url" and "checksum". stopKoin runs after each test, so no Koin
 * context from one Robolectric run is left for the next.
 */
package com.prilazo.alto.service.core

import android.content.Intent
import android.os.Bundle
import com.prilazo.alto.service.actions.FirmwareServiceAction
import com.prilazo.alto.service.actions.OTAServiceAction
import com.prilazo.alto.service.actions.ServiceAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FactoryActionTest {
    @After
    fun stop() = stopKoin()

    /**
     * Intent(null) gives an Intent with no action; each pair becomes a String extra.
     */
    private fun fromIntent(action: String?, vararg extras: Pair<String, String>) =
        FactoryAction.getFirmwareAction(Intent(action).apply { extras.forEach { putExtra(it.first, it.second) } })

    /**
     * The Bundle form stores the name under "action", null included, beside the extras.
     */
    private fun fromBundle(action: String?, vararg extras: Pair<String, String>) =
        FactoryAction.getFirmwareAction(Bundle().apply {
            putString("action", action)
            extras.forEach { putString(it.first, it.second) }
        })

    @Test
    fun newNamesAndLegacyNamesInAnyCaseMapToTheirActionsAndAnythingElseIsUnknown() {
        val prefix = "com.prilazo.alto.service."
        // Both helpers take (String?, vararg Pair), so each assertion runs once per input form;
        // arrayOf() passes the vararg as an array through the function reference.
        for (form in listOf(::fromIntent, ::fromBundle)) {
            assertSame(FirmwareServiceAction.CheckUpdates, form(prefix + "CheckUpdates", arrayOf()))
            // The legacy names here and below mix letter cases ("OTA_CHECK_UPDATES",
            // "ota_Install_updates"), yet each one matches.
            assertSame(FirmwareServiceAction.CheckUpdates, form("Check_Updates", arrayOf()))
            assertSame(OTAServiceAction.CheckUpdates, form(prefix + "OTACheckUpdates", arrayOf()))
            assertSame(OTAServiceAction.CheckUpdates, form("OTA_CHECK_UPDATES", arrayOf()))
            assertSame(OTAServiceAction.CheckAndInstallUpdates, form(prefix + "OTAInstallUpdates", arrayOf()))
            assertSame(OTAServiceAction.CheckAndInstallUpdates, form("ota_Install_updates", arrayOf()))
            // The prefixed "Heartbeat" and the legacy "HeartBeat" differ in case but give the same
            // action.
            assertSame(FirmwareServiceAction.HeartBeat, form(prefix + "Heartbeat", arrayOf()))
            assertSame(FirmwareServiceAction.HeartBeat, form("HeartBeat", arrayOf()))
            assertEquals("/cache/f.zip", (form(prefix + "Install", arrayOf("file_path" to "/cache/f.zip")) as FirmwareServiceAction.Install).filePath)
            assertEquals("/f.zip", (form("INSTALL", arrayOf("file_path" to "/f.zip")) as FirmwareServiceAction.Install).filePath)
            val download = form(prefix + "DownloadInstall", arrayOf("url" to "http://h/f.zip", "checksum" to "abc")) as FirmwareServiceAction.DownloadAndInstall
            assertEquals("http://h/f.zip" to "abc", download.url to download.checksum)
            // Without a url extra the result is still DownloadAndInstall, and the checksum is
            // kept.
            assertEquals("abc", (form("Download_Install", arrayOf("checksum" to "abc")) as FirmwareServiceAction.DownloadAndInstall).checksum)
            // Missing extras become empty strings.
            assertEquals("", (form("install", arrayOf()) as FirmwareServiceAction.Install).filePath)
            val bare = form("download_install", arrayOf()) as FirmwareServiceAction.DownloadAndInstall
            assertEquals("" to "", bare.url to bare.checksum)
            // New names match only as written; other names and no name are Unknown.
            for (other in listOf(prefix + "checkupdates", "check-updates", "", null)) {
                assertSame(ServiceAction.Unknown, form(other, arrayOf()))
            }
        }
    }
}
