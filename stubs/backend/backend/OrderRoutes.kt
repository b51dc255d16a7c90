/*
 * Backend stand-in (not the real service): services, fee estimates and orders (OrderService of
 * app.gateway and app.api, and the order endpoints of UserApi). An order is built from the
 * request's stops and service; its fee comes from the distance between the stops' coordinates and
 * the demand surge at its pick-up (Store.surcharge), which the estimate's surcharge tells.
 */
package backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneId
import kotlin.math.ceil
import kotlin.math.max

private val ACTIVE = listOf("ASSIGNING", "ACCEPTED", "IN PROCESS", "IDLE", "PAYING", "CONFIRMING")
/** The badges a rating gives a driver (code, vi and en names) and the package sizes (size, kg, box), each with its picture. */
internal val BADGES = listOf("FRIENDLY" to ("Thân thiện" to "Friendly"), "ON_TIME" to ("Đúng giờ" to "On time"), "CAREFUL" to ("Cẩn thận" to "Careful"), "UNIFORM" to ("Đồng phục" to "Uniform"))
internal val SIZES = listOf(Triple("S", 5.0, "30 x 30 x 30 cm"), Triple("M", 15.0, "50 x 40 x 40 cm"), Triple("L", 30.0, "60 x 50 x 50 cm"))
private const val DIM_FACTOR = 6000.0

/** A stop of the order as the app's RouteStop reads it, from a stop of the request. */
private fun stopOf(j: JsonObject, index: Int): MutableMap<String, Any?> {
    val lat = j.dbl("lat") ?: j.sub("location")?.strs("coordinates")?.getOrNull(1)?.toDoubleOrNull()
    val lng = j.dbl("lng") ?: j.sub("location")?.strs("coordinates")?.getOrNull(0)?.toDoubleOrNull()
    if (lat == null || lng == null || lat !in -90.0..90.0 || lng !in -180.0..180.0)
        bad("INVALID_LOCATION", "Stop ${index + 1} has no valid coordinates")
    return obj(
        "lat" to lat, "lng" to lng, "address" to j.str("address"), "short_address" to j.str("short_address"),
        "name" to j.str("name"), "mobile" to j.str("mobile"), "remarks" to (j.str("remarks") ?: j.str("note")),
        "cod" to (j.long("cod") ?: 0L), "item_value" to j.long("item_value"), "address_code" to j.str("address_code"),
        "type" to (j.str("type") ?: if (index == 0) "PICKUP" else "DROPOFF"), "apt_number" to j.str("apt_number"),
        "building" to j.str("building"), "item_description" to j.str("item_description"), "item_name" to j.str("item_name"),
        "item_order_id" to j.str("item_order_id"), "province_id" to j.str("province_id"), "district_id" to j.str("district_id"),
        "ward_id" to j.str("ward_id"), "is_pickup" to (index == 0), "seq" to index, "status" to null, "tips" to null,
    )
}

private fun route(body: JsonObject): MutableList<MutableMap<String, Any?>> {
    val path = body.arr("path")
    if (path.size < 2) bad("INVALID_PATH", "An order needs a pick-up and at least one drop-off")
    return path.mapIndexed { i, j -> stopOf(j, i) }.toMutableList()
}

private fun points(stops: List<Map<String, Any?>>) = stops.map { it["lat"] as Double to it["lng"] as Double }

/** Why [service] cannot carry these stops, or null. */
private fun limitError(service: Service, stops: List<Map<String, Any?>>): Pair<String, String>? {
    val cod = stops.maxOf { (it["cod"] as? Long) ?: 0L }
    return when {
        stops.size > service.maxStops + 1 -> "OVER_MAX_STOP_POINTS" to "${service.en} takes at most ${service.maxStops} drop-offs"
        cod > service.maxCod -> "OVER_MAX_COD" to "${service.en} collects at most ${service.maxCod}đ per stop"
        else -> null
    }
}

