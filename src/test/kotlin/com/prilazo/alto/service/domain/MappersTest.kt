/*
 * Checks the mappers from data to domain types: FirmwareLocalMapper and FirmwareRemoteMapper both
 * turn a model title into a FirmwareModel, and UpgradeToEntity turns OTA Data items into
 * UpgradeData. A title maps only on an exact match, letter case and hyphen included; anything
 * else, the empty string too, becomes FirmwareModel.Unknown. Answers built only from defaults
 * still map, to empty strings, Unknown and a default FirmwareDownloadEntity.
 */
package com.prilazo.alto.service.domain

import com.prilazo.alto.service.data.local.entities.firmware.FirmwareInformationData
import com.prilazo.alto.service.data.mapper.FirmwareLocalMapper
import com.prilazo.alto.service.data.mapper.FirmwareRemoteMapper
import com.prilazo.alto.service.data.mapper.UpgradeToEntity
import com.prilazo.alto.service.data.remote.entities.fota.FirmwareDataResponse
import com.prilazo.alto.service.data.remote.entities.fota.FirmwareDownloadResponse
import com.prilazo.alto.service.data.remote.entities.fota.FirmwareResponse
import com.prilazo.alto.service.data.remote.entities.fota.ReleaseNotes
import com.prilazo.alto.service.data.remote.entities.ota.Data
import com.prilazo.alto.service.domain.entities.fota.FirmwareData
import com.prilazo.alto.service.domain.entities.fota.FirmwareDownloadEntity
import com.prilazo.alto.service.domain.entities.fota.FirmwareEntity
import com.prilazo.alto.service.domain.entities.fota.FirmwareModel
import com.prilazo.alto.service.domain.entities.upgrade.UpgradeData
import org.junit.Assert.assertEquals
import org.junit.Test

class MappersTest {
    @Test
    fun modelsMapByTheirExactTitleAndAnythingElseIsUnknown() {
        val local = FirmwareLocalMapper()
        assertEquals(FirmwareData("3-10", FirmwareModel.ALTO_8175), local.map(FirmwareInformationData("3-10", "ALTO-8175")))
        assertEquals(FirmwareModel.ALTO_8135, local.map(FirmwareInformationData("1-0", "ALTO-8135")).model)
        // Lower case, an underscore in place of the hyphen, and an empty title all give Unknown.
        for (model in listOf("alto-8175", "ALTO_8175", "")) {
            assertEquals(FirmwareModel.Unknown, local.map(FirmwareInformationData("1-0", model)).model)
        }
        val remote = FirmwareRemoteMapper()
        val notes = ReleaseNotes(content = "Fixes", version = "3-11", model = "ALTO-8135")
        val download = FirmwareDownloadResponse("http://h/f.zip", 42L, "abc")
        // The release notes give the content, version and model, and the download response is
        // copied field by field into FirmwareDownloadEntity.
        assertEquals(
            FirmwareEntity("Fixes", "3-11", FirmwareModel.ALTO_8135, FirmwareDownloadEntity("http://h/f.zip", 42L, "abc")),
            remote.map(FirmwareResponse(FirmwareDataResponse(notes, download))),
        )
        // With only release notes and a default download, an unknown title "X" still maps, to
        // Unknown.
        assertEquals(FirmwareModel.Unknown, remote.map(FirmwareResponse(FirmwareDataResponse(notes.copy(model = "X")))).model)
    }

    @Test
    fun bareAnswersStillMap() {
        assertEquals(
            FirmwareEntity("", "", FirmwareModel.Unknown, FirmwareDownloadEntity()),
            FirmwareRemoteMapper().map(FirmwareResponse()),
        )
        assertEquals(
            listOf(UpgradeData("com.a", "http://h/a.apk", "1.2"), UpgradeData()),
            UpgradeToEntity().map(listOf(Data("http://h/a.apk", "1.2", "com.a"), Data())),
        )
    }
}
