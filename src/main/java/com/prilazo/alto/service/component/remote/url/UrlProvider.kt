/*
 * Exposes one base URL; DEFAULT_URL is the shared fallback host.
 */
package com.prilazo.alto.service.component.remote.url

interface UrlProvider {
    val baseUrl: String
    companion object{
        const val DEFAULT_URL = "https://service-host.example/"
    }
}
