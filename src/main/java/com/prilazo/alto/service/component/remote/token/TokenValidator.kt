/*
 * Contract for checking, reading and obtaining a usable auth token.
 */
package com.prilazo.alto.service.component.remote.token

interface TokenValidator {
    fun validateToken(): Boolean
    fun fetchToken(): String?
    fun getValidToken(): String?
    fun getToken():String
}
