/*
 * Declares one accessor that returns firmware information data to callers.
 */
package com.prilazo.alto.service.data.component

import com.prilazo.alto.service.data.local.entities.firmware.FirmwareInformationData

interface FirmwareProvider {

  fun getFirmwareInformationData(): FirmwareInformationData
}
