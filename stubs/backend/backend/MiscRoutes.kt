/*
 * Backend stand-in (not the real service): vouchers, news, subscriptions, banners and master
 * data, ratings and surveys, fare alerts and surge prices by hour, favourite drivers, child
 * accounts, rewards, uploads and the pictures the answers name, one plain colour each (UserApi,
 * PartnerChildApi, UploadService).
 */
package backend

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.ZoneId
import javax.imageio.ImageIO

private val NEWS = listOf(
    Triple("N1", "Chào mừng bạn đến với ứng dụng", "Đặt đơn giao hàng đầu tiên và nhận ưu đãi WELCOME20."),
    Triple("N2", "Giảm 15.000đ phí giao hàng", "Nhập FREESHIP15K cho đơn từ 30.000đ."),
    Triple("N3", "Gói hội viên mới", "Tiết kiệm hơn với Gói tiết kiệm 30 ngày."),
)

private fun Store.banners(user: User?, screen: String?): List<Map<String, Any?>> =
    vouchers.filter { it.end > now() && (user == null || usesLeft(user, it) > 0) }.mapIndexed { i, v ->
        obj("title_vi_vn" to "Mã ${v.code}", "title_en_us" to "Code ${v.code}", "description_vi_vn" to v.json()["content_vi_vn"],
            "description_en_us" to v.json()["content_en_us"], "button_vi_vn" to "Dùng ngay", "button_en_us" to "Use now",
            "deep_link" to "garrefen://new_order?promo_code=${v.code}", "order" to i, "enable" to true, "type" to "BANNER",
            "background_image_url" to "${base}assets/banner-${v.code}.png", "screen" to (screen ?: "HOME"), "device_type" to listOf("android"),
            "delivery_type" to listOf("INSTANT", "TRUCK"))
    } + plans.map { p ->
        obj("title_vi_vn" to (p["title"] as Map<*, *>)["vi"], "title_en_us" to (p["title"] as Map<*, *>)["en"], "deep_link" to "garrefen://subscription",
            "background_image_url" to "${base}assets/banner-${p["_id"]}.png", "order" to 100, "enable" to true, "type" to "BANNER",
            "screen" to (screen ?: "HOME"), "device_type" to listOf("android"))
    }

/** The feedback survey's topics: code, name (vi, en). */
private val SURVEYS = listOf("DRIVER" to ("Tài xế" to "Driver"), "APP" to ("Ứng dụng" to "App"))

/**
 * The pictures the answers name (assets/<name>), each a placeholder of one colour a kind: width, height and colour.
 * Banners and news are wide; icons (services, badges, package sizes, payment methods, survey topics) small squares.
 */
private fun Store.pictures(): Map<String, Triple<Int, Int, Int>> {
    val banner = Triple(720, 240, 0xFF8A00); val reward = Triple(360, 180, 0x8E24AA); val icon = { rgb: Int -> Triple(96, 96, rgb) }
    return (vouchers.map { "banner-${it.code}" to banner } + plans.map { "banner-${it["_id"]}" to banner } + ("sub" to Triple(360, 180, 0xE53935)) +
        vouchers.map { "reward-${it.code}" to reward } + NEWS.map { "news-${it.first}" to Triple(640, 320, 0x1E88E5) } +
        services.map { "service-${it.id}" to icon(0x43A047) } + BADGES.map { "badge-${it.first}" to icon(0xFBC02D) } +
        SIZES.map { "size-${it.first}" to icon(0x795548) } + NAMES.keys.map { "pay-$it" to icon(0x00ACC1) } +
        SURVEYS.map { "survey-${it.first}" to icon(0x3949AB) }).associate { (n, p) -> "$n.png" to p }
}

/** A PNG of [w] x [h] pixels, all of colour [rgb]. */
private fun placeholder(w: Int, h: Int, rgb: Int): ByteArray = ByteArrayOutputStream().also { out ->
    ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, w, h, IntArray(w * h) { rgb }, 0, w) }, "png", out)
}.toByteArray()

