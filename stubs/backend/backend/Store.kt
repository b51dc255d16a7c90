/*
 * Backend stand-in (not the real service): the in-memory state behind StandInServer, the seed
 * tables it starts with (services, vouchers, news, provinces, subscriptions, master data) and the
 * rules the answers are computed by (fees from the route, balances, order status). Demand surge: a
 * service's surcharge near a pick-up is 1.0 until three of its orders booked in the last 10 minutes
 * with pick-ups within 2 km wait for a driver (ASSIGNING); from the third each adds 0.1 (three 1.1,
 * four 1.2, ...), at most 1.5. It raises the distance price of the fee.
 */
package backend

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

fun now(): Long = System.currentTimeMillis() / 1000

class User(val id: String, var name: String, var email: String?, val countryCode: String) {
    var status = "PENDING"
    val createTime = now()
    var activateTime: Long? = null
    var passcode: String? = null
    var passcodeFails = 0
    var otpFails = 0
    var locked = false
    var deleted = false
    var banned = false
    var language = "vi"
    var userType = "Individual"
    var categories: Any? = null
    var preferredServices: List<String> = emptyList()
    var cityId = "SGN"
    var referralCode = "R" + id.takeLast(6)
    var referredBy: String? = null
    var main = 0L
    var bonus = 0L
    var cod = 0L
    var bank: MutableMap<String, Any?>? = null
    var autoTransferCod: Map<String, Any?>? = null
    var verifyStatus: String? = null
    val documents = mutableListOf<Map<String, Any?>>()
    var facebookId: String? = null
    var googleId: String? = null
    var pushToken: String? = null
    val extra = LinkedHashMap<String, Any?>()
    val favorites = mutableListOf<String>()
    val bannedDrivers = mutableListOf<String>()
    var defaultMethod: String? = null
    val cards = mutableListOf<MutableMap<String, Any?>>()
    val wallets = LinkedHashMap<String, Any?>()
    var parentId: String? = null
    val verified get() = verifyStatus == "VERIFIED"

    fun json() = obj(
        "_id" to id, "name" to name, "email" to email, "country_code" to countryCode, "currency" to "VND",
        "status" to status, "account_status" to if (locked) "LOCKED" else status,
        "create_time" to createTime, "activate_time" to activateTime, "referral_code" to referralCode,
        "referral_id" to referredBy, "type" to "user", "user_type" to userType, "categories" to categories,
        "preferred_services" to preferredServices, "city_id" to listOf(cityId), "language" to language,
        "main_account" to mapOf("VND" to main), "bonus_account" to obj("VND" to bonus, "currency" to "VND"),
        "verified" to verified, "verify_status" to verifyStatus, "enable_passcode" to (passcode != null),
        "facebook_id" to facebookId, "google_id" to googleId, "favorite_list" to favorites,
        "banned_list" to bannedDrivers, "parent_id" to parentId, "rating" to 5.0, "no_promotion" to false,
        "wallet_info" to obj("bank" to bank), "max_cod" to if (verified) 10_000_000 else 0,
        "extra" to LinkedHashMap(extra).apply {
            put("auto_transfer_cod", autoTransferCod)
            put("is_auto_transfer_cod", autoTransferCod?.get("enable") == true)
            put("documents", documents)
            put("user_type", userType)
            put("eWallet", wallets.takeIf { it.isNotEmpty() })
        }.filterValues { it != null },
    )
}

class Session(val token: String, val refresh: String, val phone: String, val exp: Long)
class Otp(val code: String, val time: Long)

