/*
 * Serializable app link, version and package name; any field missing from the input decodes as
 * null instead of failing.
 */
package com.prilazo.alto.service.data.remote.entities.ota

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val appLink: String? = null,
    val appVersion: String? = null,
    val packageName: String? = null
)
