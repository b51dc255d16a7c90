/*
 * Bank eKYC stand-in: a small HTTP server on this machine (127.0.0.1) that plays the bank's eKYC back-end, which the
 * eKYC SDK (com.zentatix.ekyc.android, its REST client EKycService) calls. It is not the bank's service: it answers
 * only the routes the SDK calls, from the applicants' records, customers and seed tables Bank keeps in memory, each
 * answer computed from that state and the request ({"data": ...}; refusals {"code": .., "message": ..} with a 4xx).
 * The SDK is pointed at it by the system property ekyc.api.url (its REST client and the address it loads the
 * saved pictures and card pictures from); start() sets that property.
 *
 * Run it alone: java -cp target/classes:<gson, kotlin-stdlib and zxing core jars> ekycbank.EKycBank [port]
 */
package ekycbank

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

object EKycBank {
    const val URL_PROPERTY = "ekyc.api.url"

    private var server: HttpServer? = null
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    /** The state of the running server; a new start() begins with a fresh one. */
    @JvmStatic
    var bank = Bank("http://127.0.0.1/")
        private set

    /** The base URL while running, e.g. "http://127.0.0.1:40123/". */
    @JvmStatic
    var url: String? = null
        private set

    /** Starts the server on a free port (or [port]) of 127.0.0.1 once, and points the SDK at it. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0): String {
        // Each Robolectric sandbox has its own copy of this class and so its own server; the property is the JVM's.
        url?.let { System.setProperty(URL_PROPERTY, it); return it }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val base = "http://127.0.0.1:${http.address.port}/"
        bank = Bank(base)
        http.createContext("/") { ex -> handle(ex) }
        // Started from a daemon thread, so its dispatcher thread never keeps a finished JVM alive.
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

    /** The last one-time code sent by SMS to [phone], or null. */
    @JvmStatic
    fun sentOtp(phone: String): String? = synchronized(bank) { bank.otps[phone] }

    /** The step the bank saved last for [phone]'s applicant, as the SDK reads it ("1001-2-4"), or null. */
    @JvmStatic
    fun savedStep(phone: String): String? = synchronized(bank) { bank.applicants.lastOrNull { it.phone == phone }?.let { "${it.id}-${it.step}" } }

    @JvmStatic
    fun main(args: Array<String>) {
        println("eKYC bank stand-in listening on " + start(args.firstOrNull()?.toIntOrNull() ?: 0))
        Thread.currentThread().join()
    }

    private class Picture(val type: String, val bytes: ByteArray)

    private class Req(ex: HttpExchange) {
        val method: String = ex.requestMethod
        // From the request line as sent: "//cards/MTCD.png" (the SDK doubles a slash) is no authority.
        private val raw = ex.requestURI.toString()
        val path = raw.substringBefore('?').replace(Regex("/+"), "/").trim('/')
        val token: String? = ex.requestHeaders.getFirst("Authorization")
        val type: String = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val bytes = ex.requestBody.use { it.readBytes() }
        val query = raw.substringAfter('?', "").split("&").filter { it.isNotEmpty() }
            .associate { dec(it.substringBefore("=")) to dec(it.substringAfter("=", "")) }
        val json: JsonObject by lazy {
            runCatching { JsonParser.parseString(String(bytes, Charsets.UTF_8)).asJsonObject }.getOrElse { JsonObject() }
        }

        /** The parts of a multipart/form-data body by name. */
        val parts: Map<String, ByteArray> by lazy {
            val boundary = type.substringAfter("boundary=", "").trim('"')
            if (boundary.isEmpty()) emptyMap() else String(bytes, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
                val head = part.substringBefore("\r\n\r\n", "")
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
                name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            }.toMap()
        }

        fun text(name: String) = parts[name]?.toString(Charsets.UTF_8)
        fun file(name: String) = parts[name] ?: bad("missing_file", "No $name was sent")
        fun matches(m: String, p: String) = method == m && Regex(p).matches(path)
        fun segment(i: Int) = dec(path.split("/")[i])
        private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")
    }