class Service(
    val id: String, val vi: String, val en: String, val deliveryType: String, val baseKm: Double,
    val basePrice: Long, val perKm: Long, val stopPrice: Long, val maxStops: Int, val maxCod: Long,
    val maxWeight: Double, val requests: List<Triple<String, String, Long>>, val box: List<Double>? = null,
) {
    /** A truck's details as the app reads them (`vehicle_info`): its box (length, width, height in m), load, prices, COD limit and ban hours. */
    private fun vehicleInfo(lang: String) = box?.let { (l, w, h) ->
        fun say(vi: String, en: String) = if (lang == "vi") vi else en
        fun vnd(n: Long) = "%,dđ".format(n)
        obj("length" to l, "width" to w, "height" to h, "weight" to maxWeight, "description_vi_vn" to vi, "description_en_us" to en,
            "short_intro_vi" to "Từ ${vnd(basePrice)}", "short_intro_en" to "From ${vnd(basePrice)}",
            "short_description_vi" to "${maxWeight.toInt()} kg, thùng ${l}x${w}x${h} m", "short_description_en" to "${maxWeight.toInt()} kg, box ${l}x${w}x${h} m",
            "fee_description" to say("${vnd(basePrice)} cho ${baseKm.toInt()} km đầu, ${vnd(perKm)} mỗi km tiếp theo, ${vnd(stopPrice)} mỗi điểm giao thêm",
                "${vnd(basePrice)} for the first ${baseKm.toInt()} km, ${vnd(perKm)} a km after, ${vnd(stopPrice)} a further drop-off"),
            "cod_description" to say("Thu hộ tối đa ${vnd(maxCod)} mỗi điểm giao", "Cash on delivery up to ${vnd(maxCod)} a drop-off"),
            // Trucks may not enter the inner city at rush hours.
            "truck_ban_description" to say("Cấm vào nội thành 6:00–9:00 và 16:00–20:00", "No inner-city driving 6:00–9:00 and 16:00–20:00"))
    }

    fun json(lang: String = "vi") = obj(
        "_id" to id, "name" to if (lang == "vi") vi else en, "name_vi_vn" to vi, "name_en_us" to en,
        "description_vi_vn" to "Tối đa ${maxWeight.toInt()} kg", "description_en_us" to "Up to ${maxWeight.toInt()} kg",
        "type" to deliveryType, "delivery_type" to deliveryType, "enable" to true, "city_id" to "SGN",
        // Stop counts are of drop-offs, as the app reads them (max_stop_points + 1 stops, min_stop_points + 1).
        "currency" to "VND", "icon_url" to "/assets/service-$id.png", "max_stop_points" to maxStops,
        "min_stop_points" to 1, "max_cod" to maxCod, "max_cod_per_stop_point" to maxCod, "require_to" to true,
        "is_tip_allowed" to (deliveryType == "INSTANT"), "is_select_vehicle_allowed" to (deliveryType == "TRUCK"),
        "estimated_price" to basePrice, "group_id" to deliveryType,
        // Trucks come in service groups (express, same day, corporate); the stand-in's are all express.
        "group_name_en_us" to "EXPRESS".takeIf { deliveryType == "TRUCK" }, "group_name_vi_vn" to "Giao ngay".takeIf { deliveryType == "TRUCK" },
        "group_description" to "Xe tải giao ngay".takeIf { deliveryType == "TRUCK" },
        "vehicle_info" to vehicleInfo(lang),
        "requests" to requests.map { (rid, name, price) ->
            // A flat-priced extra (BOOLEAN: on or off), as quote bills it; a request with no type is priced as a rate of the fee.
            obj("_id" to rid, "type" to "BOOLEAN", "name" to name, "name_vi_vn" to name, "name_en_us" to name, "price" to price, "enable" to true)
        },
    )
}

class Voucher(val code: String, val percent: Int, val amount: Long, val cap: Long, val minFee: Long, val end: Long, var uses: Int) {
    fun discount(fee: Long) = if (percent > 0) min(fee * percent / 100, cap) else min(amount, fee)
    fun json(valid: Boolean = true) = obj(
        "_id" to code, "type" to if (percent > 0) "PERCENT" else "FLAT", "value" to if (percent > 0) percent else amount,
        "content_vi_vn" to if (percent > 0) "Giảm $percent% tối đa ${cap}đ" else "Giảm ${amount}đ",
        "content_en_us" to if (percent > 0) "$percent% off, up to ${cap}đ" else "${amount}đ off",
        "description" to "Đơn từ ${minFee}đ", "description_vi_vn" to "Đơn từ ${minFee}đ",
        "start_time" to 0, "end_time" to end, "remaining_use" to uses, "valid" to valid, "is_valid" to valid,
    )
}

