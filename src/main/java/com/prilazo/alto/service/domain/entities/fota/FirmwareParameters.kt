/*
 * Use case parameters; the model is a raw string, not a FirmwareModel.
 */
package com.prilazo.alto.service.domain.entities.fota

import com.prilazo.alto.service.domain.common.usecase.UseCase

data class FirmwareParameters(val version: String, val model: String): UseCase.Params()
