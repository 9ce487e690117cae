/*
 * Checks the headers of requests made through a NetworkFactory service and where they go, and how
 * the URL providers choose between the base and FOTA settings and fall back to the default.
 */
package com.prilazo.alto.service.component

import com.prilazo.alto.service.BoxInfo
import com.prilazo.alto.service.component.remote.UserAgentProvider
import com.prilazo.alto.service.component.remote.configuration.Configuration
import com.prilazo.alto.service.component.remote.configuration.InterceptorFactory
import com.prilazo.alto.service.component.remote.configuration.NetworkFactory
import com.prilazo.alto.service.component.remote.token.TokenValidator
import com.prilazo.alto.service.component.remote.url.BaseUrlProvider
import com.prilazo.alto.service.component.remote.url.FotaUrlProvider
import com.prilazo.alto.service.component.remote.url.UrlProvider
import com.prilazo.alto.service.component.remote.url.UrlProviderFactory
import com.prilazo.alto.service.data.local.entities.device.SharedDeviceEntity
import com.prilazo.alto.service.data.local.source.settings.DeviceLocalSource
import com.prilazo.alto.service.data.remote.protocol.RetrofitProtocol
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestsTest {
    /**
     * Both URLs are mutable, so one test can change them between lookups.
     */
    private class Settings(override var baseURL: String, override var fotaURL: String) : DeviceLocalSource {
        override val uuid = ""
        override suspend fun loadGlobalEntity() = SharedDeviceEntity()
    }

    private val server = MockWebServer().apply { start() }
    /**
     * The token validator reads this field on each call, so changing it between requests changes
     * the Authorization header.
     */
    private var token = ""

    @After
    fun stop() {
        server.shutdown()
        stopKoin()
    }

    @Test
    fun requestsCarryTheUserAgentTheTokenWhenThereIsOneAndGoToTheHostOfTheirPath() {
        // The base URL names another port: only the host of the chosen URL is taken.
        val settings = Settings("http://127.0.0.1:1/", "http://localhost:2/")
        val configuration = Configuration.AuthorizedConfiguration(
            UrlProviderFactory(FotaUrlProvider(settings), BaseUrlProvider(settings)),
            object : TokenValidator {
                override fun validateToken() = true
                override fun fetchToken() = null
                override fun getValidToken() = token
                override fun getToken() = token
            },
        )
        val protocol = NetworkFactory.createService(
            RetrofitProtocol::class.java, configuration, InterceptorFactory(configuration, UserAgentProvider(BoxInfo)),
        )
        // OkHttp sets a User-Agent of its own, which the app's replaces.
        fun get(path: String) = server.enqueue(MockResponse()).also {
            // Each call enqueues one empty answer, requests the path on the mock server and closes
            // the body, so takeRequest returns exactly that request.
            runBlocking { protocol.downloadFile(server.url(path).toString()).body()?.close() }
        }.let { server.takeRequest() }

        // A blank token counts as no token, so no Authorization header is sent.
        token = " "
        val ota = get("/api/ota?page=2")
        // The agent holds the app's version name and code, then the maker, model and Android
        // version from BoxInfo.
        assertEquals("Service/1.1.8/118 (Device: Maker Box 4; Android 9)", ota.getHeader("User-Agent"))
        assertNull(ota.getHeader("Authorization"))
        // The server's port replaces port 1 from the settings; only the host comes from the chosen
        // URL.
        assertEquals("127.0.0.1:${server.port}", ota.getHeader("Host"))
        assertEquals("/api/ota?page=2", ota.path)

        token = "abc"
        val fota = get("/api/fota")
        assertEquals("Bearer abc", fota.getHeader("Authorization"))
        // The fota path takes the FOTA setting's host, localhost, again with the server's port.
        assertEquals("localhost:${server.port}", fota.getHeader("Host"))
        assertEquals("/api/fota", fota.path)
    }

    @Test
    fun urlProvidersFallBackToTheDefaultOnEmptyAndMinusOne() {
        // Empty and "-1" both count as unset and give DEFAULT_URL, for paths with or without a
        // leading slash.
        val settings = Settings("", "-1")
        val providers = UrlProviderFactory(FotaUrlProvider(settings), BaseUrlProvider(settings))
        assertEquals(UrlProvider.DEFAULT_URL, providers.getBaseUrl("api/ota"))
        assertEquals(UrlProvider.DEFAULT_URL, providers.getBaseUrl("/api/fota"))
        settings.baseURL = "http://base/"
        settings.fotaURL = "http://fota/"
        // A path that is a full URL is still routed by ota or fota, and its own host x is ignored.
        assertEquals("http://base/", providers.getBaseUrl("http://x/api/ota"))
        assertEquals("http://fota/", providers.getBaseUrl("http://x/api/fota"))
        // With the empty value and "-1" swapped between the settings, both providers fall back the
        // same way.
        settings.baseURL = "-1"
        settings.fotaURL = ""
        assertEquals(UrlProvider.DEFAULT_URL, providers.getBaseUrl("api/ota"))
        assertEquals(UrlProvider.DEFAULT_URL, providers.getBaseUrl("api/fota"))
    }
}
