/*
 * Builds firmware information from two system properties, reading them afresh on each call.
 */
package com.prilazo.alto.service.component.provider.firmware

import android.os.SystemProperties

import com.prilazo.alto.service.data.component.FirmwareProvider
import com.prilazo.alto.service.data.local.entities.firmware.FirmwareInformationData

class ImplFirmwareProvider: FirmwareProvider {

    companion object {
        const val VERSION = "ro.fota.version"
        const val DEVICE = "ro.fota.device"
    }

    override fun getFirmwareInformationData(): FirmwareInformationData {
        // An unset property yields the empty default rather than null; the device property fills
        // the model field.
        val version = SystemProperties.get(VERSION, "")
        val device = SystemProperties.get(DEVICE, "")
        return FirmwareInformationData(
            version = version,
            model = device
        )
    }
}
