/*
 * Calls wakeUp on the owner's actions on the IO dispatcher, then logs that a wake-up command was
 * received.
 */
package app.download

import app.logging.logEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WakeUpJob(
    private val owner: ActionStore
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { owner.actions.wakeUp() }
        logEvent(scope, "Receive Wake Up command")
    }
}
