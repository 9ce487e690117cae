/*
 * Checks ImplUpgradeManager.downloadAndInstall with a fake DownloadFileManager that writes one
 * file per id and reports only "broken" as failed. Installs go to the fake InstallManager while su
 * refuses, and through su's pm install when it is allowed. The log file named by SU_LOG records
 * the su commands, and the .deny file beside it switches root off. allowRoot deletes that file
 * after each test, so every test starts with root allowed. The second test checks the boolean that
 * InstallRootAction returns.
 */
package com.prilazo.alto.service.component

import com.prilazo.alto.service.component.manager.upgrade.ImplUpgradeManager
import com.prilazo.alto.service.core.root.install.InstallRootAction
import com.prilazo.alto.service.domain.component.manager.download.DownloadFileManager
import com.prilazo.alto.service.domain.component.manager.install.InstallManager
import com.prilazo.alto.service.domain.entities.download.Download
import com.prilazo.alto.service.domain.entities.download.DownloadResult
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** Runs with stubs/bin/su first on the PATH (pom.xml), which refuses while SU_LOG.deny exists. */
class UpgradeManagerTest {
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * System.getenv gives null when SU_LOG is unset, and File(null) throws, so every test needs
     * that variable.
     */
    private val suLog = File(System.getenv("SU_LOG"))
    private val suDenied = File(suLog.path + ".deny")
    private val installed = mutableListOf<String>()
    /**
     * The ids are listed in an order other than the expected install order, so the assertions test
     * the reordering; "broken" is the one download that fails.
     */
    private val ids = listOf("com.prilazo.alto.service", "com.prilazo.alto.launcher", "broken", "com.example.player")

    /**
     * Lazy, so the temp rule is already set up when the fake writes into temp.root.
     */
    private val manager by lazy {
        val downloads = object : DownloadFileManager {
            override suspend fun downloadFile(model: Download) = error("not called")
            override suspend fun downloadFile(model: Array<Download>) =
                model.map { DownloadResult(it.id, File(temp.root, it.id).apply { writeText(it.id) }, it.id != "broken") }
        }
        val installer = object : InstallManager {
            override fun startInstall(file: File?) {
                // Only the file name is kept, and it equals the id because the fake download names
                // each file after its id.
                installed += file!!.name
            }
        }
        ImplUpgradeManager(downloads, installer)
    }

    @After
    fun allowRoot() {
        suDenied.delete()
    }

    @Test
    fun failedDownloadsAreDroppedAndTheLauncherThenTheServiceAreInstalledLast() = runBlocking {
        // The failed "broken" is dropped; the other app comes first, then the launcher, with the
        // service last.
        val order = listOf("com.example.player", "com.prilazo.alto.launcher", "com.prilazo.alto.service")
        suDenied.createNewFile()
        manager.downloadAndInstall(ids.map { Download(it, "http://h/$it.apk") }.toTypedArray())
        assertEquals(order, installed)

        // With root, the same files go through "su -c pm install -r" in the same order.
        suDenied.delete()
        // Deleting the log drops the commands from the first run, so only lines from the second
        // run are read.
        suLog.delete()
        installed.clear()
        manager.downloadAndInstall(ids.map { Download(it, "http://h/$it.apk") }.toTypedArray())
        // With root, nothing reaches InstallManager; instead each "pm install -r" line in the su
        // log gives the installed path as its last space-separated word.
        assertEquals(emptyList<String>(), installed)
        assertEquals(order, suLog.readLines().filter { it.startsWith("pm install -r") }.map { File(it.substringAfterLast(' ')).name })
    }

    @Test
    fun aRootInstallFailsForAMissingFileOrACommandThatFails() = runBlocking {
        val apk = File(temp.root, "app.apk").apply { writeText("apk") }
        // Succeeds for an existing file with root; fails for a missing file even with root, and
        // for an existing file once su refuses.
        assertTrue(InstallRootAction(apk)())
        assertFalse(InstallRootAction(File(temp.root, "missing.apk"))())
        suDenied.createNewFile()
        assertFalse(InstallRootAction(apk)())
    }
}
