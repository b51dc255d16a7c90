/*
 * Backend stand-in: a small HTTP server on this machine (127.0.0.1) that plays the app's backend
 * REST API (UserApi, OrderService, PartnerChildApi, UploadService). It is not the real service:
 * it keeps users, sessions, one-time codes, orders, places, balances and the rest in memory and
 * computes every answer from that state and the request. The app is pointed at it by the system
 * property garrefen.api.url (see app.config3.AppConfig); start() sets that property.
 *
 * Answers are the JSON of the app's model classes (snake_case keys, as the app's Gson reads them).
 * Refusals are non-2xx answers with the backend's error body
 * {"http_code": 400, "code": "NOT_ENOUGH_CREDIT", "title": "...", "description": "...", "message": "..."}
 * (com.garrefen.usercore.api.response.ErrorResponse): 400 a refused request, 401 a missing or
 * expired token, 403 an account that may not sign in, 404 an unknown user/order/item, 406 a
 * request the account's state does not allow.
 *
 * Run it alone: java -cp target/classes:<gson jar> backend.StandInServer [port]
 */
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

object StandInServer {
    const val URL_PROPERTY = "garrefen.api.url"

    private var server: HttpServer? = null
    private val routes = ArrayList<Route>()
    internal val gson = GsonBuilder().disableHtmlEscaping().create()

    /** The state of the running server; a new start() begins with a fresh one. */
    @JvmStatic
    var store = Store("http://127.0.0.1/")
        private set

    /** The base URL while running, e.g. "http://127.0.0.1:40123/". */
    @JvmStatic
    var url: String? = null
        private set

    /** Starts the server on a free port (or [port]) of 127.0.0.1 once, and points the app at it. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0): String {
        // Each Robolectric sandbox (one per SDK, graphics mode...) has its own copy of this class and so its own
        // server, but the property is the JVM's: a sandbox's tests point it back at their own server.
        url?.let { System.setProperty(URL_PROPERTY, it); return it }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val base = "http://127.0.0.1:${http.address.port}/"
        store = Store(base)
        routes.clear()
        Routes(routes).apply { auth(); orders(); payments(); places(); misc() }
        http.createContext("/") { ex -> handle(ex) }
        // Started from a daemon thread, so its dispatcher thread is a daemon too and never keeps a
        // finished JVM alive.
        Thread { http.start() }.apply { isDaemon = true; start(); join() }
        server = http
        url = base
        System.setProperty(URL_PROPERTY, base)
        return base
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        url = null
        System.clearProperty(URL_PROPERTY)
    }

    // What the outside world does, for tests: read the SMS a phone received, move an order the
    // way its driver would, confirm a payment the way the payment provider would.

    /** The last one-time code sent by SMS to [phone] (any spelling of the number), or null. */
    @JvmStatic
    fun sentCode(phone: String): String? = synchronized(store) { store.otps[store.phoneKey(phone)]?.code }

    /** Moves an order to [status] (ACCEPTED, IN PROCESS, COMPLETED, FAILED...) as its driver would. */
    @JvmStatic
    fun moveOrder(orderId: String, status: String) = synchronized(store) { store.moveOrder(orderId, status) }

    /** The driver of [orderId] asks for an extra fee (a return trip, waiting time...) of [amount], as the driver app would. */
    @JvmStatic
    fun requestExtraFee(orderId: String, name: String, amount: Long) = synchronized(store) {
        val o = store.orders[orderId] ?: notFound("ORDER_NOT_FOUND", "Order $orderId does not exist")
        o.reimbursement = obj("status" to 1, "total_fee" to amount, "requests" to listOf(obj("id" to store.nextId("RE"), "amount" to amount,
            "name_en_us" to name, "name_vi_vn" to name, "start_time" to now())))
    }

    /** Confirms (or fails) a pending payment, top-up, card or wallet link as its provider would. */
    @JvmStatic
    @JvmOverloads
    fun settlePayment(transactionId: String, success: Boolean = true) =
        synchronized(store) { store.settle(transactionId, success) }

    @JvmStatic
    fun main(args: Array<String>) {
        val base = start(args.firstOrNull()?.toIntOrNull() ?: 0)
        println("Backend stand-in listening on $base")
        Thread.currentThread().join()
    }

