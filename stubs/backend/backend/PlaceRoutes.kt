/*
 * Backend stand-in (not the real service): the user's saved places, place suggestions, the
 * provinces/districts/wards of intercity orders and location reports (UserApi).
 */
package backend

private const val MAX_PLACES = 20

/** Provinces, districts and wards the intercity screens choose from: id to (name, children). */
private val AREAS = mapOf(
    "79" to ("Thành phố Hồ Chí Minh" to mapOf(
        "760" to ("Quận 1" to listOf("26734" to "Phường Bến Nghé", "26737" to "Phường Bến Thành", "26740" to "Phường Đa Kao")),
        "769" to ("Thành phố Thủ Đức" to listOf("26794" to "Phường Thảo Điền", "26797" to "Phường An Phú")),
        "778" to ("Quận 7" to listOf("27475" to "Phường Tân Phong", "27478" to "Phường Tân Phú")),
    )),
    "01" to ("Thành phố Hà Nội" to mapOf(
        "001" to ("Quận Ba Đình" to listOf("00001" to "Phường Phúc Xá", "00004" to "Phường Trúc Bạch")),
        "002" to ("Quận Hoàn Kiếm" to listOf("00037" to "Phường Phúc Tân", "00040" to "Phường Đồng Xuân")),
    )),
    "48" to ("Thành phố Đà Nẵng" to mapOf(
        "490" to ("Quận Liên Chiểu" to listOf("20194" to "Phường Hòa Hiệp Bắc", "20195" to "Phường Hòa Hiệp Nam")),
    )),
)

private fun areas(list: List<Pair<String, String>>, level: Int) =
    obj("data" to list.map { (id, name) -> obj("_id" to id, "name_vn" to name, "level" to level) })

/** A saved place as the app's SavePlace reads it, from a SavePlaceBody. */
private fun Call.placeFrom(code: String): MutableMap<String, Any?> {
    val b = body
    val location = b.strs("location").mapNotNull { it.toDoubleOrNull() }
    if (b.str("address").isNullOrBlank()) bad("INVALID_ADDRESS", "An address is required")
    if (location.size != 2 || location[1] !in -90.0..90.0 || location[0] !in -180.0..180.0) bad("INVALID_LOCATION", "location is [longitude, latitude]")
    return obj("code" to code, "name" to b.str("name"), "address" to b.str("address"), "address_detail" to b.str("address_detail"),
        "contact_name" to b.str("contact_name"), "contact_number" to b.str("contact_number"), "type" to (b.str("type") ?: "OTHER"),
        "location" to obj("coordinates" to location), "last_used" to now())
}

