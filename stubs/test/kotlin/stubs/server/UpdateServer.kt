/*
 * Stand-in for the update server (FOTA and OTA API and file downloads), which is outside the
 * project. It answers on 127.0.0.1 from a data folder:
 *   apps/<package name>-<version>.apk              one app each, offered by GET /api/ota
 *   firmware/<model>/<version>.zip (+ <version>.txt release notes)  offered by POST /api/fota
 * and serves those files under /files/. Sizes and MD5 sums are computed from the files. With a
 * token, /api/ requests without "Authorization: Bearer <token>" get error_code 1 "Unauthenticated".
 * Run alone: UpdateServer PORT DATA_FOLDER [TOKEN]
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class UpdateServer(private val data: File, private val token: String? = null) {
    private var server: HttpServer? = null

    /** Starts listening on 127.0.0.1:port (0 picks a free port) and returns the port. */
    fun start(port: Int): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange ->
            exchange.use {
                try {
                    route(it)
                } catch (e: Exception) {
                    send(it, 500, e.toString().toByteArray(), "text/plain")
                }
            }
        }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            path.startsWith("/files/") -> sendFile(exchange, File(data, path.removePrefix("/files/")))
            path.startsWith("/api/") && token != null &&
                exchange.requestHeaders.getFirst("Authorization") != "Bearer $token" ->
                sendJson(exchange, error("Unauthenticated"))
            path == "/api/ota" && exchange.requestMethod == "GET" -> sendJson(exchange, apps(exchange))
            path == "/api/fota" && exchange.requestMethod == "POST" -> sendJson(exchange, firmware(exchange))
            else -> send(exchange, 404, ByteArray(0), "text/plain")
        }
    }

    private fun apps(exchange: HttpExchange) = buildJsonObject {
        put("data", buildJsonArray {
            appFiles().forEach { file ->
                val name = file.name.removeSuffix(".apk")
                add(buildJsonObject {
                    put("packageName", name.substringBeforeLast('-'))
                    put("appVersion", name.substringAfterLast('-'))
                    put("appLink", link(exchange, file))
                })
            }
        })
        put("error_code", 0)
        put("message", "")
    }

    private fun firmware(exchange: HttpExchange): JsonObject {
        val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        val model = request["model"]?.jsonPrimitive?.content.orEmpty()
        val newest = File(data, "firmware/$model").listFiles { file -> file.extension == "zip" }
            ?.maxWithOrNull(compareBy<File>({ part(it, 0) }, { part(it, 1) }))
            ?: return error("Device Not Found")
        val notes = File(newest.parentFile, newest.nameWithoutExtension + ".txt")
        return buildJsonObject {
            put("data", buildJsonObject {
                put("releaseNotes", buildJsonObject {
                    put("version", newest.nameWithoutExtension)
                    put("model", model)
                    put("content", if (notes.exists()) notes.readText().trim() else "")
                })
                put("version", buildJsonObject {
                    put("deltaUrl", link(exchange, newest))
                    put("fileSize", newest.length())
                    put("md5sum", md5(newest))
                })
            })
            put("error_code", 0)
            put("message", "")
        }
    }

    private fun appFiles(): List<File> =
        File(data, "apps").listFiles { file -> file.extension == "apk" }?.sortedBy { it.name }.orEmpty()

    /** Part n of a version "MAJOR-MINOR", as a number. */
    private fun part(file: File, n: Int): Long =
        file.nameWithoutExtension.split("-").getOrNull(n)?.toLongOrNull() ?: 0L

    private fun link(exchange: HttpExchange, file: File): String =
        "http://" + exchange.requestHeaders.getFirst("Host") + "/files/" + file.relativeTo(data).invariantSeparatorsPath

    private fun md5(file: File): String =
        MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }

    private fun error(message: String) = buildJsonObject {
        put("error_code", 1)
        put("message", message)
    }

    private fun sendFile(exchange: HttpExchange, file: File) {
        if (file.isFile && file.canonicalPath.startsWith(data.canonicalPath)) {
            exchange.responseHeaders.add("Content-Type", "application/octet-stream")
            exchange.sendResponseHeaders(200, file.length())
            file.inputStream().use { it.copyTo(exchange.responseBody) }
        } else {
            send(exchange, 404, ByteArray(0), "text/plain")
        }
    }

    private fun sendJson(exchange: HttpExchange, body: JsonObject) =
        send(exchange, 200, body.toString().toByteArray(), "application/json")

    private fun send(exchange: HttpExchange, status: Int, body: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.write(body)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val port = UpdateServer(File(args[1]), args.getOrNull(2)).start(args[0].toInt())
            println("update server on http://127.0.0.1:$port/ serving ${args[1]}")
        }
    }
}
