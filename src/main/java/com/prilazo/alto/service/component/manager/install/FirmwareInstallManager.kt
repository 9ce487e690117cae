/*
 * Hands a firmware file to Android's RecoverySystem, which reboots the device into recovery to
 * apply it; a null file is ignored.
 */
package com.prilazo.alto.service.component.manager.install

import android.content.Context
import android.os.RecoverySystem
import com.prilazo.alto.service.domain.component.manager.install.InstallManager
import java.io.File

/**
 * Implementation of the [InstallManager] for Firmware file.
 */
class FirmwareInstallManager(private val context: Context) : InstallManager {

    override fun startInstall(file: File?) {
        file?.let {
            RecoverySystem.installPackage(context, it)
        }
    }

}
