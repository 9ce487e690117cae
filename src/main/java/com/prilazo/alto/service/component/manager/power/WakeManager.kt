package com.prilazo.alto.service.component.manager.power

import com.prilazo.alto.service.domain.common.manager.Manager

/**
 * Manager used to wake up the devices.
 */
interface WakeManager : Manager {

    /**
     * Acquire a [PowerManager.WakeLock].
     */
    fun acquire()

    /**
     * Release a [PowerManager.WakeLock].
     */
    fun release()

    /**
     * Wake up the devices.
     */
    suspend fun wakeUp()

}