class Fee(val km: Double, val distance: Long, val stops: Long, val requests: Long, val discount: Long, val promoError: String?,
          val path: List<Pair<Double, Double>> = emptyList(), val surcharge: Double = 1.0) {
    val subtotal get() = distance + stops + requests
    val total get() = subtotal - discount
}

class Tx(
    val id: String, val user: String, val type: String, val amount: Long, var status: String,
    val provider: String?, val data: JsonObject = JsonObject(), val orderId: String? = null, val note: String? = null,
) {
    val time = now()
    fun json() = obj(
        "_id" to id, "user_id" to user, "type" to type, "amount" to amount, "status" to status, "time" to time,
        "currency" to "VND", "order_id" to orderId, "note" to note, "title" to type, "payment_provider_log_id" to id,
    )
}

class Order(
    val id: String, val user: User, val service: Service, val stops: MutableList<MutableMap<String, Any?>>,
    var fee: Fee, val payment: String, val promo: String?, val body: JsonObject, val deliveryType: String,
) {
    var status = "ASSIGNING"
    var subStatus: String? = null
    val createTime = now()
    var acceptTime: Long? = null
    var pickupTime: Long? = null
    var completeTime: Long? = null
    var cancelTime: Long? = null
    var cancelComment: String? = null
    var cancelBy: String? = null
    var rating = 0
    var ratingComment: String? = null
    var badges: List<String> = emptyList()
    var driver: Driver? = null
    var paid = false
    var reimbursement: Map<String, Any?>? = null

    fun json() = obj(
        "_id" to id, "status" to status, "sub_status" to subStatus, "service_id" to service.id,
        "service_name" to service.vi, "service" to service.json(user.language), "delivery_type" to deliveryType,
        "user_id" to user.id, "user_name" to user.name, "create_time" to createTime,
        "order_time" to ((body.long("order_time") ?: 0L).takeIf { it > 0 } ?: createTime), "idle_until" to body.long("idle_until"),
        "path" to stops, "distance" to fee.km, "distance_price" to fee.distance, "distance_fee" to fee.distance,
        "stoppoint_price" to fee.stops, "stop_fee" to fee.stops, "special_request_price" to fee.requests,
        "request_fee" to fee.requests, "subtotal_price" to fee.subtotal, "voucher_discount" to fee.discount,
        "discount" to fee.discount, "total_price" to fee.total, "total_fee" to fee.total, "total_pay" to fee.total, "surcharge" to fee.surcharge,
        "currency" to "VND", "payment_method" to payment, "promo_code" to promo, "remarks" to body.str("remarks"),
        "images" to body.strs("images"), "requests" to body.arr("requests").map { obj("_id" to it.str("_id"), "num" to (it.long("num") ?: 1)) },
        "package_size" to body.str("package_size"), "package_weight" to body.dbl("package_weight"),
        "rating_by_user" to rating, "comment_by_user" to ratingComment, "accept_time" to acceptTime,
        "pickup_time" to pickupTime, "complete_time" to completeTime, "cancel_time" to cancelTime, "cancel_comment" to cancelComment,
        "cancel_by" to cancelBy, "cancel_by_user" to (cancelBy == "user"), "reimbursement" to reimbursement,
        "supplier_id" to driver?.id, "supplier_name" to driver?.name, "supplier_plate_number" to driver?.plate,
        "supplier_rating" to driver?.let { 4.9 }, "vehicle_type" to driver?.let { service.en },
        "total_cod" to stops.sumOf { (it["cod"] as? Number)?.toLong() ?: 0L },
        // An hourly rental lists the drivers it has rented (here the one that took it).
        "rental_suppliers" to driver?.takeIf { service.deliveryType == "RENTAL" }?.let { d ->
            listOf(obj("_id" to "$id-${d.id}", "supplier_id" to d.id, "supplier_name" to d.name,
                "supplier_plate_number" to d.plate, "status" to status, "accept_time" to acceptTime))
        },
    )
}

class Driver(val id: String, val name: String, val plate: String)

class Store(val base: String) {
    private val random = SecureRandom()
    private val secret = ByteArray(32).also { random.nextBytes(it) }
    private var seq = 1000

