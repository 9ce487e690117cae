/*
 * All three fields have defaults, so the entity can be built with no arguments.
 */
package com.prilazo.alto.service.domain.entities.fota

data class FirmwareDownloadEntity(val url: String = "", val size: Long = 0L, val md5sum: String = "")
