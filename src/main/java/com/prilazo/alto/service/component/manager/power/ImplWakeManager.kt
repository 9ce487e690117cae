/*
 * Holds a partial wake lock between acquire and release calls, and runs a WakeUpAction on the IO
 * dispatcher. The PowerManager and the lock are each fetched lazily on first use; if the service
 * is missing, acquire and release do nothing.
 */
package com.prilazo.alto.service.component.manager.power

import android.content.Context
import android.os.PowerManager
import androidx.core.content.ContextCompat
import com.prilazo.alto.service.core.root.wake.WakeUpAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of the [WakeManager].
 */
class ImplWakeManager(
    context: Context
) : WakeManager {

    private val powerManager: PowerManager? by lazy {
        ContextCompat.getSystemService(context, PowerManager::class.java)
    }

    private val wakeLock by lazy {
        powerManager?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG)
    }

    override fun acquire() {
        // No timeout is given, so the lock stays held until release is called.
        wakeLock?.acquire()
    }

    override fun release() {
        wakeLock?.release()
    }

    override suspend fun wakeUp() {
        withContext(Dispatchers.IO) {
            WakeUpAction().invoke()
        }
    }

    companion object {
        const val TAG = "wake_manager"
    }
}
