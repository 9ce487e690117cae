/*
 * Wakes the screen by starting a su shell and writing the key event command to its input. It
 * returns true once that shell exits, and false if starting it or writing throws.
 */
package com.prilazo.alto.service.core.root.wake

import com.prilazo.alto.service.core.root.BaseRootAction
import java.nio.charset.Charset
import kotlinx.coroutines.withContext

class WakeUpAction : BaseRootAction<Boolean>() {

    override val command: String
        get() = "input keyevent KEYCODE_WAKEUP"

    override suspend fun invoke(): Boolean = withContext(dispatcher) {
        try {
            val process = runtime.exec("su")
            // Closing the stream ends the shell's input, so the shell runs the command and exits,
            // and waitFor can return.
            process.outputStream.use { output ->
                output.write(
                    command.toByteArray(
                        Charset.forName("ASCII")
                    )
                )
            }
            process.waitFor()
            true
        } catch (exception: Exception) {
            false
        }
    }

}