/** Total billable weight of packages: the larger of real and volumetric (L x W x H / 6000) weight. */
private fun billable(packages: List<JsonObject>): Map<String, Any?> {
    val details = packages.map { p ->
        val n = (p.long("quantity") ?: p.long("num") ?: 1L).coerceAtLeast(1)
        val weight = (p.dbl("weight") ?: 0.0) * n
        val volumetric = (p.dbl("length") ?: 0.0) * (p.dbl("width") ?: 0.0) * (p.dbl("height") ?: 0.0) / DIM_FACTOR * n
        obj("weight" to weight, "volumetric_weight" to volumetric, "billable_weight" to max(weight, volumetric), "quantity" to n)
    }
    return obj(
        "weight" to details.sumOf { it["weight"] as Double }, "total_volumetric_weight" to details.sumOf { it["volumetric_weight"] as Double },
        "total_billable_weight" to details.sumOf { it["billable_weight"] as Double }, "dim_factor" to DIM_FACTOR,
        "weight_fee_calculation_type" to "MAX_OF_ACTUAL_AND_VOLUMETRIC", "package_weight_details" to details,
    )
}

/** Intercity fee: 30,000đ up to 2 kg, 5,000đ per further kg, 100đ per km. */
private fun Store.intercityFee(user: User, stops: List<Map<String, Any?>>, packages: List<JsonObject>, promo: String?): Pair<Fee, Long> {
    val kg = billable(packages)["total_billable_weight"] as Double
    val km = km(points(stops))
    val distance = 30_000 + (km * 100).toLong() / 1000 * 1000
    val weight = ceil(max(0.0, kg - 2)).toLong() * 5_000
    val error = promo?.takeIf { it.isNotBlank() }?.let { promoError(user, it, distance + weight) }
    val discount = if (promo.isNullOrBlank() || error != null) 0L else vouchers.first { it.code.equals(promo, true) }.discount(distance + weight)
    return Fee(km, distance, 0, weight, discount, error) to weight
}

/** Books an order: checks the promo, COD and payment, takes a balance payment, sets the first status. */
private fun Store.book(user: User, service: Service, stops: MutableList<MutableMap<String, Any?>>, fee: Fee, body: JsonObject, payment: String, deliveryType: String): Order {
    if (user.parentId == null && user.userType == "Individual" && !user.verified && stops.any { ((it["cod"] as? Long) ?: 0L) > 0 })
        bad("INVALID_COD_CUSTOMER", "COD is not allowed for individual customer: verify your account first")
    limitError(service, stops)?.let { bad(it.first, it.second) }
    val promo = body.str("promo_code")?.takeIf { it.isNotBlank() }
    if (fee.promoError != null) bad("INVALID_PROMOTION", fee.promoError)
    // The app sends an id starting with ICT to the intercity order endpoints (and shows it without the city map).
    val order = Order(nextId(if (deliveryType == "NATIONWIDE") "ICT" else "O"), user, service, stops, fee, payment, promo, body, deliveryType)
    when (payment) {
        "cash", "cash_by_recipient" -> {}
        "balance" -> { charge(user, fee.total, "ORDER", order.id); order.paid = true }
        else -> order.status = "PAYING"
    }
    if (order.status != "PAYING" && (body.long("idle_until") ?: 0L) > now()) order.status = "IDLE"
    promo?.let { usePromo(user, it) }
    orders[order.id] = order
    return order
}

private fun Store.listOrders(user: User, c: Call): List<Order> {
    val statuses = c.q("status")?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
    val from = c.q("from_time")?.toDoubleOrNull()?.toLong()
    return orders.values.filter { (it.user == user || it.user.parentId == user.id) && (statuses == null || it.status in statuses) && (from == null || it.createTime >= from) }
        .sortedByDescending { it.createTime }
        .drop(c.q("offset")?.toIntOrNull() ?: 0).take(c.q("count")?.toIntOrNull() ?: 20)
}

