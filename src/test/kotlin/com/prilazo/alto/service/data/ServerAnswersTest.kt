/*
 * Runs the firmware, OTA and download remote sources against a MockWebServer, through the real
 * Retrofit services built by NetworkFactory, and checks how each answer becomes an Either.
 * MockWebServer serves queued responses in order, one per request, so each test queues its answers
 * in the order of its calls. A body with error_code 1 becomes the ServerError picked by its exact
 * message. A non-2xx status or an empty body becomes ServerCommon, a body that cannot be parsed or
 * a file that cannot be written becomes Failure.Common, and an unknown host becomes URLFailure.
 * Downloads are also checked for their progress emissions and the bytes written.
 */
package com.prilazo.alto.service.data

import com.prilazo.alto.service.BoxInfo
import com.prilazo.alto.service.component.remote.UserAgentProvider
import com.prilazo.alto.service.component.remote.configuration.Configuration
import com.prilazo.alto.service.component.remote.configuration.InterceptorFactory
import com.prilazo.alto.service.component.remote.configuration.NetworkFactory
import com.prilazo.alto.service.component.remote.url.UrlProviders
import com.prilazo.alto.service.data.common.util.call
import com.prilazo.alto.service.data.remote.entities.fota.FirmwareRequest
import com.prilazo.alto.service.data.remote.protocol.AltoProtocol
import com.prilazo.alto.service.data.remote.protocol.RetrofitProtocol
import com.prilazo.alto.service.data.remote.source.ImplFirmwareRemoteSource
import com.prilazo.alto.service.data.remote.source.download.ImplDownloadRemoteSource
import com.prilazo.alto.service.data.remote.source.ota.ImplOTARemoteSource
import com.prilazo.alto.service.domain.common.entities.Either
import com.prilazo.alto.service.domain.common.entities.Failure
import com.prilazo.alto.service.domain.entities.download.DownloadResultEntity
import com.prilazo.alto.service.domain.entities.failure.ServerError
import com.prilazo.alto.service.domain.entities.failure.URLFailure
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/**
 * How the remote sources turn the server's answers into results.
 */
class ServerAnswersTest {
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * The server starts when the instance is built; JUnit builds one instance per test, so each
     * test gets its own server, shut down in stop.
     */
    private val server = MockWebServer().apply { start() }

    /**
     * The UrlProviders returns the same baseUrl for every path, so every protocol reaches the mock
     * server unless another baseUrl is passed.
     */
    private fun <T> service(type: Class<T>, baseUrl: String = server.url("/").toString()): T {
        val configuration = Configuration.DefaultConfiguration(object : UrlProviders {
            override fun getBaseUrl(path: String) = baseUrl
        })
        return NetworkFactory.createService(type, configuration, InterceptorFactory(configuration, UserAgentProvider(BoxInfo)))
    }

    /**
     * These are getters, not vals, so each use builds a fresh service; the unknown-host checks
     * build theirs with a different base URL.
     */
    private val firmware get() = ImplFirmwareRemoteSource(service(AltoProtocol::class.java))
    private val ota get() = ImplOTARemoteSource(service(AltoProtocol::class.java))
    private val download get() = ImplDownloadRemoteSource(service(RetrofitProtocol::class.java))
    private val request = FirmwareRequest("3-10", "ALTO-8175", "box-1")

    /**
     * A null body leaves the response without a body, which the 204 cases use.
     */
    private fun answer(status: Int, body: String? = null) =
        server.enqueue(MockResponse().setResponseCode(status).apply { body?.let { setBody(it) } })

    /**
     * The cast to Left throws when a source returns a success, so that test fails.
     */
    private fun failureOf(result: Either<*, *>): Any = (result as Either.Left<*>).failure!!

    @After
    fun stop() = server.shutdown()

    @Test
    fun errorCodeOneBecomesTheServerErrorOfItsMessage() = runBlocking {
        val errors = mapOf(
            "Invalid request" to ServerError.ServerInvalidRequest::class,
            "Invalid Account name or Password" to ServerError.ServerInvalidAccount::class,
            "Invalid Password" to ServerError.ServerInvalidPassword::class,
            "Device Not Found" to ServerError.ServerInvalidDevice::class,
            "The selected device mac is invalid." to ServerError.ServerUnregistered::class,
            "Unauthenticated" to ServerError.ServerUnauthenticated::class,
            "Your device is deactivated" to ServerError.ServerDeactivated::class,
        )
        // Each message is queued twice because the firmware call and the OTA call each take one
        // response.
        for ((message, type) in errors) {
            answer(200, """{"error_code":1,"message":"$message"}""")
            assertEquals(type, failureOf(firmware.fetchFirmwareInfo(request))::class)
            answer(200, """{"error_code":1,"message":"$message"}""")
            assertEquals(type, failureOf(ota.fetchAppsList())::class)
        }
        // A message outside the known list becomes ServerCommon carrying the message text.
        answer(200, """{"error_code":1,"message":"Disk full"}""")
        val other = failureOf(firmware.fetchFirmwareInfo(request)) as ServerError.ServerCommon
        assertEquals("Disk full", other.message)
        answer(200, """{"error_code":1,"message":"Disk full"}""")
        // The call helper applied to the raw protocol gives the same ServerCommon, so this mapping
        // does not depend on the source classes.
        assertEquals("Disk full", (failureOf(call { service(AltoProtocol::class.java).fetchOTA() }) as ServerError.ServerCommon).message)
        // With error_code 0 the answer becomes Right, holding the parsed data list.
        answer(200, """{"data":[{"packageName":"a","appVersion":"1","appLink":"l"}],"error_code":0,"message":""}""")
        assertEquals("a", (ota.fetchAppsList() as Either.Right).success.data!!.single().packageName)
    }

