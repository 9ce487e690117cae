/*
 * Gives a fixed log folder path under shared storage, and builds a new File on each read.
 */
package com.prilazo.alto.service.component.logger.impl.xlog

import java.io.File

object LauncherFileManager {
    val logFolder: File
        get() = File("/storage/emulated/0/Android/data/com.prilazo.alto.launcher/files/Documents/log/logs")
}
