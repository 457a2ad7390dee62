// Stand-in of the Ixdatia services API, which is not to be had here: not the real service. It serves
// exactly the device requests that the SDK sends, on a loopback port, and keeps the devices in
// memory. Tests and the example start it; `devices` is where they play the service's dashboard.
package com.ixdatia.stubs

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Every request under /push goes through handle: a blank body reads as an empty map, a POST to
 * bare /push stores a new Device under a random UUID, and other requests find the device by the
 * first path segment and dispatch on method plus the remaining path, with 404 for unknown ones.
 * respond sends JSON keeping nulls, or no body.
 */
class ServicesStub : AutoCloseable {

    class Device(val info: Map<String, Any?>) {
        var userId: String? = null
        var userName: String? = null
        val tags = LinkedHashSet<String>()
        var dnd: Map<String, Any?>? = null
        var userData: Map<String, String?> = emptyMap()
    }

    val devices = ConcurrentHashMap<String, Device>()

    private val json = Moshi.Builder().build()
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
        .serializeNulls()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The address to hand to Ixdatia.configure. */
    val url: String get() = "http://${server.address.hostString}:${server.address.port}"

    init {
        server.createContext("/push") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val text = exchange.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) emptyMap() else json.fromJson(text)!!
        // "/push/{id}/tags" gives [id, tags]; "/push" gives [].
        val path = exchange.requestURI.path.trim('/').split('/').drop(1)
        val route = exchange.requestMethod + " " + path.drop(1).joinToString("/")
        if (path.isEmpty()) {
            if (exchange.requestMethod != "POST") return respond(exchange, 405, null)
            val id = UUID.randomUUID().toString()
            devices[id] = Device(body)
            return respond(exchange, 200, mapOf("device" to mapOf("deviceID" to id)))
        }
        val device = devices[path[0]] ?: return respond(exchange, 404, null)
        @Suppress("UNCHECKED_CAST")
        when (route) {
            "PUT " -> {
                if ("userID" in body) {
                    device.userId = body["userID"] as String?
                    device.userName = body["userName"] as String?
                }
                if ("dnd" in body) device.dnd = body["dnd"] as Map<String, Any?>?
                respond(exchange, 200, emptyMap<String, Any?>())
            }
            "GET tags" -> respond(exchange, 200, mapOf("tags" to device.tags.toList()))
            "PUT addtags" -> {
                device.tags += body["tags"] as List<String>
                respond(exchange, 200, emptyMap<String, Any?>())
            }
            "PUT cleartags" -> {
                device.tags.clear()
                respond(exchange, 200, emptyMap<String, Any?>())
            }
            "GET dnd" -> respond(exchange, 200, mapOf("dnd" to device.dnd))
            "GET userdata" -> respond(exchange, 200, mapOf("userData" to device.userData))
            else -> respond(exchange, 404, null)
        }
    }

    private fun respond(exchange: HttpExchange, status: Int, body: Map<String, Any?>?) {
        val bytes = body?.let { json.toJson(it).toByteArray() } ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