    @Test
    fun httpErrorsEmptyBodiesAndBrokenAnswersAreFailures() = runBlocking {
        val file = temp.newFile()
        // Statuses 500 and 404 give ServerCommon even when the body is valid JSON.
        answer(500, "{}")
        assertTrue(failureOf(firmware.fetchFirmwareInfo(request)) is ServerError.ServerCommon)
        answer(404, "{}")
        assertTrue(failureOf(ota.fetchAppsList()) is ServerError.ServerCommon)
        answer(500, "x")
        assertTrue(failureOf(download.defaultDownloadFile(file, server.url("/f").toString())) is ServerError.ServerCommon)
        // The target is a folder, so writing the body fails; that gives Failure.Common, not a
        // ServerError.
        answer(200, "x")
        assertTrue(failureOf(download.defaultDownloadFile(temp.newFolder(), server.url("/f").toString())) is Failure.Common)
        answer(503, "x")
        // downloadFile returns a flow; first() takes its first emission, which for a 503 is
        // already the failure.
        assertTrue(failureOf(download.downloadFile(file, server.url("/f").toString()).first()) is ServerError.ServerCommon)
        // A 204 answer has no body, and both sources report that as ServerCommon.
        answer(204)
        assertTrue(failureOf(firmware.fetchFirmwareInfo(request)) is ServerError.ServerCommon)
        answer(204)
        assertTrue(failureOf(ota.fetchAppsList()) is ServerError.ServerCommon)
        // A 200 answer whose body is not the expected JSON object gives Failure.Common.
        answer(200, "not json")
        assertTrue(failureOf(firmware.fetchFirmwareInfo(request)) is Failure.Common)
        answer(200, "[1]")
        assertTrue(failureOf(ota.fetchAppsList()) is Failure.Common)
        // The .invalid top-level domain never resolves, so each call fails at lookup; assertSame
        // shows each one gives the same URLFailure object.
        val unknownHost = "http://unknown-host.invalid/"
        assertSame(URLFailure, failureOf(ImplFirmwareRemoteSource(service(AltoProtocol::class.java, unknownHost)).fetchFirmwareInfo(request)))
        assertSame(URLFailure, failureOf(ImplOTARemoteSource(service(AltoProtocol::class.java, unknownHost)).fetchAppsList()))
        assertSame(URLFailure, failureOf(download.defaultDownloadFile(file, unknownHost + "f.zip")))
        assertSame(URLFailure, failureOf(download.downloadFile(file, unknownHost + "f.zip").first()))
    }

    @Test
    fun aDownloadStreamsTheBodyIntoTheFileWithProgressFromZeroTo99AndTheResultLast() = runBlocking {
        // The bytes follow a repeating pattern, so a chunk dropped or written out of order would
        // change the file content.
        val body = ByteArray(100_000) { (it % 251).toByte() }
        server.enqueue(MockResponse().setBody(Buffer().write(body)))
        val file = temp.newFile()
        // Every emission must be Right, or the cast fails the test.
        val results = download.downloadFile(file, server.url("/firmware.zip").toString()).toList()
            .map { (it as Either.Right).success }
        // Progress starts at 0 and stops at 99, never 100, and the Result holding the target file
        // is the last emission.
        assertEquals(DownloadResultEntity.Progress(0), results.first())
        assertEquals(listOf(DownloadResultEntity.Progress(99), DownloadResultEntity.Result(file)), results.takeLast(2))
        val percents = results.filterIsInstance<DownloadResultEntity.Progress>().map { it.progress }
        // Comparing the list with a sorted copy checks that progress never goes down.
        assertEquals(percents.sorted(), percents)
        assertArrayEquals(body, file.readBytes())

        // defaultDownloadFile emits no progress; it returns only the file once the whole body is
        // written.
        server.enqueue(MockResponse().setBody(Buffer().write(body)))
        val whole = temp.newFile()
        assertEquals(whole, (download.defaultDownloadFile(whole, server.url("/f").toString()) as Either.Right).success)
        assertArrayEquals(body, whole.readBytes())
    }
}
