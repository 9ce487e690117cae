/*
 * A worker job that sends the heartbeat action by starting its service intent as the system user.
 */
package com.prilazo.alto.service.component.manager.worker.ping

import android.content.Context
import android.os.UserHandle

import com.prilazo.alto.service.component.service.HeartEventAction
import com.prilazo.alto.service.domain.common.entities.OperationStatus
import com.prilazo.alto.service.domain.component.worker.WorkerJob

class HeartbeatJob(private val context: Context): WorkerJob<OperationStatus> {
    override suspend fun execute(): OperationStatus {
        val intent = HeartEventAction.intent()
        context.startServiceAsUser(intent, UserHandle.SYSTEM)
        // Success is returned unconditionally; the outcome of startServiceAsUser is never
        // inspected.
        return OperationStatus.SUCCESS
    }
}
