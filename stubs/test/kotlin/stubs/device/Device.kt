/*
 * Device stand-in: the start command. It starts Alto Service under Robolectric on StandInDevice and
 * sends it one action, printing what the device sees as it happens, then exits by itself.
 * Arguments: SETTINGS_FILE [ACTION] [name=value ...] [--setting=value ...]: name=value are the
 * action's extras, --setting=value overrides a line of the settings file (README.md,
 * stubs/device.properties). Run through stubs/device.sh.
 */
package stubs.device

import java.io.File
import java.util.Properties
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

object Device {
    const val ARGUMENTS = "stubs.device.arguments"

    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        System.setProperty(ARGUMENTS, args.joinToString("\n"))
        val result = JUnitCore.runClasses(DeviceRun::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRecoverySystem::class])
class DeviceRun {
    @Test
    fun run() {
        val args = System.getProperty(Device.ARGUMENTS).split("\n")
        val settings = Properties().apply { File(args[0]).reader().use { load(it) } }
            .entries.associate { it.key.toString() to it.value.toString().trim() } +
            args.filter { it.startsWith("--") && "=" in it }
                .associate { it.removePrefix("--").substringBefore("=") to it.substringAfter("=") }
        val seconds = settings["seconds"]?.toLong() ?: 20L
        val extras = args.drop(2).filter { "=" in it && !it.startsWith("--") }
            .associate { it.substringBefore("=") to it.substringAfter("=") }
        val device = StandInDevice(settings) { println("[device] $it") }.prepare()
        try {
            device.startService()
            println("[device] launcher heartbeat worker running")
            args.getOrNull(1)?.takeIf { !it.startsWith("--") && "=" !in it }?.let { device.send(it, extras, settings["send"] == "message") }
            device.runUntil(seconds * 1000)
        } finally {
            device.stop()
        }
        println("[device] service stopped after $seconds s")
    }
}
