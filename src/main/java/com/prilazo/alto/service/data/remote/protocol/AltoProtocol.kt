/*
 * Declares suspend Retrofit calls for OTA data and firmware info; each returns the raw Response so
 * callers can inspect the status and body themselves.
 */
package com.prilazo.alto.service.data.remote.protocol

import com.prilazo.alto.service.data.remote.entities.fota.FirmwareRequest
import com.prilazo.alto.service.data.remote.entities.fota.FirmwareResponse
import com.prilazo.alto.service.data.remote.entities.ota.OTAResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AltoProtocol {

    @GET("api/ota")
    suspend fun fetchOTA(): Response<OTAResponse>

    /**
     * The leading slash resolves against the host root, not against any path in the base URL.
     */
    @POST("/api/fota")
    suspend fun getFirmwareInfo(@Body data: FirmwareRequest): Response<FirmwareResponse>
}
