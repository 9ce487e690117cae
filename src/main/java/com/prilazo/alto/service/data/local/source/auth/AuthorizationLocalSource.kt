/*
 * Exposes stored fota, token and uuid strings as read-only properties.
 */
package com.prilazo.alto.service.data.local.source.auth

import com.prilazo.alto.service.domain.source.Source

interface AuthorizationLocalSource : Source {
    val fota: String
    val token: String
    val uuid: String
}