    private fun route(r: Req): Any {
        val b = bank
        fun a() = b.applicant(r.token)
        return when {
            r.matches("POST", "ekyc/register/step-1") -> b.stepOne(r.json)
            r.matches("GET", "ekyc/register/last") -> a().let { mapOf("data" to mapOf("id" to "${it.id}-${it.step}")) }
            r.matches("GET", "ekyc/user-info") -> mapOf("data" to b.userInfo(a()))
            r.matches("POST", "ekyc/ocr/front-id") -> b.frontId(a(), r.text("ekyc_request_id"), r.file("image"))
            r.matches("POST", "ekyc/ocr/back-id") -> b.backId(a(), r.text("ekyc_request_id"), r.file("image"))
            r.matches("POST", "ekyc/face") -> b.face(a(), r.text("ekyc_request_id"), r.file("image"))
            r.matches("POST", "ekyc/liveness") -> b.liveness(a(), r.text("ekyc_request_id"), r.file("video"))
            r.matches("POST", "ekyc/register/step-3") -> b.stepThree(a(), r.json)
            r.matches("POST", "ekyc/register/step-4") -> b.stepFour(a(), r.json)
            r.matches("POST", "ekyc/register/step-5") -> b.stepFive(a(), r.json)
            r.matches("POST", "ekyc/otp") -> b.regOtp(a())
            r.matches("POST", "ekyc/otp/confirm") -> b.regOtpConfirm(a(), r.json)
            r.matches("POST", "ekyc/otp/existing/confirm") -> b.confirmExisting(r.json, r.token).let { mapOf("status" to true) }
            // Provinces ("VN"), a province's districts, a district's wards; with has_branch, the districts with a branch.
            r.matches("GET", "geographic/[^/]+(/children)?") -> b.children(r.segment(1))
                .filter { p -> r.query["has_branch"] != "true" || b.branches.any { it.district == p.code } }
                .let { mapOf("data" to it.map { p -> mapOf("code" to p.code, "name" to p.name) }) }
            r.matches("GET", "branches") -> mapOf("data" to b.branchesIn(r.query["code"])
                .map { mapOf("code" to it.code, "name" to it.name, "address" to it.address) })
            r.matches("GET", "dao/[^/]+") -> b.officers[r.segment(1)]?.let { mapOf("data" to mapOf("code" to r.segment(1), "name" to it)) }
                ?: throw BankError(404, "dao_not_found", "No sales officer has this code")
            r.matches("GET", "cards/idc") -> mapOf("data" to mapOf("cards" to b.cards))
            r.matches("POST", "documents/term") -> b.term(r.json)
            r.matches("POST", "documents/contract") -> b.contract(r.json)
            // The applicant's own pictures, as the SDK shows a restored capture.
            r.matches("GET", "api/private/ekyc/images") -> a().files[r.query["fileName"]]?.let { Picture("image/jpeg", it) }
                ?: throw BankError(404, "image_not_found", "No such picture")
            // Placeholders: each card's picture, each page of the terms.
            r.matches("GET", "cards/(MTCD|VPDB)\\.png") -> Picture("image/png", png(320, 200, if ("MTCD" in r.path) 0xE65100 else 0x1A237E))
            r.matches("GET", "documents/[A-Z_]+-\\d+\\.png") && r.segment(1).substringBeforeLast("-") in b.terms ->
                Picture("image/png", png(600, 850, 0xECEFF1))
            else -> throw BankError(404, "not_found", "No such endpoint: ${r.method} /${r.path}")
        }
    }

    private fun handle(ex: HttpExchange) {
        var status = 200
        val answer = try {
            val r = Req(ex)
            synchronized(bank) { route(r) }
        } catch (e: BankError) {
            status = e.status
            mapOf("code" to e.code, "message" to e.message)
        } catch (e: Exception) {
            status = 500
            mapOf("code" to "system_error", "message" to e.toString())
        }
        val (type, bytes) = if (answer is Picture) answer.type to answer.bytes
        else "application/json; charset=utf-8" to gson.toJson(answer).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A PNG of [w] x [h] pixels, all of colour [rgb]. */
    private fun png(w: Int, h: Int, rgb: Int): ByteArray = ByteArrayOutputStream().also { out ->
        ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, w, h, IntArray(w * h) { rgb }, 0, w) }, "png", out)
    }.toByteArray()
}