    val users = LinkedHashMap<String, User>()
    val sessions = HashMap<String, Session>()
    val otps = HashMap<String, Otp>()
    val resetTokens = HashMap<String, String>()
    val orders = LinkedHashMap<String, Order>()
    val drafts = LinkedHashMap<String, MutableMap<String, Any?>>()
    val forms = LinkedHashMap<String, MutableMap<String, Any?>>()
    val places = HashMap<String, MutableList<MutableMap<String, Any?>>>()
    val txs = LinkedHashMap<String, Tx>()
    val subscriptions = HashMap<String, MutableList<MutableMap<String, Any?>>>()
    val readNews = HashMap<String, MutableSet<String>>()
    val fareAlerts = HashMap<String, MutableMap<String, Any?>>()
    val tickets = mutableListOf<Map<String, Any?>>()
    val ratings = HashMap<String, MutableMap<String, Any?>>()
    val reports = mutableListOf<Any>()
    val uploads = HashMap<String, ByteArray>()
    val children = HashMap<String, MutableMap<String, Any?>>()

    fun nextId(prefix: String) = prefix + (++seq) + Integer.toHexString(random.nextInt(0xFFF) + 0x1000).uppercase()

    // Phones: digits only, a leading 0 of a Vietnamese number becomes 84.
    fun phoneKey(phone: String?): String {
        val digits = phone.orEmpty().filter { it.isDigit() }
        return if (digits.startsWith("0")) "84" + digits.drop(1) else digits
    }

    /** Sends a 4-digit one-time code by "SMS": kept for StandInServer.sentCode and logged. */
    fun sendCode(phone: String): Otp = Otp((1000 + random.nextInt(9000)).toString(), now()).also {
        otps[phoneKey(phone)] = it
        println("[backend stand-in] SMS to ${phoneKey(phone)}: code ${it.code}")
    }

    /** True when [code] is the unexpired (5 min) code last sent to [phone]; a code works once. */
    fun useCode(phone: String, code: String?): Boolean {
        val otp = otps[phoneKey(phone)] ?: return false
        if (otp.code != code || now() - otp.time > 300) return false
        otps.remove(phoneKey(phone))
        return true
    }