private fun Store.subscriptionJson(p: Map<String, Any?>, detail: Boolean) = obj(
    "_id" to p["_id"], "is_auto_renew" to false, "changelogs" to emptyList<Any>(), "city_ids" to listOf("SGN", "HAN"),
    "description" to p["title"], "display_tag_url" to "", "enable" to true, "start_time" to 0, "end_time" to (now() + 365 * 86400),
    "promo_code_start_time" to 0, "icon_url" to "${base}assets/sub.png", "image_url" to "${base}assets/sub.png",
    "instruction" to p["title"], "title" to p["title"], "display_priority" to 1, "term_and_condition_url" to "${base}help/subscription",
    "term_and_condition" to if (detail) obj("vi" to "Áp dụng ${p["days"]} ngày", "en" to "Valid ${p["days"]} days") else null,
    "plans" to listOf(obj("id" to "${p["_id"]}-P1", "life_time_in_days" to p["days"], "max_use" to p["uses"], "max_use_per_user" to p["uses"],
        "price" to p["price"], "original_price" to (p["price"] as Long) * 3 / 2, "title" to p["title"], "discount_percentage" to 33.0,
        "discount_value" to (p["price"] as Long) / 2,
        "promo_code_samples" to listOf(obj("id" to p["voucher"], "max_use" to p["uses"], "title" to obj("vi" to "Mã ${p["voucher"]}", "en" to "Code ${p["voucher"]}"))))),
)

private fun Store.mine(user: User, id: String) =
    subscriptions[user.id]?.firstOrNull { it["_id"] == id } ?: notFound("SUBSCRIPTION_NOT_FOUND", "Subscription $id does not exist")

