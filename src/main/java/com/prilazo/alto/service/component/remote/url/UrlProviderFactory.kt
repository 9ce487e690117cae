/*
 * Picks a base URL for each request path. Paths containing "fota", matched case-sensitively, use
 * the fota provider; all others use the base provider.
 */
package com.prilazo.alto.service.component.remote.url

class UrlProviderFactory(private val fotaUrlProvider: FotaUrlProvider, private val baseUrlProvider: BaseUrlProvider): UrlProviders {
    override fun getBaseUrl(path: String): String {
        return if(path.contains("fota",false)) fotaUrlProvider.baseUrl else baseUrlProvider.baseUrl
    }
}
