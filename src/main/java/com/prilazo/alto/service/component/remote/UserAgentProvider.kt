/*
 * Computes one User-Agent string from build version values and device details at construction,
 * then reuses it.
 */
package com.prilazo.alto.service.component.remote

import com.prilazo.alto.service.BuildConfig
import com.prilazo.alto.service.component.device.DeviceInfo

class UserAgentProvider(deviceInfo: DeviceInfo) {

    val userAgent: String =
        PATTERN.format(
            BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE,
            deviceInfo.manufacturer,
            deviceInfo.model,
            deviceInfo.systemVersion
        )

    companion object {
        // Version 1.2, code 12, maker M, model X and Android 14 give "Service/1.2/12 (Device: M X;
        // Android 14)".
        private const val PATTERN = "Service/%s/%s (Device: %s %s; Android %s)"
    }
}
