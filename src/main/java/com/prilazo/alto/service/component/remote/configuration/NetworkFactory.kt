/*
 * Builds Retrofit services that parse JSON with kotlinx.serialization over an OkHttp client. The
 * connect, read and write timeouts all take the configuration's single value, and the interceptor
 * factory supplies both the application interceptors and the network interceptors.
 */
package com.prilazo.alto.service.component.remote.configuration

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object NetworkFactory {
    /**
     * ignoreUnknownKeys lets answers carry fields that the entity classes do not declare, instead
     * of failing the parse.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * A Retrofit service on the configuration's base URL, through an OkHttp client with the
     * factory's interceptors and the configuration's timeout in milliseconds.
     */
    fun <T> createService(service: Class<T>, configuration: Configuration, factory: InterceptorFactory): T {
        val client = OkHttpClient.Builder()
            .connectTimeout(configuration.timeout, TimeUnit.MILLISECONDS)
            .readTimeout(configuration.timeout, TimeUnit.MILLISECONDS)
            .writeTimeout(configuration.timeout, TimeUnit.MILLISECONDS)
            .apply {
                factory.interceptors.forEach { addInterceptor(it) }
                factory.networkInterceptors.forEach { addNetworkInterceptor(it) }
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(configuration.serverUrlProvider.getBaseUrl(""))
            .client(client)
            .addConverterFactory(json.asConverterFactory(MediaType.get("application/json")))
            .build()
            .create(service)
    }
}
