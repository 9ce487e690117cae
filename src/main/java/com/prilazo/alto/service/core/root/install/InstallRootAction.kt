package com.prilazo.alto.service.core.root.install

import com.prilazo.alto.service.core.root.BaseRootAction
import java.io.File
import kotlinx.coroutines.withContext

class InstallRootAction(private val file: File)
    : BaseRootAction<Boolean>() {

    override val command: String
        get() = "-c pm install -r"

    override suspend fun invoke(): Boolean = withContext(dispatcher) {
        try {
            // A missing file, a command that exits with an error or a thrown exception gives false.
            if (file.exists()) {
                val process = runtime.exec("su $command ${file.path}")
                process.waitFor() == 0
            } else {
                false
            }
        } catch (exception: Exception) {
            false
        }
    }

}
