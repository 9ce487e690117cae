/*
 * Runs DefaultApplicationManager on Robolectric's package manager, with packages added through its
 * shadow. verifyVersion(version, packageName) is true when the installed version is at least the
 * given one, compared part by part on the dots. GetAvailableUpgradesUseCase keeps an offered app
 * only when it is missing or older than offered and its link is not blank.
 */
package com.prilazo.alto.service.domain

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.prilazo.alto.service.component.manager.applications.DefaultApplicationManager
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.entities.upgrade.UpgradeData
import com.prilazo.alto.service.domain.repository.OTARepository
import com.prilazo.alto.service.domain.usecase.ota.GetAvailableUpgradesUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstalledVersionTest {
    @After
    fun stop() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()
    private val manager = DefaultApplicationManager(app)

    private fun install(packageName: String, version: String?) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName; versionName = version; applicationInfo = ApplicationInfo() })

    @Test
    fun theInstalledVersionIsComparedPartByPart() {
        install("a.b", "1.10.2")
        install("no.digits", "beta")
        // Comparing 1.10.2 with 1.9 gives 10 > 9 in the second part, so it passes, though as text
        // "1.10" sorts before "1.9".
        assertTrue(manager.verifyVersion("1.9", "a.b"))
        assertTrue(manager.verifyVersion("1.10.2", "a.b"))
        assertFalse(manager.verifyVersion("1.10.3", "a.b"))
        assertFalse(manager.verifyVersion("2.0.0", "a.b"))
        // The installed "beta" has no digits; against "1.0" it fails, and it passes only against
        // the same string.
        assertFalse(manager.verifyVersion("1.0", "no.digits"))
        assertTrue(manager.verifyVersion("beta", "no.digits"))
        // A package that is not installed gives false.
        assertFalse(manager.verifyVersion("0.1", "not.installed"))
    }

    @Test
    fun upgradesKeepAppsThatAreMissingOrOlderAndHaveALink() = runBlocking {
        // Against an offered 1.0, "newer" and "equal" are dropped and "older" (0.9) is kept;
        // "blank" is not installed but is dropped for its blank link.
        install("newer", "2.0")
        install("equal", "1.0")
        install("older", "0.9")
        val offered = listOf(
            UpgradeData("newer", "http://h/newer.apk", "1.0"),
            UpgradeData("equal", "http://h/equal.apk", "1.0"),
            UpgradeData("older", "http://h/older.apk", "1.0"),
            UpgradeData("missing", "http://h/missing.apk", "1.0"),
            UpgradeData("blank", " ", "1.0"),
        )
        val repository = object : OTARepository {
            override suspend fun fetchAvailableApps(): Either<Failure, List<UpgradeData>> = Either.Right(offered)
        }
        val result = GetAvailableUpgradesUseCase(repository, manager).execute()
        // The kept apps stay in their offered order, and each id is its package name.
        assertEquals(listOf("older", "missing"), (result as Either.Right).success.map { it.id })
    }
}