    /** A JWT-shaped token whose payload carries the exp claim the app reads; valid 24 h. */
    fun newSession(user: User, refresh: String? = null): Session {
        val exp = now() + 24 * 3600
        fun b64(b: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(b)
        val head = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = b64("""{"sub":"${user.id}","exp":$exp,"iat":${now()},"jti":"${nextId("S")}"}""".toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        val token = "$head.$body.${b64(mac.doFinal("$head.$body".toByteArray()))}"
        return Session(token, refresh ?: (nextId("RT") + random.nextLong().toULong().toString(16)), user.id, exp).also { sessions[token] = it }
    }

    fun userByToken(token: String?): User? {
        val s = sessions[token ?: return null] ?: return null
        if (s.exp < now()) return null
        return users[s.phone]?.takeIf { !it.deleted }
    }

    fun dropSessions(user: User) = sessions.values.removeIf { it.phone == user.id }

    // Services, fees and vouchers

    val services = listOf(
        Service("SGN-BIKE", "Giao hàng xe máy", "Bike delivery", "INSTANT", 2.0, 16_000, 5_000, 5_000, 15, 3_000_000, 30.0,
            listOf(Triple("SGN-BIKE-ROUND-TRIP", "Quay lại điểm đầu", 15_000L), Triple("SGN-BIKE-BULKY", "Hàng cồng kềnh", 10_000L))),
        Service("SGN-EXPRESS", "Giao hàng siêu tốc", "Express delivery", "INSTANT", 2.0, 25_000, 7_000, 7_000, 5, 2_000_000, 20.0,
            listOf(Triple("SGN-EXPRESS-ROUND-TRIP", "Quay lại điểm đầu", 20_000L))),
        Service("SGN-VAN-500", "Xe tải van 500kg", "Van 500kg", "TRUCK", 4.0, 150_000, 12_000, 30_000, 10, 10_000_000, 500.0,
            listOf(Triple("SGN-VAN-500-LOADING", "Bốc xếp", 100_000L)), listOf(1.9, 1.4, 1.3)),
        Service("SGN-TRUCK-1000", "Xe tải 1 tấn", "Truck 1 ton", "TRUCK", 4.0, 250_000, 15_000, 40_000, 10, 10_000_000, 1000.0,
            listOf(Triple("SGN-TRUCK-1000-LOADING", "Bốc xếp", 150_000L)), listOf(3.1, 1.6, 1.6)),
        Service("SGN-RENT-4H", "Thuê xe tải theo giờ", "Hourly truck rental", "RENTAL", 0.0, 400_000, 0, 0, 10, 0, 1000.0, emptyList()),
        Service("VN-INTERCITY", "Giao hàng liên tỉnh", "Intercity delivery", "NATIONWIDE", 0.0, 30_000, 0, 0, 2, 5_000_000, 50.0, emptyList()),
    )

    fun service(id: String?): Service = services.firstOrNull { it.id == id } ?: notFound("SERVICE_NOT_FOUND", "Service $id does not exist")

    val vouchers = listOf(
        Voucher("WELCOME20", 20, 0, 30_000, 0, now() + 30 * 86400, 3),
        Voucher("FREESHIP15K", 0, 15_000, 0, 30_000, now() + 30 * 86400, 5),
        Voucher("SUMMER10", 10, 0, 20_000, 0, now() - 86400, 1),
    )
    private val voucherUse = HashMap<String, Int>()

    fun usesLeft(user: User, v: Voucher) = v.uses - (voucherUse["${user.id}/${v.code}"] ?: 0)

    /** The reason [code] does not apply to [user] and [subtotal], or null when it applies. */
    fun promoError(user: User, code: String, subtotal: Long): String? {
        val v = vouchers.firstOrNull { it.code.equals(code, true) } ?: return "Promo code $code does not exist"
        return when {
            v.end < now() -> "Promo code $code has expired"
            usesLeft(user, v) <= 0 -> "Promo code $code has been used up"
            subtotal < v.minFee -> "Promo code $code needs an order of at least ${v.minFee}đ"
            else -> null
        }
    }

    fun usePromo(user: User, code: String) {
        val v = vouchers.first { it.code.equals(code, true) }
        voucherUse.merge("${user.id}/${v.code}", 1, Int::plus)
    }

    fun km(stops: List<Pair<Double, Double>>): Double = stops.zipWithNext { a, b ->
        val r = Math.toRadians(1.0)
        val h = sin((b.first - a.first) * r / 2).pow(2) + cos(a.first * r) * cos(b.first * r) * sin((b.second - a.second) * r / 2).pow(2)
        2 * 6371.0 * asin(sqrt(h))
    }.sum().let { (it * 100).roundToLong() / 100.0 }

    /** Demand surge of [service] where [near] holds for a pick-up stop (the rule in the file's comment). */
    fun surcharge(service: Service, near: (Map<String, Any?>) -> Boolean): Double {
        val waiting = orders.values.count { it.service == service && it.status == "ASSIGNING" && now() - it.createTime <= 600 && near(it.stops[0]) }
        return if (waiting < 3) 1.0 else min(15, 8 + waiting) / 10.0
    }

    /** Whether a stop lies within 2 km of the point. */
    fun near(lat: Double, lng: Double): (Map<String, Any?>) -> Boolean = { km(listOf(lat to lng, it["lat"] as Double to it["lng"] as Double)) <= 2.0 }

    /**
     * The fee of [service] along [points]: a base price for the first km, per km after (times the [surcharge], by default
     * the demand at the pick-up, to the 1,000đ), per extra stop, requests, promo.
     */
    fun quote(user: User, service: Service, points: List<Pair<Double, Double>>, requests: List<JsonObject>, promo: String?,
              surcharge: Double = surcharge(service, near(points[0].first, points[0].second))): Fee {
        val km = km(points)
        val distance = ((service.basePrice + ceil(max(0.0, km - service.baseKm)).toLong() * service.perKm) * surcharge / 1000).roundToLong() * 1000
        val stops = max(0, points.size - 2) * service.stopPrice
        val req = requests.sumOf { r -> (service.requests.firstOrNull { it.first == r.str("_id") }?.third ?: 0L) * (r.long("num")?.coerceAtLeast(1) ?: 1) }
        val subtotal = distance + stops + req
        val error = promo?.takeIf { it.isNotBlank() }?.let { promoError(user, it, subtotal) }
        val discount = if (promo.isNullOrBlank() || error != null) 0L else vouchers.first { it.code.equals(promo, true) }.discount(subtotal)
        return Fee(km, distance, stops, req, discount, error, points, surcharge)
    }

    /** The route as an encoded polyline (5 decimals, deltas in 5-bit chunks), straight from stop to stop. */
    private fun polyline(points: List<Pair<Double, Double>>): String {
        val out = StringBuilder()
        var last = 0L to 0L
        for ((lat, lng) in points) {
            val next = Math.round(lat * 1e5) to Math.round(lng * 1e5)
            for (d in listOf(next.first - last.first, next.second - last.second)) {
                var v = if (d < 0) (d shl 1).inv() else d shl 1
                while (v >= 0x20) { out.append(((0x20L or (v and 0x1f)) + 63).toInt().toChar()); v = v shr 5 }
                out.append((v + 63).toInt().toChar())
            }
            last = next
        }
        return out.toString()
    }

    fun feeJson(user: User, service: Service, fee: Fee) = obj(
        "_id" to service.id, "distance" to fee.km, "distance_price" to fee.distance, "stoppoint_price" to fee.stops,
        "special_request_price" to fee.requests, "subtotal_price" to fee.subtotal, "voucher_discount" to fee.discount,
        "discount" to fee.discount, "total_price" to fee.total, "total_fee" to fee.total, "total_pay" to fee.total,
        "currency" to "VND", "total_balance" to user.main, "promo_error_message" to fee.promoError, "surcharge" to fee.surcharge,
        "polylines" to fee.path.takeIf { it.size > 1 }?.let { polyline(it) },
        "is_child_account" to (user.parentId != null), "is_postpaid" to false,
    )

    // Balances and payments

    fun addTx(user: User, type: String, amount: Long, status: String, provider: String?, data: JsonObject = JsonObject(), orderId: String? = null, note: String? = null) =
        Tx(nextId("TX"), user.id, type, amount, status, provider, data, orderId, note).also { txs[it.id] = it }

    /** Takes [amount] from the main balance, or refuses with NOT_ENOUGH_CREDIT. */
    fun charge(user: User, amount: Long, type: String, orderId: String? = null, data: JsonObject = JsonObject()): Tx {
        if (amount <= 0) bad("INVALID_AMOUNT", "The amount must be positive")
        if (user.main < amount) bad("NOT_ENOUGH_CREDIT", "Not enough credit: balance ${user.main}đ, needed ${amount}đ")
        user.main -= amount
        return addTx(user, type, -amount, "SUCCESS", "balance", data, orderId).also { applyPayment(it) }
    }

    /** What a successful payment does besides moving money: tips, subscriptions, top-ups, orders. */
    fun applyPayment(tx: Tx) {
        val user = users.getValue(tx.user)
        val amount = kotlin.math.abs(tx.amount)
        when (tx.type) {
            "TOP_UP" -> user.main += amount
            "TIP" -> orders[tx.orderId]?.let { o ->
                @Suppress("UNCHECKED_CAST")
                (o.stops[0].getOrPut("tips") { mutableListOf<Any>() } as MutableList<Any>).add(obj("amount" to amount))
            }
            "SUBSCRIPTION" -> subscribe(user, tx.data)
            "ORDER" -> orders[tx.orderId]?.let { o -> o.paid = true; if (o.status == "PAYING") o.status = "ASSIGNING" }
            "REIMBURSEMENT" -> orders[tx.orderId]?.let { o -> o.reimbursement = (o.reimbursement ?: obj()).toMutableMap().apply { put("status", 2); put("total_fee", amount) } }
            "CARD" -> user.cards.add(obj("code" to "card", "method_id" to tx.id, "method_type" to "card", "group_type" to "cash_less",
                "name" to "Card ${tx.id.takeLast(4)}", "name_vi_vn" to "Thẻ ${tx.id.takeLast(4)}", "name_en_us" to "Card ${tx.id.takeLast(4)}", "enable" to true,
                "extra_data" to obj("card_type" to tx.data.str("card_type"), "card_number" to "970400000000" + tx.id.takeLast(4).padStart(4, '0'))))
            "BINDING" -> user.wallets[tx.provider ?: "wallet"] = obj("status" to "LINKED", "account_id" to tx.id)
        }
    }

    fun settle(id: String, success: Boolean) {
        val tx = txs[id] ?: notFound("TRANSACTION_NOT_FOUND", "Transaction $id does not exist")
        if (tx.status != "PENDING") return
        tx.status = if (success) "SUCCESS" else "FAILED"
        if (success) applyPayment(tx)
    }

    // Orders

    val drivers = listOf(Driver("84900000001", "Nguyễn Văn An", "59X1-123.45"), Driver("84900000002", "Trần Thị Bình", "51C-678.90"))

    fun order(user: User, id: String): Order = orders[id]?.takeIf { it.user == user } ?: notFound("ORDER_NOT_FOUND", "Order $id does not exist")

    fun moveOrder(id: String, status: String) {
        val o = orders[id] ?: notFound("ORDER_NOT_FOUND", "Order $id does not exist")
        o.status = status
        when (status) {
            "ACCEPTED" -> { o.driver = drivers[orders.size % drivers.size]; o.acceptTime = now() }
            "IN PROCESS" -> o.pickupTime = now()
            "COMPLETED" -> {
                o.completeTime = now()
                o.stops.forEach { it["status"] = "COMPLETED"; it["complete_time"] = now() }
                val cod = o.stops.sumOf { (it["cod"] as? Number)?.toLong() ?: 0L }
                if (cod > 0) { o.user.cod += cod; addTx(o.user, "COD", cod, "SUCCESS", "cash", orderId = o.id) }
            }
        }
    }

    fun cancel(user: User, id: String, comment: String?, code: String?) {
        val o = order(user, id)
        if (o.status in listOf("COMPLETED", "CANCELLED", "FAILED", "IN PROCESS"))
            bad("ORDER_CANNOT_BE_CANCELLED", "Order $id is ${o.status} and can no longer be cancelled")
        o.status = "CANCELLED"
        o.cancelTime = now(); o.cancelComment = comment ?: code; o.cancelBy = "user"
        o.promo?.let { p -> voucherUse.computeIfPresent("${user.id}/${p.uppercase()}") { _, n -> n - 1 } }
        if (o.payment == "balance" && o.paid) { user.main += o.fee.total; addTx(user, "REFUND", o.fee.total, "SUCCESS", "balance", orderId = id) }
    }

    // Subscriptions

    val plans = listOf(
        obj("_id" to "SUB-SAVER", "title" to obj("vi" to "Gói tiết kiệm", "en" to "Saver pack"), "price" to 99_000L,
            "days" to 30, "uses" to 10, "voucher" to "FREESHIP15K"),
        obj("_id" to "SUB-PRO", "title" to obj("vi" to "Gói chuyên nghiệp", "en" to "Pro pack"), "price" to 199_000L,
            "days" to 30, "uses" to 30, "voucher" to "FREESHIP15K"),
    )

    private fun subscribe(user: User, data: JsonObject) {
        val plan = plans.firstOrNull { it["_id"] == data.str("subscription_id") || it["_id"] == data.str("plan_id") } ?: return
        val days = plan["days"] as Int
        subscriptions.getOrPut(user.id) { mutableListOf() }.add(obj(
            "_id" to nextId("MS"), "subscription_id" to plan["_id"], "plan_id" to "${plan["_id"]}-P1", "title" to plan["title"],
            "description" to plan["title"], "create_time" to now(), "created_by" to user.id, "end_time" to now() + days * 86400L,
            "icon_url" to "${base}assets/sub.png", "image_url" to "${base}assets/sub.png", "is_auto_renew" to (data.bool("auto_renew") ?: false),
            "label" to obj("vi" to "Đang hoạt động", "en" to "Active", "type" to "ACTIVE"), "life_time_in_days" to days,
            "max_use" to plan["uses"], "use_left" to plan["uses"], "price" to plan["price"], "user_id" to user.id,
        ))
    }
}
