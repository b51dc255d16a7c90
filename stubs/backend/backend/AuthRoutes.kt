/*
 * Backend stand-in (not the real service): sign-in, one-time codes, sessions, passcode and the
 * user's profile (UserApi). An account is keyed by its phone number; codes go to the stand-in's
 * SMS inbox (StandInServer.sentCode).
 */
package backend

private const val MAX_PASSCODE_TRIES = 5

/** The LoginInfo answer: the phone as id and how the app should verify it. */
private fun loginInfo(user: User, isNew: Boolean, loginType: String) = obj(
    "id" to user.id, "mobile" to user.id, "is_new_user" to isNew, "authenticate_type" to "garrefen",
    "auth_type" to "garrefen", "login_type" to loginType, "country_code" to user.countryCode,
)

private fun Store.signedIn(user: User): Map<String, Any?> {
    val s = newSession(user)
    return obj("token" to s.token, "refresh_token" to s.refresh, "firebase_token" to "fb-" + s.refresh,
        "email" to user.email, "name" to user.name, "id" to user.id, "user" to user.json())
}

private fun Store.account(phone: String?): User {
    val user = users[phoneKey(phone)] ?: notFound("USER_NOT_FOUND", "No account uses this phone number")
    when {
        user.deleted -> throw ApiError(403, "USER_DEACTIVATED_FROM_APP", "This account has been deleted")
        user.banned -> throw ApiError(403, "BANNED_USER", "This account has been banned")
        user.locked -> throw ApiError(403, "DEACTIVATED_USER_WRONG_PASSCODE", "Too many wrong passcodes: the account is locked, reset the passcode")
    }
    return user
}

/** Checks a passcode, counting wrong ones: the fifth locks the account. */
private fun Store.checkPasscode(user: User, passcode: String?) {
    if (passcode == user.passcode) { user.passcodeFails = 0; return }
    user.passcodeFails++
    if (user.passcodeFails >= MAX_PASSCODE_TRIES) {
        user.locked = true
        dropSessions(user)
        throw ApiError(403, "DEACTIVATED_USER_WRONG_PASSCODE", "Too many wrong passcodes: the account is locked, reset the passcode")
    }
    refused("WRONG_PASSCODE", "Wrong passcode, ${MAX_PASSCODE_TRIES - user.passcodeFails} tries left")
}

