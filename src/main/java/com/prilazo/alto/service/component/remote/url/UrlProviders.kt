package com.prilazo.alto.service.component.remote.url

interface UrlProviders {
    /**
     * The base URL that a request to path goes to.
     */
    fun getBaseUrl(path: String): String
}
