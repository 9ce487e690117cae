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
            if (file.exists()) {
                // Returns true even when the file is missing or pm reports an error; only a thrown
                // exception gives false.
                val process = runtime.exec("su $command ${file.path}")
                process.waitFor()
            }
            true
        } catch (exception: Exception) {
            false
        }
    }

}
