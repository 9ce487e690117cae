/*
 * Turns a server FirmwareResponse into a domain FirmwareEntity, substituting default-constructed
 * response objects for missing nested parts so mapping does not fail on nulls there. Release notes
 * supply text, version and model; download info supplies URL, size and checksum.
 */
package com.prilazo.alto.service.data.mapper

import com.prilazo.alto.service.data.remote.entities.fota.FirmwareDataResponse
import com.prilazo.alto.service.data.remote.entities.fota.FirmwareDownloadResponse
import com.prilazo.alto.service.data.remote.entities.fota.FirmwareResponse
import com.prilazo.alto.service.data.remote.entities.fota.ReleaseNotes
import com.prilazo.alto.service.domain.common.converter.Mapper
import com.prilazo.alto.service.domain.entities.fota.FirmwareDownloadEntity
import com.prilazo.alto.service.domain.entities.fota.FirmwareEntity
import com.prilazo.alto.service.domain.entities.fota.FirmwareModel

class FirmwareRemoteMapper : Mapper<FirmwareResponse, FirmwareEntity>() {
    override fun map(from: FirmwareResponse): FirmwareEntity {
        // A null data block becomes an empty FirmwareDataResponse, so the nested fields below take
        // its defaults.
        val data = from.data ?: FirmwareDataResponse()
        // Same fallback one level down: null release notes become an empty ReleaseNotes.
        val releaseNotes = data.releaseNotes ?: ReleaseNotes()
        return FirmwareEntity(
            releaseNotes = releaseNotes.content,
            version = releaseNotes.version,
            model = map(releaseNotes.model),
            downloadEntity = map(data.downloadInfo ?: FirmwareDownloadResponse())
        )
    }

    /**
     * Model text that equals no FirmwareModel title maps to FirmwareModel.Unknown.
     */
    private fun map(model: String?): FirmwareModel =
        FirmwareModel.values().firstOrNull { it.title == model } ?: FirmwareModel.Unknown

    private fun map(download: FirmwareDownloadResponse): FirmwareDownloadEntity =
        FirmwareDownloadEntity(
            url = download.deltaUrl,
            size = download.fileSize,
            md5sum = download.md5sum
        )

}