fun Routes.places() {
    get("api/v3/private/user-place") { c -> c.store.places[c.user().id].orEmpty().sortedBy { it["sort"] as? Int ?: 0 } }
    post("api/v3/private/user-place") { c ->
        val u = c.user()
        val list = c.store.places.getOrPut(u.id) { mutableListOf() }
        if (list.size >= MAX_PLACES) bad("PLACE_LIMIT", "At most $MAX_PLACES places can be saved")
        val place = c.placeFrom(c.store.nextId("P"))
        val type = place["type"]
        // Home and work are one each: saving one again replaces it.
        if (type == "HOME" || type == "WORK") list.removeIf { it["type"] == type }
        place["sort"] = list.size
        list.add(place)
        place
    }
    put("api/v3/private/user-place") { c ->
        val u = c.user()
        val code = c.body.str("code") ?: bad("INVALID_CODE", "code is required")
        val list = c.store.places[u.id].orEmpty().toMutableList()
        val i = list.indexOfFirst { it["code"] == code }.takeIf { it >= 0 } ?: notFound("PLACE_NOT_FOUND", "Place $code does not exist")
        val place = c.placeFrom(code).apply { put("sort", list[i]["sort"]) }
        c.store.places.getValue(u.id)[i] = place
        place
    }
    delete("api/v3/private/user-place/{code}") { c ->
        val u = c.user()
        if (c.store.places[u.id]?.removeIf { it["code"] == c.path("code") } != true) notFound("PLACE_NOT_FOUND", "Place ${c.path("code")} does not exist")
        Unit
    }
    get("api/v3/private/user-place/suggestions") { c ->
        val u = c.user(); val s = c.store
        val lat = c.q("lat")?.toDoubleOrNull(); val lng = c.q("lng")?.toDoubleOrNull()
        fun place(st: Map<String, Any?>) = obj("code" to "H" + (st["address"] as? String).hashCode().toUInt().toString(36), "address" to st["address"],
            "name" to st["short_address"], "contact_name" to st["name"], "contact_number" to st["mobile"], "type" to "HISTORY",
            "location" to obj("coordinates" to listOf(st["lng"], st["lat"])))
        fun near(st: Map<String, Any?>) = if (lat == null || lng == null) 0.0 else s.km(listOf(lat to lng, st["lat"] as Double to st["lng"] as Double))
        // Historical: the user's own drop-offs, latest first; trending: the addresses most used by everyone, nearest first.
        val mine = s.orders.values.filter { it.user == u }.sortedByDescending { it.createTime }.flatMap { it.stops.drop(1) }
            .distinctBy { it["address"] }.take(5).map(::place)
        val all = s.orders.values.flatMap { it.stops }.groupBy { it["address"] }.values.sortedByDescending { it.size }
            .take(10).map { it.first() }.sortedBy(::near).take(5).map(::place)
        obj("historical" to mine, "trending" to all)
    }
    get("api/v3/public/intercity-order/provinces") { _ -> areas(AREAS.map { it.key to it.value.first }, 1) }
    get("api/v3/public/intercity-order/provinces/{province_id}/districts") { c ->
        val p = AREAS[c.path("province_id")] ?: notFound("PROVINCE_NOT_FOUND", "Province ${c.path("province_id")} does not exist")
        areas(p.second.map { it.key to it.value.first }, 2)
    }
    get("api/v3/public/intercity-order/districts/{district_id}/wards") { c ->
        val d = AREAS.values.firstNotNullOfOrNull { it.second[c.path("district_id")] } ?: notFound("DISTRICT_NOT_FOUND", "District ${c.path("district_id")} does not exist")
        areas(d.second, 3)
    }
    // The address search's autocomplete (AppConfig's places base is this server): the addresses this server
    // knows (the caller's saved places and the stops of orders) that hold the text, nearest the focus point first.
    get("places/autocomplete") { c ->
        val s = c.store
        val text = c.q("text").orEmpty().trim().lowercase()
        val lat = c.q("focus.point.lat")?.toDoubleOrNull(); val lng = c.q("focus.point.lon")?.toDoubleOrNull()
        @Suppress("UNCHECKED_CAST")
        val saved = s.userByToken(c.token())?.let { s.places[it.id] }.orEmpty().map { p ->
            val at = ((p["location"] as Map<String, Any?>)["coordinates"] as List<Double>)
            Triple(p["address"] as String, at[1], at[0])
        }
        val stops = s.orders.values.flatMap { it.stops }.mapNotNull { st -> (st["address"] as? String)?.let { Triple(it, st["lat"] as Double, st["lng"] as Double) } }
        fun away(a: Triple<String, Double, Double>) = if (lat == null || lng == null) 0.0 else s.km(listOf(lat to lng, a.second to a.third))
        val found = (saved + stops).filter { text.isNotEmpty() && it.first.lowercase().contains(text) }.distinctBy { it.first }.sortedBy(::away).take(10)
        obj("source_list" to listOf("garrefen"), "features" to found.map { a ->
            obj("type" to "Feature", "geometry" to obj("type" to "Point", "coordinates" to listOf(a.third, a.second)),
                "properties" to obj("id" to "A" + a.first.hashCode().toUInt().toString(36), "layer" to "address", "source" to "garrefen",
                    "name" to a.first, "label" to a.first, "distance" to away(a)))
        })
    }
    // MapApi's reverse geocoding (AppConfig's geocode base is this server): no address data here, so the
    // answer is the asked point itself, labelled by its coordinates.
    get("geocode/reverse") { c ->
        val lat = c.q("lat")?.toDoubleOrNull() ?: bad("INVALID_LOCATION", "lat is required")
        val lng = c.q("lng")?.toDoubleOrNull() ?: bad("INVALID_LOCATION", "lng is required")
        val label = "%.5f, %.5f".format(java.util.Locale.ROOT, lat, lng)
        obj("data" to obj("type" to "Feature", "geometry" to obj("type" to "Point", "coordinates" to listOf(lng, lat)),
            "properties" to obj("name" to label, "label" to label, "distance" to 0.0)))
    }
    // The city a point lies in (MapApi.searchCities): north of the 16th parallel Hà Nội, else Hồ Chí Minh
    // City, as the profile's city is set; the home compares the cities of two points with it.
    get("api/v3/public/master-data/cities") { c ->
        val lat = c.q("lat")?.toDoubleOrNull() ?: bad("INVALID_LOCATION", "lat is required")
        if (c.q("lng")?.toDoubleOrNull() == null) bad("INVALID_LOCATION", "lng is required")
        val (id, name, at) = if (lat > 16.0) Triple("HAN", "Hà Nội", listOf(105.8542, 21.0285)) else Triple("SGN", "Hồ Chí Minh", listOf(106.7009, 10.7769))
        obj("_id" to id, "name" to name, "country_id" to "VN", "service_city_id" to id, "location" to obj("type" to "Point", "coordinates" to at))
    }
    get("api/v3/public/master-data/crowdsource-location-category") { _ ->
        listOf("WRONG_LOCATION" to ("Sai vị trí" to "Wrong location"), "MISSING_PLACE" to ("Thiếu địa điểm" to "Missing place"), "CLOSED" to ("Đã đóng cửa" to "Closed"))
            .map { (code, n) -> obj("code" to code, "name_vi_vn" to n.first, "name_en_us" to n.second,
                "categories" to listOf(obj("title" to code + "_OTHER", "name_vi_vn" to "Khác", "name_en_us" to "Other"))) }
    }
    post("api/v3/private/user/crowdsourcing-location") { c ->
        val u = c.user()
        if (c.body.str("address").isNullOrBlank() || c.body.dbl("lat") == null || c.body.dbl("lng") == null) bad("INVALID_LOCATION", "An address and its coordinates are required")
        c.store.reports.add(obj("user_id" to u.id, "report" to c.body, "time" to now())); Unit
    }
}
