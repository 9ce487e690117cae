/*
 * Mutable token holder; expiredData defaults to zero when not given.
 */
package com.prilazo.alto.service.domain.entities.auth

data class TokenEntity(
    var token: String,
    var expiredData: Long = 0
)
