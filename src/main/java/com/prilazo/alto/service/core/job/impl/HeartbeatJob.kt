/*
 * Answers a firmware heartbeat action by calling the wake manager's wakeUp in a coroutine, then
 * logging that the wake command arrived.
 */
package com.prilazo.alto.service.core.job.impl

import com.prilazo.alto.service.actions.FirmwareServiceAction
import com.prilazo.alto.service.actions.ServiceAction
import com.prilazo.alto.service.component.logger.LoggerFactory
import com.prilazo.alto.service.component.manager.power.WakeManager
import com.prilazo.alto.service.core.job.CoroutineServiceJob

class HeartbeatJob(private val wakeManager: WakeManager) : CoroutineServiceJob() {
    override fun action(action: ServiceAction) {
        // Every other action type is ignored.
        if (action is FirmwareServiceAction.HeartBeat) {
            launch {
                wakeManager.wakeUp()
                LoggerFactory.getLogger(true, this).log(message = "Receive Wake Up command")
            }
        }
    }
}