fun Routes.misc() {
    // Vouchers
    for (path in listOf("api/v3/private/promotion/list")) get(path) { c ->
        val u = c.user(); val s = c.store
        val fee = c.q("order_fee")?.toLongOrNull()
        s.vouchers.filter { v -> v.end > now() && s.usesLeft(u, v) > 0 && (fee == null || fee >= v.minFee) }
            .drop(c.q("offset")?.toIntOrNull() ?: 0).take(c.q("count")?.toIntOrNull() ?: 20)
            .map { it.json().apply { put("remaining_use", s.usesLeft(u, it)) } }
    }
    get("api/v3/private/promotion/{code}") { c ->
        val u = c.user(); val s = c.store
        val code = c.path("code")
        val v = s.vouchers.firstOrNull { it.code.equals(code, true) } ?: notFound("PROMOTION_NOT_FOUND", "Promo code $code does not exist")
        s.promoError(u, v.code, Long.MAX_VALUE)?.let { bad("INVALID_PROMOTION", it) }
        v.json().apply { put("remaining_use", s.usesLeft(u, v)) }
    }
    // News
    get("api/v3/private/user/news") { c ->
        val u = c.user()
        val read = c.store.readNews[u.id].orEmpty()
        NEWS.mapIndexed { i, (id, title, text) ->
            obj("_id" to id, "title" to title, "message" to text, "description" to text, "time" to u.createTime - i * 3600,
                "start_date" to u.createTime - 86400, "end_date" to now() + 30 * 86400, "is_unread" to (id !in read), "category" to "promotion",
                "notification_type" to "news", "image_url" to "${c.store.base}assets/news-$id.png")
        }.drop(c.q("offset")?.toIntOrNull() ?: 0).take(c.q("count")?.toIntOrNull() ?: 20)
    }
    get("api/v3/private/user/news/{id}") { c ->
        val u = c.user()
        val (id, title, text) = NEWS.firstOrNull { it.first == c.path("id") } ?: notFound("NEWS_NOT_FOUND", "News ${c.path("id")} does not exist")
        c.store.readNews.getOrPut(u.id) { mutableSetOf() }.add(id)
        obj("_id" to id, "title" to title, "message" to text, "description" to text, "time" to u.createTime, "is_unread" to false, "notification_type" to "news")
    }
    // Subscriptions
    get("api/v3/private/subscriptions/progresses") { c ->
        val u = c.user()
        obj("data" to c.store.subscriptions[u.id].orEmpty().map { m ->
            LinkedHashMap(m).apply { if ((m["end_time"] as Long) < now()) put("label", obj("vi" to "Hết hạn", "en" to "Expired", "type" to "EXPIRED")) }
        })
    }
    get("api/v3/private/subscriptions/progresses/{my_subscription_id}") { c ->
        val m = c.store.mine(c.user(), c.path("my_subscription_id"))
        val voucher = c.store.plans.first { it["_id"] == m["subscription_id"] }["voucher"]
        obj("data" to LinkedHashMap(m).apply {
            put("term_and_condition_url", "${c.store.base}help/subscription"); put("price_format", "${m["price"]}đ")
            put("promo_codes_detail", listOf(obj("id" to voucher, "max_use" to m["max_use"], "use_left" to m["use_left"], "title" to obj("vi" to "Mã $voucher", "en" to "Code $voucher"))))
        })
    }
    put("api/v3/private/subscriptions/progresses/{plan_mobile_timestamp}") { c ->
        val m = c.store.mine(c.user(), c.path("plan_mobile_timestamp"))
        m["is_auto_renew"] = m["is_auto_renew"] != true
        obj("status" to "success", "is_auto_renew" to m["is_auto_renew"])
    }
    get("api/v3/private/subscriptions") { c -> c.user(); obj("data" to c.store.plans.map { c.store.subscriptionJson(it, false) }) }
    get("api/v3/private/subscriptions/{subscription_id}") { c ->
        c.user()
        val p = c.store.plans.firstOrNull { it["_id"] == c.path("subscription_id") } ?: notFound("SUBSCRIPTION_NOT_FOUND", "Subscription ${c.path("subscription_id")} does not exist")
        obj("data" to c.store.subscriptionJson(p, true))
    }
    // Banners and home
    for (path in listOf("api/v3/public/master-data/featured-banner", "api/v3/public/master-data/ads-banner"))
        get(path) { c -> c.store.banners(c.store.userByToken(c.token()), c.q("screen")) }
    get("api/v3/public/master-data/screen-configs") { c ->
        val b = c.store.banners(c.store.userByToken(c.token()), "HOME")
        obj("configs" to obj("banner" to b, "banner_profile_menu" to b.takeLast(1),
            // Each tile names its service's delivery type, which the home adds to the link (trucks, intercity), and its icon.
            "service_list" to c.store.services.map { obj("title_vi_vn" to it.vi, "title_en_us" to it.en, "type" to "SERVICE_LIST", "enable" to true,
                "deep_link" to "garrefen://new_order?service_id=${it.id}", "delivery_type" to listOf(it.deliveryType),
                "icon_image_url" to "${c.store.base}assets/service-${it.id}.png") }))
    }
    get("api/v3/public/master-data/homepage-configs") { c ->
        // The home draws the sections it knows by name (DynamicHomeSectionContent); its service tiles come from
        // screen-configs. The banners are its carousel, FEATURED_BANNER, each read for its picture and link.
        listOf(obj("section" to "FEATURED_BANNER", "scroll_type" to "HORIZONTAL", "title_vi_vn" to "Ưu đãi", "title_en_us" to "Offers",
                "data" to c.store.banners(c.store.userByToken(c.token()), "HOME").map { b -> obj("title_vi_vn" to b["title_vi_vn"], "title_en_us" to b["title_en_us"],
                    "deep_link" to b["deep_link"], "image_url" to b["background_image_url"], "order" to b["order"], "enable" to true, "type" to "BANNER") }))
    }
    // Master data
    get("api/v3/public/master-data/user-category") { _ ->
        // One flat list: for each business user type (its code is the category's type) the top-level categories,
        // each followed by its children, which name it as parent_code.
        listOf("SMEs", "Corporation").flatMap { type ->
            listOf("FOOD" to ("Đồ ăn" to "Food"), "FASHION" to ("Thời trang" to "Fashion"), "ELECTRONICS" to ("Điện tử" to "Electronics"), "OTHER" to ("Khác" to "Other"))
                .flatMap { (code, n) ->
                    listOf(obj("code" to code, "name" to obj("vi" to n.first, "en" to n.second), "level" to 1, "type" to type)) +
                        if (code == "OTHER") emptyList() else listOf(obj("code" to "${code}_ONLINE", "name" to obj("vi" to "${n.first} online", "en" to "${n.second} online"),
                            "level" to 2, "type" to type, "parent_code" to code))
                }
        }
    }
    get("api/v3/public/master-data/preferred-services") { c ->
        c.store.services.map { obj("delivery_type" to it.id, "title_vi" to it.vi, "title_en" to it.en, "description_vi" to it.json()["description_vi_vn"],
            "description_en" to it.json()["description_en_us"], "enable" to true, "icon_url" to "${c.store.base}assets/service-${it.id}.png") }
    }
    get("api/v3/public/master-data/proof-of-work") { c ->
        val type = c.q("reason_type"); val star = c.q("group_star")?.toIntOrNull()
        listOf(
            listOf("CANCEL_1", "CANCEL", "Tôi muốn đổi địa chỉ", "I want to change the address", null),
            listOf("CANCEL_2", "CANCEL", "Tài xế đến trễ", "The driver is late", null),
            listOf("CANCEL_3", "CANCEL", "Tôi không còn nhu cầu", "I no longer need it", null),
            listOf("RATE_LOW_1", "RATING", "Thái độ chưa tốt", "Unfriendly driver", listOf(1, 2, 3)),
            listOf("RATE_HIGH_1", "RATING", "Giao hàng nhanh", "Fast delivery", listOf(4, 5)),
        ).filter { (type == null || it[1] == type) && (star == null || (it[4] as List<*>?)?.contains(star) != false) }
            .map { obj("_id" to it[0], "code" to it[0], "reason_type" to it[1], "title_vi" to it[2], "title_en" to it[3], "description_vi" to it[2], "description_en" to it[3],
                "group_vi" to it[1], "group_en" to it[1], "user_type" to (c.q("user_type") ?: "user"), "group_star" to it[4]) }
    }
    get("api/v3/public/master-data/in_app_rating_labels") { _ ->
        // cost: the highest star count a label is offered for (a complaint is offered up to 3 stars)
        listOf("EASY" to ("Dễ sử dụng" to "Easy to use"), "FAST" to ("Nhanh" to "Fast"), "PRICE" to ("Giá tốt" to "Good price"), "BUGGY" to ("Hay lỗi" to "Buggy"))
            .mapIndexed { i, (code, n) -> obj("code" to code, "name" to obj("vi" to n.first, "en" to n.second), "sort" to i, "is_active" to true,
                "cost" to if (code == "BUGGY") 3 else 5) }
    }
    get("api/v3/public/master-data/in-app-surveys") { c ->
        SURVEYS.mapIndexed { i, (code, n) ->
            obj("code" to code, "name" to obj("vi" to n.first, "en" to n.second), "index" to i, "is_active" to true, "icon_url" to "${c.store.base}assets/survey-$code.png",
                "child_labels" to listOf(obj("code" to "${code}_GOOD", "name" to obj("vi" to "Tốt", "en" to "Good")), obj("code" to "${code}_BAD", "name" to obj("vi" to "Chưa tốt", "en" to "Poor"))))
        }
    }
    post("api/v3/private/user/rating/in-app-surveys") { c ->
        val u = c.user()
        if (c.body.arr("ratings").isEmpty()) bad("INVALID_RATING", "Rate at least one item")
        c.store.reports.add(obj("user_id" to u.id, "survey" to c.body)); Unit
    }
    post("api/v3/private/user/rating") { c ->
        val u = c.user()
        val rating = c.body.long("rating")?.toInt() ?: 0
        if (rating !in 1..5) bad("INVALID_RATING", "A rating is 1 to 5 stars")
        c.store.ratings[u.id] = obj("rating" to rating, "comment" to c.body.str("comment"), "rating_labels" to c.body.strs("rating_labels"),
            "platform" to (c.body.str("platform") ?: "android"), "version" to c.body.str("version"), "user_id" to u.id, "created_at" to now())
        obj("success" to true, "message" to "Thanks for your rating")
    }
    get("api/v3/private/user/rating/android") { c -> c.store.ratings[c.user().id] ?: notFound("RATING_NOT_FOUND", "No rating yet") }
    // Fare alerts
    get("api/v3/private/user/surge_pricing_reminder") { c -> val u = c.user(); c.store.fareAlerts.values.filter { it["user_id"] == u.id && it["status"] == "ACTIVE" } }
    post("api/v3/private/user/surge_pricing_reminder") { c ->
        val u = c.user()
        c.store.service(c.body.str("service_id"))
        if (c.body.sub("from") == null || c.body.arr("to").isEmpty()) bad("INVALID_PATH", "A fare alert needs a pick-up and a drop-off")
        val code = c.store.nextId("FA")
        c.store.fareAlerts[code] = LinkedHashMap(StandInServer.gson.fromJson(c.body, Map::class.java).mapKeys { it.key.toString() })
            .apply { put("code", code); put("user_id", u.id); put("status", "ACTIVE"); put("loop_minutes", c.body.long("loop_minutes") ?: 15) }
        obj("success" to true, "message" to "Fare alert created", "code" to code)
    }
    get("api/v3/private/user/surge_pricing_reminder/{code}") { c ->
        val u = c.user()
        c.store.fareAlerts[c.path("code")]?.takeIf { it["user_id"] == u.id } ?: notFound("FARE_ALERT_NOT_FOUND", "Fare alert ${c.path("code")} does not exist")
    }
    for (action in listOf("cancel", "close")) post("api/v3/private/user/surge_pricing_reminder/{code}/$action") { c ->
        val u = c.user()
        val a = c.store.fareAlerts[c.path("code")]?.takeIf { it["user_id"] == u.id } ?: notFound("FARE_ALERT_NOT_FOUND", "Fare alert ${c.path("code")} does not exist")
        if (a["status"] != "ACTIVE") bad("FARE_ALERT_CLOSED", "Fare alert ${c.path("code")} is already ${a["status"]}")
        a["status"] = if (action == "cancel") "CANCELLED" else "CLOSED"
        c.body.str("action")?.let { a["action"] = it }
        obj("success" to true, "message" to "Fare alert ${a["status"]}", "code" to c.path("code"))
    }
    // Surge prices of a service by hour of the day (this machine's clock, as the app reads the hours by its own), near a
    // point (within 2 km) or in a district: the current hour reads the demand surge now (Store.surcharge), another the
    // middle surcharge its orders booked there in that hour were priced at, 1.0 with none.
    get("api/v3/private/user/surge_price") { c ->
        c.user(); val s = c.store
        val service = s.service(c.q("service_id"))
        val lat = c.q("lat")?.toDoubleOrNull(); val lng = c.q("lng")?.toDoubleOrNull(); val district = c.q("district")
        val near: (Map<String, Any?>) -> Boolean = when {
            lat != null && lng != null -> s.near(lat, lng)
            !district.isNullOrBlank() -> { p -> p["district_id"] == district }
            else -> bad("INVALID_LOCATION", "A point (lat, lng) or a district is required")
        }
        fun hour(time: Long) = Instant.ofEpochSecond(time).atZone(ZoneId.systemDefault()).hour
        obj("results" to (0..23).map { h ->
            val priced = s.orders.values.filter { it.service == service && hour(it.createTime) == h && near(it.stops[0]) }.map { it.fee.surcharge }.sorted()
            obj("hour" to h, "median_surge_value" to if (h == hour(now())) s.surcharge(service, near) else priced.getOrElse(priced.size / 2) { 1.0 })
        })
    }
    // Favourite drivers
    get("api/v3/private/user/favorite_drivers") { c -> val u = c.user(); c.store.drivers.filter { it.id in u.favorites }.map { obj("_id" to it.id, "name" to it.name) } }
    get("v1/user/add_supplier") { c ->
        val u = c.user()
        val id = c.q("supplier_id")
        val d = c.store.orders.values.firstOrNull { it.user == u && it.driver?.id == id }?.driver ?: notFound("SUPPLIER_NOT_FOUND", "Driver $id has not delivered for you")
        val (add, drop) = if (c.q("list") == "banned") u.bannedDrivers to u.favorites else u.favorites to u.bannedDrivers
        drop.remove(d.id); if (d.id !in add) add.add(d.id)
        Unit
    }
    get("v1/user/remove_supplier") { c ->
        val u = c.user()
        (if (c.q("list") == "banned") u.bannedDrivers else u.favorites).remove(c.q("supplier_id")); Unit
    }
    // Child accounts
    get("v1/partner/get_child_list") { c -> val u = c.user(); c.store.children.values.filter { it["parent_id"] == u.id } }
    get("v1/partner/add_child_account") { c ->
        val u = c.user(); val s = c.store
        val child = s.users[s.phoneKey(c.q("child_id"))]?.takeIf { !it.deleted } ?: notFound("USER_NOT_FOUND", "No account uses this phone number")
        if (child == u) bad("INVALID_CHILD", "An account cannot be its own employee")
        if (child.parentId != null && child.parentId != u.id) bad("CHILD_HAS_PARENT", "This account already belongs to another business")
        s.sendCode(child.id)
        s.children[child.id] = obj("_id" to child.id, "name" to child.name, "mobile" to child.id, "parent_id" to u.id, "status" to "PENDING")
        Unit
    }
    get("v1/partner/activate_child_account") { c ->
        val u = c.user(); val s = c.store
        val id = s.phoneKey(c.q("child_id"))
        val e = s.children[id]?.takeIf { it["parent_id"] == u.id } ?: notFound("CHILD_NOT_FOUND", "Add the employee first")
        if (!s.useCode(id, c.q("activation_code"))) bad("INVALID_ACTIVATION_CODE", "The code is wrong or has expired")
        s.users.getValue(id).parentId = u.id
        e["status"] = "ACTIVATED"
        e
    }
    get("v1/partner/remove_child_account") { c ->
        val u = c.user(); val s = c.store
        val id = s.phoneKey(c.q("child_id"))
        s.children[id]?.takeIf { it["parent_id"] == u.id } ?: notFound("CHILD_NOT_FOUND", "No such employee")
        s.children.remove(id)
        s.users[id]?.parentId = null
        Unit
    }
    // Rewards and points: 1 point per 10,000đ of completed orders
    fun Store.points(u: User) = orders.values.filter { it.user == u && it.status == "COMPLETED" }.sumOf { it.fee.total } / 10_000
    get("opstech/loyalty/user/api/v1/reward") { c ->
        val u = c.user(); val s = c.store
        val rewards = s.vouchers.filter { it.end > now() }.mapIndexed { i, v ->
            obj("id" to i + 1, "policy_id" to v.code, "title" to obj("vi" to "Mã ${v.code}", "en" to "Code ${v.code}"), "type" to "VOUCHER",
                "point" to (i + 1) * 10, "quantity" to 100, "link_voucher" to v.code, "image_url" to "${s.base}assets/reward-${v.code}.png",
                "is_flashsale" to false)
        }.filter { c.q("is_point_valid") != "true" || (it["point"] as Int) <= s.points(u) }
        obj("status" to 200, "code" to 0, "message" to "success", "data" to rewards.drop(c.q("offset")?.toIntOrNull() ?: 0).take(c.q("limit")?.toIntOrNull() ?: 20))
    }
    get("api/v3/private/ams/user-wallet") { c ->
        val u = c.user()
        obj("user_info" to obj("_id" to u.id, "user_name" to u.name, "wallet_address" to "W" + u.id, "balance" to c.store.points(u), "create_time" to u.createTime))
    }
    get("api/v3/private/user/challenges") { c ->
        val u = c.user()
        val done = c.store.orders.values.count { it.user == u && it.status == "COMPLETED" }
        listOf(obj("id" to "FIVE_ORDERS", "title_vi_vn" to "Hoàn thành 5 đơn", "title_en_us" to "Complete 5 orders", "type" to "USER_CHALLENGE",
            "start_time" to u.createTime, "end_time" to u.createTime + 30 * 86400, "complete_progress" to minOf(1f, done / 5f), "challenge_point" to 50f))
    }
    // Uploads
    for (path in listOf("api/v3/private/assets/images/upload")) post(path) { c ->
        c.user()
        val file = c.parts().values.firstOrNull { it.first != null } ?: bad("FILE_REQUIRED", "An image is required")
        if (file.second.isEmpty()) bad("FILE_REQUIRED", "The image is empty")
        val name = c.store.nextId("IMG") + "." + (file.first?.substringAfterLast('.', "jpg")?.takeIf { it.length in 2..4 } ?: "jpg")
        c.store.uploads[name] = file.second
        obj("url" to "${c.store.base}assets/$name")
    }
    get("assets/{name}") { c ->
        val bytes = c.store.uploads[c.path("name")] ?: c.store.pictures()[c.path("name")]?.let { (w, h, rgb) -> placeholder(w, h, rgb) }
            ?: notFound("FILE_NOT_FOUND", "No such file")
        Raw(if (c.path("name").endsWith(".png")) "image/png" else "image/jpeg", bytes)
    }
}
