/*
 * Checks the tag that AndroidLoggerConfiguration builds from an object, a string or nothing, and
 * that a disabled configuration silences both AndroidLogger and XLogger.
 */
package com.prilazo.alto.service.component

import com.prilazo.alto.service.arch.logger.Level
import com.prilazo.alto.service.component.logger.configuration.AndroidLoggerConfiguration
import com.prilazo.alto.service.component.logger.impl.AndroidLogger
import com.prilazo.alto.service.component.logger.impl.xlog.XLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoggingTest {
    /**
     * Outer and Inner give one and two levels of nesting for the tag checks.
     */
    class Outer {
        class Inner
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun tagsAreTheAppNameAndTheClassWithoutItsLastNestedPart() {
        // The tag is the app prefix plus the class name without its last nested part: for
        // Outer.Inner only Inner is dropped, which leaves LoggingTest$Outer, and for Outer the
        // Outer part goes.
        assertEquals("AltoService LoggingTest", AndroidLoggerConfiguration(this).className)
        assertEquals("AltoService LoggingTest\$Outer", AndroidLoggerConfiguration(Outer.Inner()).className)
        assertEquals("AltoService LoggingTest", AndroidLoggerConfiguration(Outer()).className)
        // A string becomes the tag name itself, no argument names the configuration's own class,
        // and copy can replace the name.
        assertEquals("AltoService tag", AndroidLoggerConfiguration("tag").className)
        assertEquals("AltoService AndroidLoggerConfiguration", AndroidLoggerConfiguration().className)
        assertEquals("AltoService other", AndroidLoggerConfiguration("tag").copy(className = "other").className)
    }

    @Test
    fun aDisabledConfigurationLogsNothing() {
        val enabled = AndroidLoggerConfiguration("on", isEnabled = true)
        val disabled = enabled.copy(isEnabled = false)
        ShadowLog.clear()
        AndroidLogger(disabled).log(Level.Error, "hidden")
        XLogger(disabled).log(Level.Error, "hidden")
        // A configuration passed with the call wins over the logger's own, so an enabled logger
        // stays silent when given a disabled one.
        AndroidLogger(enabled).log(Level.Error, "hidden", configuration = disabled)
        assertTrue(ShadowLog.getLogs().none { "hidden" in it.msg })
        // A null message is logged as Empty under the configuration's tag.
        AndroidLogger(enabled).log(Level.Warning, null)
        XLogger(enabled).log(Level.Info, "shown")
        assertTrue(ShadowLog.getLogsForTag("AltoService on").any { it.msg == "Empty" })
        assertTrue(ShadowLog.getLogs().any { "shown" in it.msg })
    }
}
