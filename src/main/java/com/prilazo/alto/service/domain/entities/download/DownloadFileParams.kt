/*
 * Use-case parameters naming a source URL and a destination File.
 */
package com.prilazo.alto.service.domain.entities.download

import com.prilazo.alto.service.domain.common.usecase.UseCase
import java.io.File

data class DownloadFileParams(val url: String, val destination: File): UseCase.Params()
