/*
 * Sends each request to the host of the base URL that the provider returns for that request's URL.
 * Scheme, port, path and query stay as they were.
 */
package com.prilazo.alto.service.component.remote.configuration.interceptor

import android.net.Uri
import com.prilazo.alto.service.component.remote.url.UrlProviders
import okhttp3.Interceptor
import okhttp3.Response

class HostSelectionInterceptor(private val serverUrlProvider: UrlProviders) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val validUrl = Uri.parse(serverUrlProvider.getBaseUrl(original.url().toString()))
        val newHost = validUrl.host

        // A base URL that parses without a host, such as a relative string, leaves the request
        // untouched.
        return if (newHost != null) {
            val url = original.url().newBuilder().host(newHost).build()

            val request =
                original.newBuilder()
                    .url(url)
                    .build()

            chain.proceed(request)
        } else {
            chain.proceed(original)
        }
    }
}
