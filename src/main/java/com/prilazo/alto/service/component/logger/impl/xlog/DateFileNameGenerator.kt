package com.prilazo.alto.service.component.logger.impl.xlog

import com.elvishew.xlog.printer.file.naming.FileNameGenerator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFileNameGenerator : FileNameGenerator {

    /**
     * One format per thread, as SimpleDateFormat is not thread-safe.
     */
    private var localDateFormat = object : ThreadLocal<SimpleDateFormat>() {
        // Each thread lazily gets its own instance on its first get().
        override fun initialValue(): SimpleDateFormat {
            // The pattern uses a 24-hour clock, so each hour of the day has its own name.
            return SimpleDateFormat("yyyy-MM-dd-HH", Locale.US)
        }
    }

    private val prefix = "Service_"

    /**
     * Returning true makes the file printer ask for a name again as time passes, so a new hour
     * starts a new file.
     */
    override fun isFileNameChangeable(): Boolean {
        return true
    }

    override fun generateFileName(
        logLevel: Int,
        timestamp: Long
    ): String {
        val date = localDateFormat.get()!!
        // The zone is read again on each call, so a change to the device zone applies to the next
        // name.
        date.timeZone = TimeZone.getDefault()
        return prefix + date.format(Date(timestamp))
    }

}
