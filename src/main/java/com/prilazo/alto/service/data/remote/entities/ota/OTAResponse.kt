/*
 * Holds the OTA endpoint's reply, passing code and message up to BaseResponse.
 */
package com.prilazo.alto.service.data.remote.entities.ota

import com.prilazo.alto.service.data.remote.entities.common.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OTAResponse(
    val data: List<Data>? = null,
    @SerialName("error_code")
    override val code: Int = 0,
    override val message: String = ""
): BaseResponse(code, message)
