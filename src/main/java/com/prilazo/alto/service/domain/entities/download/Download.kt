/*
 * Immutable pair of an identifier and the URL it refers to.
 */
package com.prilazo.alto.service.domain.entities.download

data class Download(
    val id: String,
    val url: String
)
