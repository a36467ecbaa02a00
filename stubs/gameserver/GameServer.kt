// Stand-in for the game's backend (the REST server behind the app's Retrofit interfaces) and for the
// machines' control servers: a plain HTTP server on 127.0.0.1 that answers from ServerState and from
// the request. Not a rebuild of any real server. Start it, put `url` in the app's BACKEND_URL setting.
package gameserver

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/** A request as the handlers see it: path parameters, query, headers and the JSON body. */
class Request(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val params: Map<String, String>,
    val body: JsonObject,
    private val headers: Map<String, String>,
    /** Whether the URL ended with '/' (the path above never does). */
    val trailingSlash: Boolean = false,
) {
    fun header(name: String): String? = headers[name.lowercase()]
    fun param(name: String): String = params.getValue(name)
    fun str(name: String): String? = body.get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
    fun int(name: String): Int? = str(name)?.toDoubleOrNull()?.toInt()
    fun bool(name: String): Boolean? = str(name)?.toBooleanStrictOrNull()
    fun q(name: String): String? = query[name]
    fun qInt(name: String): Int? = query[name]?.toIntOrNull()
    fun bearer(): String? = header("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }
}

/** Thrown by a handler to answer with an error status and the app's error body (code, errorMessage). */
class ApiFailure(val status: Int, val code: Int, message: String) : RuntimeException(message)

/** A request that matched no route, kept so that tests can see which endpoints are missing. */
data class UnknownRequest(val method: String, val path: String, val query: String?)

class Router {
    private class Route(val method: String, val segments: List<String>, val handler: (Request) -> Any?)

    private val routes = mutableListOf<Route>()

    fun add(method: String, pattern: String, handler: (Request) -> Any?) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    fun find(method: String, path: String): Pair<(Request) -> Any?, Map<String, String>>? {
        val parts = path.trim('/').split('/')
        for (route in routes) {
            if (route.method != method || route.segments.size != parts.size) continue
            val params = mutableMapOf<String, String>()
            val matches = route.segments.indices.all { i ->
                val seg = route.segments[i]
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    params[seg.substring(1, seg.length - 1)] = decode(parts[i]); true
                } else seg == parts[i]
            }
            if (matches) return route.handler to params
        }
        return null
    }
}

class GameServer private constructor(private val http: HttpServer) {
    val state = ServerState()
    val live = LiveMachineState(state)
    private val router = Router()

    /** Requests that no route answered (404), in arrival order. */
    val unknownRequests: MutableList<UnknownRequest> = Collections.synchronizedList(mutableListOf())

    /** Base URL for the app's BACKEND_URL setting; ends with '/'. */
    val url: String get() = "http://127.0.0.1:${http.address.port}/api/"

    /** Base of the control server of a machine (the machine's serverUrlApi); ends with '/'. */
    fun controlUrl(machineId: String): String = "http://127.0.0.1:${http.address.port}/control/$machineId/"

    init {
        state.controlUrl = ::controlUrl
        state.imageUrl = { name -> "http://127.0.0.1:${http.address.port}/img/$name.png" }
        state.videoUrl = { sessionId -> "http://127.0.0.1:${http.address.port}/video/$sessionId.mp4" }
        val lobby = LobbyRoutes(state, live)
        AccountRoutes(state, live).register(router)
        lobby.register(router)
        MachineRoutes(state, live, lobby).register(router)
        StoreRoutes(state).register(router)
        PrizeRoutes(state).register(router)
        PromotionRoutes(state).register(router)
        // Pictures of prizes, banners, skins and emojis: one plain square each; an emoji's picture while a message is on its way is grey.
        router.add("GET", "img/{name}") { r -> if (r.param("name").endsWith("_inactive.png")) INACTIVE_PICTURE else PICTURE }
        http.createContext("/") { exchange -> handle(exchange) }
        live.publishAll()
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "gameserver").apply { isDaemon = true } }
    }

    /** Writes `url` into the app's backend setting (SharedPreferences "BACKEND_URL", key "BACKEND_URL"). */
    fun useIn(context: Context) {
        context.getSharedPreferences("BACKEND_URL", Context.MODE_PRIVATE).edit().putString("BACKEND_URL", url).commit()
    }

    fun stop() {
        http.stop(0)
        live.stop()
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val rawPath = exchange.requestURI.rawPath
        val path = when {
            rawPath.startsWith("/api/") -> rawPath.removePrefix("/api/")
            rawPath.startsWith("/control/") -> rawPath.removePrefix("/")
            else -> rawPath.trimStart('/')
        }.trimEnd('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = runCatching { JsonParser.parseString(text) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
        var status = 200
        var reply: Any?
        val match = router.find(method, path)
        if (match == null) {
            unknownRequests += UnknownRequest(method, path, exchange.requestURI.rawQuery)
            status = 404
            reply = error(404, "No endpoint $method $path")
        } else {
            reply = try {
                synchronized(state) { match.first(Request(method, path, query, match.second, body, headers, rawPath.endsWith("/"))) }
            } catch (failure: ApiFailure) {
                status = failure.status
                error(failure.code, failure.message ?: "")
            } catch (e: RuntimeException) {
                status = 400
                error(400, e.toString())
            }
        }
        val contentType = if (reply is ByteArray) "image/png" else "application/json; charset=utf-8"
        val bytes = when (reply) {
            is ByteArray -> reply
            null, Unit -> "{}".toByteArray()
            is JsonElement -> reply.toString().toByteArray()
            else -> GSON.toJson(reply).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(status, bytes.size.toLong().takeIf { it > 0 } ?: -1)
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The server's error body; the app's error readers take the code from errorCode. */
    private fun error(code: Int, message: String) =
        mapOf("errorCode" to code, "code" to code, "serverCode" to code, "errorMessage" to message, "errorPopupKey" to "")

    companion object {
        val GSON: Gson = GsonBuilder().create()

        private val PICTURE: ByteArray by lazy { picture(0xE0A040) }
        private val INACTIVE_PICTURE: ByteArray by lazy { picture(0x909090) }

        private fun picture(colour: Int): ByteArray {
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, colour)
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }

        fun start(): GameServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            return GameServer(http).also { http.start() }
        }

        private fun parseQuery(raw: String?): Map<String, String> =
            raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
                val i = it.indexOf('=')
                if (i < 0) decode(it) to "" else decode(it.substring(0, i)) to decode(it.substring(i + 1))
            } ?: emptyMap()
    }
}

internal fun decode(s: String): String = URLDecoder.decode(s, "UTF-8")
