/*
 * Models a firmware response: an optional payload plus an error code and message, which are also
 * handed to BaseResponse.
 */
package com.prilazo.alto.service.data.remote.entities.fota

import com.prilazo.alto.service.data.remote.entities.common.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a field is absent, data decodes as null, code as 0 and message as empty; code is read from
 * the key error_code.
 */
@Serializable
data class FirmwareResponse(
    val data: FirmwareDataResponse? = null,
    @SerialName("error_code") override val code: Int = 0,
    override val message: String = ""
) : BaseResponse(code, message)
