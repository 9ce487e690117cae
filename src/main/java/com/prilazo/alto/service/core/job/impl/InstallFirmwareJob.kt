/*
 * Turns a firmware install action into an install run by wrapping the action's file path in a File
 * and passing it to the install manager.
 */
package com.prilazo.alto.service.core.job.impl

import com.prilazo.alto.service.actions.FirmwareServiceAction
import com.prilazo.alto.service.actions.ServiceAction
import com.prilazo.alto.service.core.job.ServiceJob
import com.prilazo.alto.service.domain.component.manager.install.InstallManager

import java.io.File

class InstallFirmwareJob(private val manager: InstallManager) : ServiceJob {
    override var isLoading: Boolean = false
    override fun action(action: ServiceAction) {
        // Other action types are ignored.
        if (action is FirmwareServiceAction.Install) {
            install(action.filePath)
        }
    }

    private fun install(path: String) {
        manager.startInstall(File(path))
    }
}
