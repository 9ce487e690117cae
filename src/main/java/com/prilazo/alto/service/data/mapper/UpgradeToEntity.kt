/*
 * Maps a remote upgrade Data record to UpgradeData, using package name as id and app link as url,
 * and replacing each null with an empty string.
 */
package com.prilazo.alto.service.data.mapper

import com.prilazo.alto.service.data.remote.entities.ota.Data
import com.prilazo.alto.service.domain.common.converter.Mapper
import com.prilazo.alto.service.domain.entities.upgrade.UpgradeData

class UpgradeToEntity: Mapper<Data, UpgradeData>() {
    override fun map(from: Data): UpgradeData {
        return UpgradeData(
            id = from.packageName ?: "",
            url = from.appLink ?: "",
            version = from.appVersion ?: ""
        )
    }
}
