/*
 * Sets up the global XLog so that logs go both to logcat and to hourly named files in the
 * launcher's log folder. init builds a configuration with all levels, the tag "AltoService",
 * thread info and borders. It then builds a file printer whose file names come from
 * DateFileNameGenerator and whose files are capped by size.
 */
package com.prilazo.alto.service.component.logger.impl.xlog

import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.flattener.ClassicFlattener
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.Printer
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2

class XLoggerInitializer {
    fun init() {
        val directory = LauncherFileManager.logFolder
        val config = LogConfiguration.Builder()
            .logLevel(LogLevel.ALL)
            .tag("AltoService")
            .enableThreadInfo()
            .enableBorder()
            .build()
        val androidPrinter: Printer = AndroidPrinter(true)
        val filePrinter: Printer = FilePrinter
            .Builder(directory.absolutePath)
            .fileNameGenerator(DateFileNameGenerator())
            .backupStrategy(FileSizeBackupStrategy2(
                MAX_FILE_SIZE,
                0
            ))
            .flattener(ClassicFlattener())
            .build()
        XLog.init(config, filePrinter, androidPrinter)
    }

    companion object {
        /**
         * 1024 × 1024 = 1,048,576 bytes per log file before the backup strategy acts.
         */
        private const val MAX_FILE_SIZE = 1024L * 1024L
    }
}
