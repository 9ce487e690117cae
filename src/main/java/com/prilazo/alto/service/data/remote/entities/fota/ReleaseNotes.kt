/*
 * Serializable release-note record; any field missing from the input decodes as an empty string.
 */
package com.prilazo.alto.service.data.remote.entities.fota

import kotlinx.serialization.Serializable

@Serializable
data class ReleaseNotes(
    val content: String = "",
    val publishDate: String = "",
    val version: String = "",
    val model: String = ""
)
