/*
 * Contract to start installing a file; the parameter accepts null.
 */
package com.prilazo.alto.service.domain.component.manager.install

import com.prilazo.alto.service.domain.common.manager.Manager
import java.io.File

interface InstallManager : Manager {
    fun startInstall(file: File?)
}
