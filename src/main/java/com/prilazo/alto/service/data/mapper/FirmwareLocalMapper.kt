/*
 * Converts provider firmware info into domain FirmwareData, keeping the version text and turning
 * the model string into a FirmwareModel constant.
 */
package com.prilazo.alto.service.data.mapper

import com.prilazo.alto.service.data.local.entities.firmware.FirmwareInformationData
import com.prilazo.alto.service.domain.common.converter.Mapper
import com.prilazo.alto.service.domain.entities.fota.FirmwareData
import com.prilazo.alto.service.domain.entities.fota.FirmwareModel

class FirmwareLocalMapper : Mapper<FirmwareInformationData, FirmwareData>() {
    override fun map(from: FirmwareInformationData): FirmwareData =
        FirmwareData(
            model = map(from.model),
            version = from.version
        )

    /**
     * Exact equality on title; text matching no title, such as a different letter case, falls back
     * to FirmwareModel.Unknown.
     */
    private fun map(model: String): FirmwareModel =
        FirmwareModel.values().firstOrNull { it.title == model } ?: FirmwareModel.Unknown
}
