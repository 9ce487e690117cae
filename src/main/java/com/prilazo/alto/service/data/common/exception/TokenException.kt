/*
 * Throwable for a rejected token, with a fixed default message.
 */
package com.prilazo.alto.service.data.common.exception

class TokenException(override val message: String = INVALID) : Throwable(message) {
    companion object {
        private const val INVALID = "Invalid token"
    }
}