fun Routes.orders() {
    get("api/v3/public/service/service-types") { c ->
        val types = c.qAll("delivery_type").flatMap { it.split(",") }.filter { it.isNotBlank() }
        val lang = c.store.userByToken(c.token())?.language ?: "vi"
        c.store.services.filter { types.isEmpty() || it.deliveryType in types }.map { it.json(lang) }
    }
    get("api/v3/public/service/{serviceId}") { c -> c.store.service(c.path("serviceId")).json(c.store.userByToken(c.token())?.language ?: "vi") }
    post("api/v3/private/order/estimate") { c ->
        val user = c.user(); val s = c.store
        val stops = route(c.body)
        val wanted = c.body.arr("services").ifEmpty { s.services.filter { it.deliveryType != "NATIONWIDE" }.map { JsonObject().apply { addProperty("_id", it.id) } } }
        wanted.map { w ->
            val id = w.str("_id") ?: w.str("id")
            val service = s.services.firstOrNull { it.id == id }
            val err = if (service == null) "SERVICE_NOT_FOUND" to "Service $id does not exist" else limitError(service, stops)
            if (err != null) obj("service_id" to id, "error" to obj("http_code" to 400, "code" to err.first, "title" to err.first, "description" to err.second))
            else obj("service_id" to id, "data" to s.feeJson(user, service!!, s.quote(user, service, points(stops), w.arr("requests"), c.body.str("promo_code"))))
        }
    }
    post("api/v3/private/order/create") { c ->
        val user = c.user(); val s = c.store
        val service = s.service(c.body.str("service_id"))
        val stops = route(c.body)
        val fee = s.quote(user, service, points(stops), c.body.arr("requests"), c.body.str("promo_code"))
        val order = s.book(user, service, stops, fee, c.body, (c.body.str("payment_method") ?: "cash").lowercase(), service.deliveryType)
        obj("order_id" to order.id, "_id" to order.id, "status" to order.status, "order" to order.json())
    }
    get("api/v3/public/order/list") { c -> c.store.listOrders(c.user(), c).map { it.json() } }
    get("api/v3/private/order/search") { c ->
        val user = c.user()
        val term = c.q("term").orEmpty().lowercase()
        val statuses = c.q("status")?.split(",")?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() }
        val found = c.store.orders.values.filter { o ->
            o.user == user && (statuses == null || o.status in statuses) &&
                (o.id.lowercase().contains(term) || o.stops.any { st -> listOf("address", "name", "mobile").any { (st[it] as? String)?.lowercase()?.contains(term) == true } })
        }.sortedByDescending { it.createTime }
        obj("orders" to found.drop(c.q("offset")?.toIntOrNull() ?: 0).take(c.q("count")?.toIntOrNull() ?: 20).map { it.json() }, "total" to found.size)
    }
    get("api/v3/private/order/detail/{orderId}") { c -> c.store.order(c.user(), c.path("orderId")).json() }
    get("api/v3/public/order/detail/{orderId}/user/{userId}") { c ->
        val o = c.store.orders[c.path("orderId")]?.takeIf { it.user.id == c.store.phoneKey(c.path("userId")) || it.user.id == c.path("userId") }
        (o ?: notFound("ORDER_NOT_FOUND", "Order ${c.path("orderId")} does not exist")).json()
    }
    get("api/v3/private/intercity-order/package-dimensions") { _ ->
        fun r(min: Double, max: Double) = obj("min" to min, "max" to max)
        obj("weight" to r(0.1, 50.0), "width" to r(1.0, 150.0), "height" to r(1.0, 150.0), "length" to r(1.0, 150.0))
    }
    get("api/v3/private/intercity-order/{orderId}") { c -> c.store.order(c.user(), c.path("orderId")).json() }
    get("v1/order/cancel") { c ->
        val user = c.user()
        if (c.q("rebroadcast") == "true") {
            val o = c.store.order(user, c.q("order_id").orEmpty())
            if (o.status !in ACTIVE) bad("ORDER_CANNOT_BE_CANCELLED", "Order ${o.id} is ${o.status}")
            o.status = "ASSIGNING"; o.driver = null; o.acceptTime = null; o.pickupTime = null
        } else c.store.cancel(user, c.q("order_id").orEmpty(), c.q("comment"), c.q("cancel_code"))
        Unit
    }
    put("api/v3/private/order/cancel") { c -> c.store.cancel(c.user(), c.body.str("order_id").orEmpty(), c.body.str("comment"), c.body.str("cancel_code")); Unit }
    delete("api/v3/private/intercity-order/{orderId}/cancel") { c -> c.store.cancel(c.user(), c.path("orderId"), null, "USER_CANCEL"); Unit }
    post("api/v3/private/order/reimbursement/confirm") { c ->
        val o = c.store.order(c.user(), c.body.str("order_id").orEmpty())
        if (o.status != "CANCELLED") bad("ORDER_NOT_CANCELLED", "Order ${o.id} is not cancelled")
        // The fee the driver asked for stays, now paid.
        o.reimbursement = (o.reimbursement ?: obj()).toMutableMap().apply {
            put("status", 2); put("payment_method", c.body.str("payment_method")); put("image_urls", c.body.strs("image_urls"))
        }
        Unit
    }
    for (path in listOf("api/v3/private/order/{orderId}/rate", "api/v3/public/order/{orderId}/rate")) put(path) { c ->
        val o = if (path.contains("private")) c.store.order(c.user(), c.path("orderId"))
        else c.store.orders[c.path("orderId")] ?: notFound("ORDER_NOT_FOUND", "Order ${c.path("orderId")} does not exist")
        val rating = c.body.long("rating")?.toInt() ?: 0
        if (rating !in 1..5) bad("INVALID_RATING", "A rating is 1 to 5 stars")
        if (o.status != "COMPLETED") bad("ORDER_NOT_COMPLETED", "Only a completed order can be rated")
        if (o.rating > 0) bad("ORDER_RATED", "Order ${o.id} was already rated")
        o.rating = rating; o.ratingComment = c.body.str("comment"); o.badges = c.body.strs("badge_list")
        ok("Thanks for rating")
    }
    patch("api/v3/private/order/{orderId}") { c ->
        val o = c.store.order(c.user(), c.path("orderId"))
        if (o.status !in ACTIVE) bad("ORDER_CANNOT_BE_EDITED", "Order ${o.id} is ${o.status}")
        // the stops edited, each by its path_index; all are checked before any is changed
        val edits = c.body.arr("path").ifEmpty { bad("INVALID_PATH", "No stop to edit") }.map { e ->
            val i = e.long("path_index")?.toInt() ?: -1
            if (e.str("mobile")?.let { c.store.phoneKey(it).length < 9 } == true) bad("INVALID_MOBILE", "The phone number is not valid")
            (o.stops.getOrNull(i) ?: bad("INVALID_PATH_INDEX", "Order ${o.id} has no stop $i")) to e
        }
        for ((stop, e) in edits) {
            e.str("name")?.let { stop["name"] = it }; e.str("mobile")?.let { stop["mobile"] = it }
            stop["is_info_edited"] = true
        }
        Unit
    }
    get("api/v3/private/order/verify-change-address/{orderId}") { c ->
        val o = c.store.order(c.user(), c.path("orderId"))
        if (o.status !in listOf("ASSIGNING", "ACCEPTED", "IN PROCESS")) bad("CHANGE_ADDRESS_NOT_ALLOWED", "The address of order ${o.id} can no longer change")
        Unit
    }
    put("api/v3/private/order/update_recipient_address") { c ->
        val user = c.user(); val s = c.store
        val o = s.order(user, c.body.str("order_id").orEmpty())
        if (o.status !in listOf("ASSIGNING", "ACCEPTED", "IN PROCESS")) bad("CHANGE_ADDRESS_NOT_ALLOWED", "The address of order ${o.id} can no longer change")
        val i = c.body.long("sp_index")?.toInt() ?: (o.stops.size - 1)
        if (i <= 0 || i >= o.stops.size) bad("INVALID_PATH_INDEX", "Stop $i cannot change")
        val sp = c.body.sub("sp") ?: bad("INVALID_LOCATION", "The new address is missing")
        val fresh = stopOf(sp, i)
        val stop = o.stops[i]
        for (k in listOf("lat", "lng", "address", "short_address", "name", "mobile", "remarks")) fresh[k]?.let { stop[k] = it }
        stop["is_address_edited"] = true
        val old = o.fee.total
        // The new route is priced again; the discount and surcharge the order got stay.
        val q = s.quote(user, o.service, points(o.stops), o.body.arr("requests"), null, o.fee.surcharge)
        o.fee = Fee(q.km, q.distance, q.stops, q.requests, o.fee.discount.coerceAtMost(q.subtotal), null, surcharge = q.surcharge)
        val extra = o.fee.total - old
        val method = (c.body.str("method_type") ?: o.payment).lowercase()
        val payment = when {
            extra <= 0 -> obj("message" to "No extra fee", "data" to null)
            method == "balance" -> obj("message" to "SUCCESS", "payment_provider_log_id" to s.charge(user, extra, "ORDER_EXTRA", o.id).id)
            method == "cash" -> obj("message" to "Pay ${extra}đ more in cash")
            else -> s.addTx(user, "ORDER_EXTRA", -extra, "PENDING", method, orderId = o.id).let { obj("message" to "PENDING", "payment_provider_log_id" to it.id, "redirect_url" to "${s.base}pay/${it.id}") }
        }
        obj("payment_response" to payment, "extra_fee" to extra, "order" to o.json())
    }
    get("v1/order/shared_link") { c -> obj("shared_link" to "${c.store.base}track/${c.store.order(c.user(), c.q("order_id").orEmpty()).id}") }
    get("v1/order/locate_supplier") { c ->
        val o = c.store.order(c.user(), c.q("order_id").orEmpty())
        val d = o.driver ?: notFound("SUPPLIER_NOT_FOUND", "No driver has taken order ${o.id} yet")
        // The driver is at the pick-up until the goods are picked, then on the way to the first drop-off.
        val at = if (o.status == "ACCEPTED") o.stops[0] else o.stops[1]
        obj("_id" to d.id, "lat" to at["lat"], "lng" to at["lng"], "time" to now(), "sub_status" to o.subStatus)
    }
    get("api/v3/private/aha-rent/order/locate_supplier") { c ->
        val o = c.store.order(c.user(), c.q("order_id").orEmpty())
        val d = o.driver ?: notFound("SUPPLIER_NOT_FOUND", "No driver has taken order ${o.id} yet")
        // Keyed by each rented driver's id: the driver waits at the pick-up.
        obj(d.id to obj("lat" to o.stops[0]["lat"], "lng" to o.stops[0]["lng"], "time" to now()))
    }
    get("v1/order/nearby_suppliers") { c ->
        val lat = c.q("lat")?.toDoubleOrNull() ?: bad("INVALID_LOCATION", "lat is required")
        val lng = c.q("lng")?.toDoubleOrNull() ?: bad("INVALID_LOCATION", "lng is required")
        // The idle drivers, each a few hundred metres from the asked point.
        c.store.drivers.filter { d -> c.store.orders.values.none { it.driver == d && it.status in ACTIVE } }
            .mapIndexed { i, d -> obj("_id" to d.id, "lat" to lat + 0.002 * (i + 1), "lng" to lng - 0.0015 * (i + 1), "time" to now()) }
    }
    get("v1/order/update_notification") { c -> c.store.order(c.user(), c.q("order_id").orEmpty()); Unit }
    get("v1/order/verify_supplier_uniform") { c ->
        val o = c.store.order(c.user(), c.q("order_id").orEmpty())
        o.stops[0]["uniform_user_feedback"] = c.q("uniform_user_feedback")?.toIntOrNull(); Unit
    }
    for (path in listOf("api/v3/private/supplier/tickets", "api/v3/private/user/tickets")) post(path) { c ->
        val user = c.user()
        val ticket = c.body.entrySet().associate { it.key to it.value.toString().trim('"') }
        ticket["order_id"]?.let { c.store.order(user, it) }
        c.store.tickets.add(ticket + ("user_id" to user.id)); Unit
    }
    get("v1/order/create_ticket") { c ->
        val user = c.user()
        c.q("order_id")?.let { c.store.order(user, it) }
        c.store.tickets.add(mapOf("user_id" to user.id, "subject" to c.q("subject"), "description" to c.q("description"), "order_id" to c.q("order_id")))
        ok("Ticket created")
    }
    get("api/v3/public/master-data/badge") { c ->
        val type = c.q("delivery_type")
        BADGES.map { (code, n) -> obj("code" to code, "name" to obj("vi" to n.first, "en" to n.second), "image_url" to "${c.store.base}assets/badge-$code.png", "delivery_type" to listOf("INSTANT", "TRUCK")) }
            .filter { type == null || type.split(",").any { t -> t in (it["delivery_type"] as List<*>) } }
    }
    get("api/v3/public/master-data/tips") { c ->
        if (c.q("type") == "PERCENTAGE") listOf(5, 10, 15).map { obj("name" to "$it%", "value" to it / 100.0, "enable" to true, "is_manual_input" to false) }
        else listOf(5_000, 10_000, 20_000).map { obj("name" to "${it / 1000}k", "value" to it, "enable" to true, "is_manual_input" to false) } +
            obj("name" to "Khác", "value" to 0, "enable" to true, "is_manual_input" to true)
    }
    get("api/v3/public/master-data/package-size-definitions") { c ->
        SIZES.map { (size, kg, dim) -> obj("size" to size, "max_weight" to kg, "description" to "$dim, ≤ ${kg.toInt()} kg", "hint" to dim, "image_url" to "${c.store.base}assets/size-$size.png") }
    }
    for (path in listOf("api/v3/private/order/items/trends", "api/v3/private/order/items/autocomplete-items")) get(path) { c ->
        val user = c.user()
        val query = c.q("query")?.lowercase()
        val used = c.store.orders.values.filter { it.user == user }.flatMap { o -> o.stops.mapNotNull { it["item_description"] as? String } }
        val seed = listOf("Tài liệu" to "DOCUMENT", "Thực phẩm" to "FOOD", "Quần áo" to "FASHION", "Điện tử" to "ELECTRONICS", "Mỹ phẩm" to "COSMETICS", "Hoa" to "FLOWER")
        (used.map { it to "HISTORY" } + seed).distinctBy { it.first.lowercase() }
            .filter { query == null || it.first.lowercase().contains(query) }
            .map { (name, group) -> obj("code" to group + "-" + name.hashCode().toUInt().toString(36), "keyword" to name, "name" to name, "group" to group) }
    }
    post("api/v3/private/service/suggestion") { c ->
        c.user()
        val stops = route(c.body)
        val weight = c.body.dbl("package_weight") ?: 0.0
        val size = c.body.str("package_size") ?: "S"
        val asked = c.store.services.firstOrNull { it.id == c.body.str("service_id") }
        val fit = c.store.services.filter { it.deliveryType != "NATIONWIDE" && it.maxWeight >= weight && limitError(it, stops) == null }.minByOrNull { it.maxWeight }
            ?: bad("NO_SUITABLE_SERVICE", "No service carries $weight kg")
        val dims = mapOf("S" to 30, "M" to 45, "L" to 60)[size] ?: 30
        obj("service_id" to fit.id, "delivery_type" to fit.deliveryType, "is_valid_service" to (asked == fit || (asked != null && asked.maxWeight >= weight)),
            "package_detail" to obj("length" to dims, "width" to dims, "height" to dims), "requests" to emptyList<Any>())
    }
    post("api/v3/private/service/billable-weight/estimates") { c -> c.user(); c.store.service(c.body.str("service_id")); billable(c.body.arr("package_detail")) }
    post("api/v3/private/intercity-order/billable-weight/estimates") { c -> c.user(); billable(c.body.arr("package_detail")) }
    post("api/v3/private/service/truck_suggest") { c ->
        val user = c.user(); val s = c.store
        val stops = route(c.body)
        val kg = billable(c.body.arr("package_detail"))["total_billable_weight"] as Double
        val trucks = s.services.filter { it.deliveryType == "TRUCK" }.map { t ->
            val over = t.maxWeight < kg
            t to obj("_id" to t.id, "is_overweight" to over, "is_banned_hours" to false, "is_over_cod" to (limitError(t, stops)?.first == "OVER_MAX_COD"),
                "service_provider" to t.json(user.language), "data" to s.feeJson(user, t, s.quote(user, t, points(stops), emptyList(), null)))
        }
        obj("suitable_services" to trucks.filter { it.first.maxWeight >= kg }.map { it.second },
            "other_services" to emptyList<Any>(), "disable_services" to trucks.filter { it.first.maxWeight < kg }.map { it.second })
    }
    post("api/v3/private/service/sameday-hour-suggest") { c ->
        val user = c.user(); val s = c.store
        val service = s.service(c.body.str("service_id"))
        val stops = route(c.body)
        val price = s.quote(user, service, points(stops), emptyList(), null).total
        val zone = ZoneId.of("Asia/Ho_Chi_Minh")
        val today = LocalDate.now(zone)
        listOf(today, today.plusDays(1)).associate { day ->
            day.toString() to (9..18 step 3).map { h -> day.atTime(h, 0).atZone(zone).toEpochSecond() }.filter { it > now() }.mapIndexed { i, start ->
                obj("start_time" to start, "end_time" to start + 3 * 3600, "est_price" to price + i * 2_000, "est_time" to start + 3 * 3600)
            }
        }
    }
    post("api/v3/private/intercity-order/estimates") { c ->
        val user = c.user(); val s = c.store
        val stops = route(c.body)
        val packages = c.body.arr("package_detail")
        if (packages.isEmpty()) bad("INVALID_PACKAGE", "Describe at least one package")
        c.body.arr("services").ifEmpty { listOf(JsonObject().apply { addProperty("_id", "VN-INTERCITY") }) }.map { w ->
            val (fee, weight) = s.intercityFee(user, stops, packages, c.body.str("promo_code"))
            obj("service_id" to w.str("_id"), "data" to obj("distance" to fee.km, "distance_price" to fee.distance, "weight_price" to weight,
                "stop_point_price" to 0, "total_price" to fee.total, "subtotal_price" to fee.subtotal, "voucher_discount" to fee.discount,
                "total_balance" to user.main, "promo_error_message" to fee.promoError, "is_post_paid" to false, "is_child_account" to false))
        }
    }
    post("api/v3/private/intercity-order/creates") { c ->
        val user = c.user(); val s = c.store
        val stops = route(c.body)
        val packages = c.body.arr("package_detail")
        if (packages.isEmpty()) bad("INVALID_PACKAGE", "Describe at least one package")
        val (fee, _) = s.intercityFee(user, stops, packages, c.body.str("promo_code"))
        val service = s.service(c.body.sub("service")?.str("_id") ?: "VN-INTERCITY")
        val order = s.book(user, service, stops, fee, c.body, (c.body.str("payment_method_id") ?: "cash").lowercase(), "NATIONWIDE")
        obj("order_id" to order.id)
    }
    post("v1/nationwide/estimated_fee") { c ->
        val user = c.user(); val s = c.store
        val stops = route(c.body)
        stops.drop(1).mapIndexed { i, stop ->
            val (fee, _) = s.intercityFee(user, listOf(stops[0], stop), listOf(c.body.arr("path")[i + 1]), c.body.str("promo_code"))
            obj("total_pay" to fee.total, "distance_fee" to fee.distance, "stop_fee" to 0, "request_fee" to fee.requests, "subtotal_price" to fee.subtotal,
                "discount" to fee.discount, "total_fee" to fee.total, "currency" to "VND", "total_balance" to user.main, "promo_error_message" to fee.promoError,
                "payment_method" to c.body.str("payment_method"))
        }
    }
    post("v1/nationwide/create") { c ->
        val user = c.user(); val s = c.store
        val stops = route(c.body)
        val service = s.service("VN-INTERCITY")
        stops.drop(1).mapIndexed { i, stop ->
            val (fee, _) = s.intercityFee(user, listOf(stops[0], stop), listOf(c.body.arr("path")[i + 1]), c.body.str("promo_code"))
            val o = s.book(user, service, mutableListOf(LinkedHashMap(stops[0]), stop), fee, c.body, (c.body.str("payment_method") ?: "cash").lowercase(), "NATIONWIDE")
            obj("order_id" to o.id, "order_status" to o.status, "status_code" to 200, "tracking_number" to "VN" + o.id)
        }
    }
    // Draft orders and order forms
    post("api/v3/private/draft-order/create") { c ->
        val user = c.user()
        val id = c.store.nextId("D")
        val draft = obj("_id" to id, "user_id" to user.id, "create_time" to now(), "status" to "DRAFT") +
            StandInServer.gson.fromJson(c.body, Map::class.java).mapKeys { it.key.toString() }
        c.store.drafts[id] = LinkedHashMap(draft).apply { putIfAbsent("type", "SAVED_DRAFT") }
        c.store.drafts.getValue(id)
    }
    put("api/v3/private/draft-order/{id}") { c ->
        val user = c.user()
        val d = c.store.drafts[c.path("id")]?.takeIf { it["user_id"] == user.id } ?: notFound("DRAFT_NOT_FOUND", "Draft ${c.path("id")} does not exist")
        d.putAll(StandInServer.gson.fromJson(c.body, Map::class.java).mapKeys { it.key.toString() }); Unit
    }
    delete("api/v3/private/draft-order/{id}") { c ->
        val user = c.user()
        if (c.store.drafts[c.path("id")]?.get("user_id") != user.id) notFound("DRAFT_NOT_FOUND", "Draft ${c.path("id")} does not exist")
        c.store.drafts.remove(c.path("id")); Unit
    }
    get("api/v3/private/draft-order/list") { c ->
        val user = c.user()
        val type = c.q("type")?.takeIf { it.isNotBlank() }
        c.store.drafts.values.filter { it["user_id"] == user.id && (type == null || it["type"] == type) }
            .sortedByDescending { it["create_time"] as Long }.drop(c.q("offset")?.toIntOrNull() ?: 0).take(c.q("count")?.toIntOrNull() ?: 20)
    }
    get("api/v3/private/order-form/list") { c -> val user = c.user(); c.store.forms.values.filter { it["user_id"] == user.id } }
    post("api/v3/private/order-form/create") { c ->
        val user = c.user()
        if (c.body.str("name").isNullOrBlank() || c.body.str("address").isNullOrBlank()) bad("INVALID_FORM", "A form needs a name and an address")
        val id = c.store.nextId("F")
        LinkedHashMap(StandInServer.gson.fromJson(c.body, Map::class.java).mapKeys { it.key.toString() }).apply { put("_id", id); put("user_id", user.id) }
            .also { c.store.forms[id] = it }
    }
    put("api/v3/private/order-form/{id}") { c ->
        val user = c.user()
        val f = c.store.forms[c.path("id")]?.takeIf { it["user_id"] == user.id } ?: notFound("FORM_NOT_FOUND", "Form ${c.path("id")} does not exist")
        f.putAll(StandInServer.gson.fromJson(c.body, Map::class.java).mapKeys { it.key.toString() }); f["_id"] = c.path("id"); f
    }
    delete("api/v3/private/order-form/{id}") { c ->
        val user = c.user()
        if (c.store.forms[c.path("id")]?.get("user_id") != user.id) notFound("FORM_NOT_FOUND", "Form ${c.path("id")} does not exist")
        c.store.forms.remove(c.path("id")); Unit
    }
    put("api/v3/private/aha-rent/order/{parent_order_id}/path") { c ->
        val o = c.store.order(c.user(), c.path("parent_order_id"))
        if (o.status !in ACTIVE) bad("ORDER_CANNOT_BE_EDITED", "Order ${o.id} is ${o.status}")
        val added = c.body.arr("path").mapIndexed { i, j -> stopOf(j, o.stops.size + i) }
        o.stops.addAll(added)
        o.fee = c.store.quote(o.user, o.service, points(o.stops), o.body.arr("requests"), null, o.fee.surcharge); Unit
    }
}