fun Routes.auth() {
    post("api/v3/public/user/register") { c ->
        val s = c.store
        val phone = s.phoneKey(c.body.str("mobile"))
        if (phone.length < 9) bad("INVALID_MOBILE", "The phone number is not valid")
        val existing = s.users[phone]
        if (existing != null && existing.status != "PENDING") bad("Mobile number existed", "This phone number already has an account")
        val email = c.body.str("email")?.takeIf { it.isNotBlank() }
        if (email != null && s.users.values.any { it.email.equals(email, true) && it.id != phone }) bad("Email existed", "This email already has an account")
        val name = c.body.str("name")?.takeIf { it.isNotBlank() } ?: bad("INVALID_NAME", "A name is required")
        val referral = c.body.str("referral_code")?.takeIf { it.isNotBlank() }
        if (referral != null && s.users.values.none { it.referralCode == referral }) bad("INVALID_REFERRAL_CODE", "Referral code $referral does not exist")
        val user = User(phone, name, email, c.body.str("country_code") ?: "VN").apply { referredBy = referral; googleId = c.body.str("google_id"); facebookId = c.body.str("facebook_id") }
        s.users[phone] = user
        s.sendCode(phone)
        loginInfo(user, true, "otp")
    }
    post("api/v3/public/user/login") { c ->
        val user = c.store.account(c.body.str("mobile"))
        c.store.sendCode(user.id)
        loginInfo(user, false, if (user.passcode != null) "passcode" else "otp")
    }
    get("v1/user/get_otp") { c -> c.store.sendCode(c.user().id); ok("A code was sent to your phone") }
    post("api/v3/public/user/activate") { c ->
        val s = c.store
        val user = s.account(c.body.str("mobile"))
        val code = c.body.str("activation_code")
        if (!s.useCode(user.id, code)) {
            if (user.passcode == null) {
                user.otpFails++
                refused("WRONG_OTP", "Wrong code, ${MAX_PASSCODE_TRIES - user.otpFails} tries left")
            }
            s.checkPasscode(user, code)
        }
        if (user.status == "PENDING") { user.status = "ACTIVATED"; user.activateTime = now() }
        c.body.str("push")?.let { user.pushToken = it }
        s.signedIn(user)
    }
    post("api/v3/public/user/verify_otp") { c ->
        val s = c.store
        val phone = s.phoneKey(c.body.str("mobile"))
        if (!s.useCode(phone, c.body.str("activation_code"))) bad("INVALID_ACTIVATION_CODE", "The code is wrong or has expired")
        val token = s.nextId("VT") + phone.takeLast(4)
        s.resetTokens[token] = phone
        obj("token" to token)
    }
    post("api/v3/public/user/passcode/forgot") { c ->
        val user = c.store.users[c.store.phoneKey(c.body.str("mobile"))] ?: notFound("USER_NOT_FOUND", "No account uses this phone number")
        c.store.sendCode(user.id)
        obj("is_sent" to true, "created_time" to now())
    }
    put("api/v3/public/user/passcode/reset") { c ->
        val s = c.store
        val phone = s.resetTokens.remove(c.body.str("token")) ?: bad("INVALID_TOKEN", "The reset link is wrong or was already used")
        val passcode = c.body.str("new_passcode")
        if (passcode == null || passcode.length != 6 || !passcode.all { it.isDigit() }) bad("INVALID_PASSCODE", "A passcode has 6 digits")
        s.users.getValue(phone).apply { this.passcode = passcode; passcodeFails = 0; locked = false }
        Unit
    }
    put("api/v3/private/user/passcode") { c ->
        val user = c.user()
        if (user.passcode != null) c.store.checkPasscode(user, c.body.str("current_passcode"))
        val passcode = c.body.str("new_passcode")
        if (passcode == null || passcode.length != 6 || !passcode.all { it.isDigit() }) bad("INVALID_PASSCODE", "A passcode has 6 digits")
        user.passcode = passcode
        Unit
    }
    put("api/v3/private/user/passcode/validate") { c ->
        val user = c.user()
        c.store.checkPasscode(user, c.body.str("current_passcode") ?: c.body.str("new_passcode"))
        Unit
    }
    post("api/v3/public/user/token/refresh") { c ->
        val s = c.store
        val phone = s.phoneKey(c.body.str("mobile"))
        val old = s.sessions.values.firstOrNull { it.phone == phone && it.refresh == c.body.str("refresh_token") }
            ?: throw ApiError(401, "INVALID_REFRESH_TOKEN", "The refresh token is not valid")
        s.sessions.remove(old.token)
        val user = s.account(phone)
        // The refresh token stays the session's (the app keeps the one from sign-in): only the access token is new.
        val fresh = s.newSession(user, old.refresh)
        obj("token" to fresh.token, "refresh_token" to fresh.refresh)
    }
    post("api/v3/public/user/social_login") { c ->
        val fb = c.body.str("facebook_token"); val google = c.body.str("google_token")
        // No account linked: the token sent comes back as the app reads it (then opens registration), and also as
        // the user's facebook_id or google_id (an account is known here by its token), which the app keeps and registers with.
        val user = c.store.users.values.firstOrNull { !it.deleted && ((fb != null && it.facebookId == fb) || (google != null && it.googleId == google)) }
            ?: return@post obj("token" to (fb ?: google), "user" to obj("facebook_id" to fb, "google_id" to google))
        c.store.signedIn(user)
    }
    get("v1/user/link_social_account") { c ->
        val user = c.user()
        val fb = c.q("facebook_token"); val google = c.q("google_token")
        if (fb == null && google == null) bad("INVALID_TOKEN", "A social token is required")
        val other = c.store.users.values.firstOrNull { it != user && ((fb != null && it.facebookId == fb) || (google != null && it.googleId == google)) }
        if (other != null) bad("SOCIAL_ACCOUNT_LINKED", "This social account is linked to another account")
        fb?.let { user.facebookId = it }; google?.let { user.googleId = it }
        if (c.q("is_verify_cod") == "true" && fb != null) user.verifyStatus = user.verifyStatus ?: "PENDING"
        Unit
    }
    get("api/v3/private/user/refresh-firebase-token") { c -> obj("token" to "fb-" + c.store.newSession(c.user()).refresh) }
    get("api/v3/private/user/self") { c -> c.user().json() }
    get("v1/user/logout") { c ->
        val user = c.user()
        c.store.sessions.remove(c.token())
        user.pushToken = null
        Unit
    }
    post("api/v3/private/user/profile") { c ->
        val user = c.user()
        val b = c.body
        b.str("name")?.takeIf { it.isNotBlank() }?.let { user.name = it }
        b.str("email")?.takeIf { it.isNotBlank() }?.let { email ->
            if (c.store.users.values.any { it != user && it.email.equals(email, true) }) bad("Email existed", "This email already has an account")
            user.email = email
        }
        b.str("user_type")?.let { user.userType = it }
        b.el("categories")?.let { user.categories = StandInServer.gson.fromJson(it, Any::class.java) }
        if (b.has("preferred_services")) user.preferredServices = b.strs("preferred_services")
        b.sub("extra")?.entrySet()?.forEach { (k, v) -> user.extra[k] = StandInServer.gson.fromJson(v, Any::class.java) }
        val lat = b.dbl("city_lat"); val lng = b.dbl("city_lng")
        if (lat != null && lng != null) user.cityId = if (lat > 16.0) "HAN" else "SGN"
        Unit
    }
    put("api/v3/private/user/language") { c ->
        val lang = c.body.str("language") ?: bad("INVALID_LANGUAGE", "A language is required")
        if (lang !in listOf("vi", "en")) bad("INVALID_LANGUAGE", "Language $lang is not supported")
        c.user().language = lang
        Unit
    }
    put("api/v3/private/user/push") { c -> c.user().pushToken = c.body.str("push"); Unit }
    post("api/v3/public/user/register_device_token") { c -> c.store.userByToken(c.token())?.pushToken = c.body.str("push"); Unit }
    put("api/v3/private/user/delete_profile") { c ->
        val user = c.user()
        if (c.store.orders.values.any { it.user == user && it.status in listOf("ASSIGNING", "ACCEPTED", "IN PROCESS", "IDLE", "PAYING", "CONFIRMING") })
            throw ApiError(406, "ORDER_STILL_EXISTED", "Finish or cancel your orders before deleting the account")
        if (user.cod > 0) throw ApiError(406, "COD_NOT_EMPTY", "Withdraw your COD balance before deleting the account")
        user.deleted = true
        c.store.dropSessions(user)
        Unit
    }
    post("api/v3/private/user/referral-progress") { c ->
        val user = c.user()
        val code = c.body.str("referrer_code") ?: c.body.str("referrer_id")
        val referrer = c.store.users.values.firstOrNull { it.referralCode == code || it.id == code }
        if (referrer == null || referrer == user) bad("INVALID_REFERRAL_CODE", "Referral code $code is not valid")
        user.referredBy = referrer.referralCode
        Unit
    }
    get("v1/user/update_referral_code") { c ->
        // The user's own code, the one friends enter when they sign up; a code another account holds is taken.
        val user = c.user()
        val code = c.q("referral_code")?.takeIf { it.isNotBlank() } ?: bad("INVALID_REFERRAL_CODE", "A referral code is required")
        if (c.store.users.values.any { it != user && it.referralCode.equals(code, ignoreCase = true) })
            throw ApiError(409, "REFERRAL_CODE_EXISTED", "Referral code $code is taken")
        user.referralCode = code
        Unit
    }
    post("v1/user/verify_account") { c ->
        val user = c.user()
        c.body.str("user_type")?.let { user.userType = it }
        c.body.el("categories")?.let { user.categories = StandInServer.gson.fromJson(it, Any::class.java) }
        for (k in listOf("store_image_url", "online_store_url", "business_tax_id", "business_license_front_image_url", "business_license_back_image_url"))
            c.body.str(k)?.let { user.extra[k] = it }
        user.verifyStatus = "PENDING"
        obj("success" to true, "message" to "Your documents were received and will be reviewed", "code" to "PENDING")
    }
    post("api/v3/private/ekyc/upload") { c ->
        val user = c.user()
        val parts = c.parts()
        val file = parts.values.firstOrNull { it.first != null } ?: bad("FILE_REQUIRED", "A document image is required")
        val type = parts["doc_type"]?.second?.toString(Charsets.UTF_8)?.trim('"') ?: "ID_FRONT"
        val name = c.store.nextId("DOC") + ".jpg"
        c.store.uploads[name] = file.second
        user.documents.removeIf { it["type"] == type }
        user.documents.add(obj("type" to type, "img_url" to "${c.store.base}assets/$name", "status" to "IN_REVIEW"))
        Unit
    }
    post("api/v3/private/ekyc/verify") { c ->
        val user = c.user()
        if (user.documents.isEmpty()) bad("DOCUMENT_REQUIRED", "Upload your identity documents first")
        user.verifyStatus = "VERIFIED"
        Unit
    }
}