    private fun handle(ex: HttpExchange) {
        var status = 200
        val text: String = try {
            ex.requestBody.use { ex.setAttribute("body", it.readBytes()) }
            val path = ex.requestURI.rawPath.trim('/')
            var found: Pair<Route, Map<String, String>>? = null
            var pathKnown = false
            for (r in routes) {
                val m = r.regex.matchEntire(path) ?: continue
                pathKnown = true
                if (r.method == ex.requestMethod) {
                    found = r to r.names.withIndex().associate { (i, n) -> n to decode(m.groupValues[i + 1]) }
                    break
                }
            }
            if (found == null) throw ApiError(if (pathKnown) 405 else 404, "NOT_FOUND", "No such endpoint: ${ex.requestMethod} /$path")
            val result = synchronized(store) { found.first.handler(Call(ex, found.second, store)) }
            when (result) {
                is Raw -> {
                    ex.responseHeaders.add("Content-Type", result.type)
                    ex.sendResponseHeaders(200, result.bytes.size.toLong())
                    ex.responseBody.use { it.write(result.bytes) }
                    return
                }
                null, Unit -> "{}"
                else -> gson.toJson(result)
            }
        } catch (e: ApiError) {
            status = e.status
            gson.toJson(obj("http_code" to e.status, "code" to e.code, "title" to e.title,
                "description" to e.message, "message" to e.message))
        } catch (e: Exception) {
            status = 500
            gson.toJson(obj("http_code" to 500, "code" to "INTERNAL_ERROR", "description" to e.toString(), "message" to e.toString()))
        }
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun decode(s: String) = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")
}

/** A refusal, answered with the backend's error body and HTTP [status]. */
class ApiError(val status: Int, val code: String, message: String, val title: String? = null) : RuntimeException(message)

/** A non-JSON answer (an image: an uploaded one served back, or a placeholder the answers name). */
class Raw(val type: String, val bytes: ByteArray)

class Route(val method: String, pattern: String, val handler: (Call) -> Any?) {
    val names = Regex("\\{([^}]+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    val regex = Regex(pattern.trim('/').split(Regex("\\{[^}]+}")).joinToString("([^/]+)") { Regex.escape(it) })
}

/** Registers the endpoints; each area adds its own (AuthRoutes.kt, OrderRoutes.kt, ...). */
class Routes(private val list: MutableList<Route>) {
    fun get(path: String, h: (Call) -> Any?) = list.add(Route("GET", path, h))
    fun post(path: String, h: (Call) -> Any?) = list.add(Route("POST", path, h))
    fun put(path: String, h: (Call) -> Any?) = list.add(Route("PUT", path, h))
    fun delete(path: String, h: (Call) -> Any?) = list.add(Route("DELETE", path, h))
    fun patch(path: String, h: (Call) -> Any?) = list.add(Route("PATCH", path, h))
}

/** One request: its path parameters, query, headers and body, and the caller's session. */
class Call(private val ex: HttpExchange, private val params: Map<String, String>, val store: Store) {
    private val query: Map<String, List<String>> = (ex.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }
        .map { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
        .groupBy({ it.first }, { it.second })
    val bytes: ByteArray get() = ex.getAttribute("body") as ByteArray
    val body: JsonObject by lazy {
        val text = String(bytes, Charsets.UTF_8)
        if (text.isBlank() || header("Content-Type")?.startsWith("multipart") == true) JsonObject()
        else JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
    }

    fun path(name: String) = params.getValue(name)
    fun q(name: String): String? = query[name]?.firstOrNull()
    fun qAll(name: String): List<String> = query[name] ?: emptyList()
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)

    /**
     * The caller's token: the token query (v1 endpoints) or the Authorization header; a private call
     * (api/v3/private) is authenticated by its header, whatever its token query names.
     */
    fun token(): String? {
        val query = q("token")?.takeIf { it.isNotEmpty() && it != "null" }
        val session = header("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() && it != "null" }
        return if (ex.requestURI.path.trimStart('/').startsWith("api/v3/private/")) session ?: query else query ?: session
    }

    /** The signed-in user, or a 401 that makes the app refresh its token. */
    fun user(): User = store.userByToken(token()) ?: throw ApiError(401, "UNAUTHORIZED", "Token is missing, invalid or expired")

    /** The parts of a multipart/form-data body: name to (file name, bytes). */
    fun parts(): Map<String, Pair<String?, ByteArray>> {
        val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: return emptyMap()
        if (boundary.isEmpty()) return emptyMap()
        val text = String(bytes, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            if (head.isEmpty()) return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            name to (file to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }
}

// JSON helpers

/** A JSON object of the given pairs; null values are left out, as the backend leaves them out. */
fun obj(vararg pairs: Pair<String, Any?>): MutableMap<String, Any?> =
    LinkedHashMap<String, Any?>().apply { for ((k, v) in pairs) if (v != null) put(k, v) }

fun ok(message: String = "success") = obj("success" to true, "status" to "success", "message" to message)

fun JsonObject.el(k: String): JsonElement? = get(k)?.takeUnless { it is JsonNull }
fun JsonObject.str(k: String): String? = el(k)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
fun JsonObject.dbl(k: String): Double? = el(k)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()
fun JsonObject.long(k: String): Long? = dbl(k)?.toLong()
fun JsonObject.bool(k: String): Boolean? = el(k)?.takeIf { it.isJsonPrimitive }?.asString?.toBooleanStrictOrNull()
fun JsonObject.arr(k: String): List<JsonObject> = (el(k) as? JsonArray)?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: emptyList()
fun JsonObject.strs(k: String): List<String> = (el(k) as? JsonArray)?.filter { it.isJsonPrimitive }?.map { it.asString } ?: emptyList()
fun JsonObject.sub(k: String): JsonObject? = el(k)?.takeIf { it.isJsonObject }?.asJsonObject

/** A JSON string field that itself holds JSON (PaymentData.data), as an object. */
fun JsonObject.inner(k: String): JsonObject =
    str(k)?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() } ?: JsonObject()

fun bad(code: String, message: String): Nothing = throw ApiError(400, code, message)
/** A code the user typed (passcode, OTP) was wrong: the app takes 422 as a ServerException. */
fun refused(code: String, message: String): Nothing = throw ApiError(422, code, message)
fun notFound(code: String, message: String): Nothing = throw ApiError(404, code, message)
