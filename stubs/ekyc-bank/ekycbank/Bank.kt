/*
 * Bank eKYC stand-in (not the bank's service): the in-memory state behind EKycBank, the seed tables it starts with
 * (provinces, districts and wards, branches, sales officers, cards, terms, the bank's existing customers) and the
 * rules its answers are computed by. Each applicant (one a phone number) keeps the record the SDK's steps send:
 * phone and email (step one), the ID card read from the front picture's QR code (the chip ID card's
 * "id|old id|name|ddMMyyyy|gender|address|ddMMyyyy issued" text), the pictures and video of step two, the fields of
 * steps three and four, and the step saved last ("<applicant id>-<step>[-<capture>]", the ids the SDK sends).
 * Steps go in order; one-time codes go to a phone "by SMS" (EKycBank.sentOtp reads them); the submitted form
 * (step five) makes the applicant a customer of the bank.
 */
package ekycbank

import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.ByteArrayInputStream
import java.security.SecureRandom
import java.text.Normalizer
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO

/** A refusal, answered with HTTP [status] and the body {"code": .., "message": ..} the SDK's error reader reads. */
class BankError(val status: Int, val code: String, message: String) : RuntimeException(message)

fun bad(code: String, message: String): Nothing = throw BankError(400, code, message)

class Customer(val cif: String, val phone: String, val email: String, val pid: String, val name: String,
               var account: String?, val cards: MutableSet<String>)

class Applicant(val id: Int, val phone: String, var email: String) {
    /** The record, in the keys of the SDK's user info. */
    val info = JsonObject()
    /** The step saved last, after the applicant id: "1", "2-1" ... "2-4", "3", "4", "5". */
    var step = "1"
    var customer: Customer? = null
    /** The customer's phone confirmed their code, so this applicant may act as that customer. */
    var customerConfirmed = false
    var otpConfirmed = false
    val files = HashMap<String, ByteArray>()
    fun reached(s: String) = STEPS.indexOf(step) >= STEPS.indexOf(s)

    companion object {
        val STEPS = listOf("1", "2-1", "2-2", "2-3", "2-4", "3", "4", "5")
    }
}

class Place(val code: String, val name: String, val parent: String)
class Branch(val code: String, val name: String, val address: String, val district: String)

class Bank(val base: String) {
    private val random = SecureRandom()
    private var seq = 1000
    val applicants = ArrayList<Applicant>()
    val tokens = HashMap<String, Applicant>()
    /** The last one-time code sent to each phone. */
    val otps = HashMap<String, String>()
    private val confirmedPhones = HashSet<String>()
    val customers = mutableListOf(
        Customer("CIF000101", "0903000001", "an.nguyen@example.vn", "079085000111", "Nguyễn Văn An", "PACKAGE_1", mutableSetOf("MTCD")),
        Customer("CIF000102", "0903000002", "binh.tran@example.vn", "001190000222", "Trần Thị Bình", "INIT", mutableSetOf()),
        Customer("CIF000103", "0903000003", "cuong.le@example.vn", "048088000333", "Lê Văn Cường", null, mutableSetOf("MTCD", "VPDB")))

    // Seed tables.
    val places = listOf(
        Place("01", "Thành phố Hà Nội", "VN"), Place("48", "Thành phố Đà Nẵng", "VN"), Place("79", "Thành phố Hồ Chí Minh", "VN"),
        Place("001", "Quận Ba Đình", "01"), Place("002", "Quận Hoàn Kiếm", "01"), Place("492", "Quận Hải Châu", "48"),
        Place("760", "Quận 1", "79"), Place("770", "Quận 3", "79"),
        Place("00001", "Phường Phúc Xá", "001"), Place("00004", "Phường Trúc Bạch", "001"),
        Place("00070", "Phường Hàng Trống", "002"), Place("00082", "Phường Tràng Tiền", "002"),
        Place("20194", "Phường Thạch Thang", "492"), Place("20197", "Phường Hải Châu I", "492"),
        Place("26734", "Phường Tân Định", "760"), Place("26740", "Phường Bến Nghé", "760"),
        Place("27139", "Phường 6", "770"), Place("27142", "Phường 9", "770"))
    val branches = listOf(
        Branch("HK01", "Chi nhánh Hoàn Kiếm", "25 Hàng Bài, Phường Tràng Tiền, Quận Hoàn Kiếm, Hà Nội", "002"),
        Branch("HC01", "Chi nhánh Đà Nẵng", "120 Nguyễn Văn Linh, Phường Thạch Thang, Quận Hải Châu, Đà Nẵng", "492"),
        Branch("SG01", "Chi nhánh Sài Gòn", "45 Lê Lợi, Phường Bến Nghé, Quận 1, TP Hồ Chí Minh", "760"),
        Branch("SG02", "Phòng giao dịch Tân Định", "80 Hai Bà Trưng, Phường Tân Định, Quận 1, TP Hồ Chí Minh", "760"),
        Branch("SG03", "Chi nhánh Quận 3", "35 Võ Văn Tần, Phường 6, Quận 3, TP Hồ Chí Minh", "770"))
    /** Sales officers by code. */
    val officers = mapOf("HCM01" to "Nguyễn Thị Mai", "HN002" to "Phạm Văn Long", "DN03" to "Võ Thị Hạnh")
    val cards = listOf(
        mapOf("cardType" to "MTCD", "title" to "Mastercard Debit", "subTitle" to "International debit card",
            "urlImg" to "/cards/MTCD.png", "description" to listOf("Pay in shops and online worldwide", "Free yearly fee the first year", "Withdraw cash at any ATM")),
        mapOf("cardType" to "VPDB", "title" to "Visa Debit", "subTitle" to "International debit card",
            "urlImg" to "/cards/VPDB.png", "description" to listOf("Pay in shops and online worldwide", "Contactless payment", "Cash back on online shopping")))
    /** The pages of each terms document. */
    val terms = mapOf("EKYC_TNC_ACC" to 2, "EKYC_TNC_IDCCARD" to 1, "EKYC_TNC_EBANK" to 1)

    fun children(parent: String) = places.filter { it.parent == parent }

    /** The branches in a district, or in a province's districts (step four asks a saved province's branches by it). */
    fun branchesIn(code: String?) = branches.filter { b -> b.district == code || places.any { it.code == b.district && it.parent == code } }

    fun applicant(token: String?): Applicant =
        tokens[token?.removePrefix("Bearer ")?.trim()] ?: throw BankError(401, "unauthorized", "Your session has ended: start again")

    /** The phone's applicant still filling in the form (a submitted one starts anew). */
    fun applicantByPhone(phone: String) = applicants.lastOrNull { it.phone == phone && it.step != "5" }

    fun sendOtp(phone: String) {
        otps[phone] = (random.nextInt(900000) + 100000).toString()
        println("eKYC bank stand-in: one-time code ${otps[phone]} sent to $phone")
    }

    private fun checkOtp(phone: String, code: String?) {
        if (code == null || otps[phone] != code) bad("invalid_otp", "The code is wrong or has expired")
        otps.remove(phone)
    }

    // Step one: the phone and email; a customer's phone confirms a code first.

    fun stepOne(body: JsonObject): Map<String, Any?> {
        val phone = body.str("mobileNumber") ?: ""
        val email = body.str("email")?.trim() ?: ""
        if (!phone.matches(Regex("0[1-9][0-9]{8}"))) bad("invalid_mobile_number", "Enter a 10-digit mobile number")
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[A-Za-z0-9]{2,64}"))) bad("invalid_email", "Enter a valid email")
        if (customers.any { it.email.equals(email, true) && it.phone != phone } ||
            applicants.any { it.email.equals(email, true) && it.phone != phone })
            bad("email_existed", "This email is registered with another phone number")
        val customer = customers.lastOrNull { it.phone == phone }
        if (customer != null && !confirmedPhones.remove(phone)) {
            sendOtp(phone)
            bad("Must_confirm_otp_ca_" + (customer.account?.lowercase() ?: "null"), "Confirm the code sent to $phone")
        }
        val a = applicantByPhone(phone) ?: Applicant(++seq, phone, email).also { applicants += it }
        a.email = email
        if (customer != null) { a.customer = customer; a.customerConfirmed = true }
        val token = "ekyc-" + java.lang.Long.toHexString(random.nextLong())
        tokens[token] = a
        return mapOf("data" to mapOf("access_token" to token, "token_type" to "bearer", "expires_in" to 3600, "scope" to "ekyc",
            "virtualDreamId" to a.id, "full_name" to (a.info.str("fullName") ?: customer?.name ?: ""), "mobile_number" to phone,
            "status" to (if (a.step == "1") "NEW" else "IN_PROGRESS"), "opt_confirm_status" to a.customerConfirmed))
    }

    /** The code step one's OTP screen (no session) or the existing customer's OTP screen (a session) confirms. */
    fun confirmExisting(body: JsonObject, token: String?) {
        val phone = body.str("mobileNumber") ?: ""
        checkOtp(phone, body.str("otp"))
        if (token == null) confirmedPhones += phone
        else applicant(token).let { a -> if (a.customer?.phone == phone) a.customerConfirmed = true }
    }

    fun userInfo(a: Applicant): JsonObject = a.info.deepCopy().apply {
        addProperty("id", a.id); addProperty("mobileNumber", a.phone); addProperty("email", a.email)
        addProperty("isExisted", a.customerConfirmed)
        addProperty("hasMTCDCard", a.customerConfirmed && a.customer!!.cards.contains("MTCD"))
        addProperty("hasVPDBCard", a.customerConfirmed && a.customer!!.cards.contains("VPDB"))
    }

    // Step two: the ID card's two sides, the selfie and the face video.

    private fun picture(bytes: ByteArray) = try {
        ImageIO.read(ByteArrayInputStream(bytes))
    } catch (e: Exception) {
        null
    } ?: bad("unreadable_picture", "The picture could not be read: take it again")

    /** The text of the QR code on the picture, or null. */
    private fun qr(bytes: ByteArray): String? {
        val img = picture(bytes)
        val pixels = img.getRGB(0, 0, img.width, img.height, null, 0, img.width)
        return try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(img.width, img.height, pixels))),
                mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.CHARACTER_SET to "UTF-8")).text
        } catch (e: Exception) {
            null
        }
    }

    private fun upload(a: Applicant, requestId: String?, capture: String, after: String) {
        if (requestId != "${a.id}-$capture") bad("invalid_request_id", "This capture belongs to another registration")
        if (!a.reached(after)) bad("wrong_step", "Capture the earlier pictures first")
    }

    private fun keep(a: Applicant, key: String, name: String, bytes: ByteArray) {
        val file = "${a.id}-$name"
        a.files[file] = bytes
        a.info.addProperty(key, file)
    }

    fun frontId(a: Applicant, requestId: String?, image: ByteArray): Map<String, Any?> {
        upload(a, requestId, "2-1", "1")
        val f = qr(image)?.split("|")
        if (f == null || f.size < 7 || !f[0].matches(Regex("\\d{12}")) || !f[3].matches(Regex("\\d{8}")) || !f[6].matches(Regex("\\d{8}")))
            bad("ocr_failed", "The ID card could not be read: take the front of the card again, whole and sharp")
        val day = DateTimeFormatter.ofPattern("ddMMyyyy")
        val out = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        val dob = LocalDate.parse(f[3], day)
        val issued = LocalDate.parse(f[6], day)
        // A chip card is renewed at 25, 40 and 60; one issued in the two years before such an age lasts to the next.
        val age = Period.between(dob, issued).years
        val expiry = listOf(25, 40, 60).firstOrNull { age < it - 2 }?.let { dob.plusYears(it.toLong()).format(out) } ?: ""
        val address = f[5].split(",").map { it.trim() }
        val city = places.firstOrNull { it.parent == "VN" && same(it.name, address.getOrNull(address.size - 1)) }
        val district = city?.let { c -> children(c.code).firstOrNull { same(it.name, address.getOrNull(address.size - 2)) } }
        val ward = district?.let { d -> children(d.code).firstOrNull { same(it.name, address.getOrNull(address.size - 3)) } }
        val street = address.dropLast(listOfNotNull(city, district, ward).size).joinToString(", ")
        a.info.apply {
            listOf("pidBackImage", "selfieImage").forEach { remove(it) }
            addProperty("pid", f[0]); addProperty("fullName", f[2]); addProperty("dob", dob.format(out))
            addProperty("gender", if (same(f[4], "Nữ")) 1 else 0); addProperty("pidIssuedDate", issued.format(out))
            addProperty("pidExpiredDate", expiry); addProperty("countryCode", "VN"); addProperty("residentialAddress", street)
            addProperty("residentalCityCode", city?.code ?: ""); addProperty("residentialDistrictCode", district?.code ?: "")
            addProperty("residentialWardCode", ward?.code ?: "")
        }
        keep(a, "pidFrontImage", "front.jpg", image)
        a.step = "2-1"
        return mapOf("data" to mapOf("id" to f[0], "name" to f[2], "dob" to dob.format(out), "sex" to f[4], "nationality" to "Việt Nam",
            "address" to f[5], "doe" to expiry, "issue_date" to issued.format(out), "type" to "chip_front_new", "type_new" to "chip_front",
            "address_entities" to mapOf("province" to (city?.name ?: ""), "district" to (district?.name ?: ""), "ward" to (ward?.name ?: ""), "street" to street)))
    }

    fun backId(a: Applicant, requestId: String?, image: ByteArray): Map<String, Any?> {
        upload(a, requestId, "2-2", "2-1")
        if (qr(image) != null) bad("wrong_side", "This is the front of the card: take its back")
        // Chip cards are issued by this police department.
        val place = "Cục Cảnh sát quản lý hành chính về trật tự xã hội"
        a.info.addProperty("pidIssuedPlace", place)
        keep(a, "pidBackImage", "back.jpg", image)
        a.step = "2-2"
        return mapOf("data" to mapOf("id" to a.info.str("pid"), "issue_date" to a.info.str("pidIssuedDate"), "issue_loc" to place,
            "type" to "chip_back_new", "type_new" to "chip_back"))
    }

    /** A selfie matches unless it is a picture of the ID card itself (no face matching here). */
    fun face(a: Applicant, requestId: String?, image: ByteArray): Map<String, Any?> {
        upload(a, requestId, "2-3", "2-2")
        val match = qr(image) == null
        if (match) {
            keep(a, "selfieImage", "selfie.jpg", image)
            a.step = "2-3"
        }
        return mapOf("data" to mapOf("res" to """{"data":{"isMatch":$match}}"""))
    }

    fun liveness(a: Applicant, requestId: String?, video: ByteArray): Map<String, Any?> {
        upload(a, requestId, "2-4", "2-3")
        if (video.isEmpty()) bad("empty_video", "The video is empty: record it again")
        a.files["${a.id}-liveness.mp4"] = video
        a.step = "2-4"
        return mapOf("data" to mapOf("isLive" to true))
    }

    // Steps three to five.

    /** Takes the fields the applicant filled in; what the card and step one gave stays. */
    private fun take(a: Applicant, body: JsonObject) {
        for ((k, v) in body.entrySet()) if (k !in KEPT && !v.isJsonNull) a.info.add(k, v)
    }

    fun stepThree(a: Applicant, body: JsonObject): Map<String, Any?> {
        if (!a.reached("2-4")) bad("wrong_step", "Finish the pictures and the face video first")
        val city = body.str("residentalCityCode")
        val district = body.str("residentialDistrictCode")
        val ward = body.str("residentialWardCode")
        if (children("VN").none { it.code == city } || children(city!!).none { it.code == district } ||
            children(district!!).none { it.code == ward }) bad("invalid_address", "Choose the province, district and ward")
        if (body.bool("fatcaAnswer") == true) bad("fatca_not_supported", "US persons cannot open an account here")
        take(a, body)
        a.step = "3"
        val customer = customers.lastOrNull { it.pid == a.info.str("pid") }
        if (customer != a.customer) a.customerConfirmed = false
        a.customer = customer
        val confirm = customer != null && !a.customerConfirmed
        if (confirm) sendOtp(customer!!.phone)
        return mapOf("data" to mapOf("isExistingCustomer" to (customer != null), "isNeedConfirmOtp" to confirm,
            "mobile" to (customer?.phone ?: a.phone)))
    }

    fun stepFour(a: Applicant, body: JsonObject): Map<String, Any?> {
        if (!a.reached("3")) bad("wrong_step", "Send your personal details first")
        if (a.customer != null && !a.customerConfirmed) bad("otp_not_confirmed", "Confirm the code sent to ${a.customer!!.phone}")
        val branch = branches.firstOrNull { it.code == body.str("receivingBranchCode") } ?: bad("invalid_branch", "Choose the branch")
        val card = body.str("cardType") ?: ""
        if (card.isNotEmpty()) {
            if (cards.none { it["cardType"] == card } || a.customer?.cards?.contains(card) == true) bad("invalid_card", "Choose a card")
            if (body.str("cardActivationType") !in listOf("SQM", "SQS")) bad("invalid_question", "Choose a secret question")
            if (!(body.str("cardActivationCode") ?: "").matches(Regex("[-a-zA-Z0-9 ]*[a-zA-Z0-9][-a-zA-Z0-9 ]*")))
                bad("invalid_answer", "Answer the secret question in letters and digits")
        }
        val officer = body.str("daoSale")?.trim() ?: ""
        if (officer.isNotEmpty() && officer !in officers) bad("invalid_dao", "No sales officer has this code")
        take(a, body)
        a.info.addProperty("cardReceivingAddress", branch.address)
        a.info.addProperty("cardReceivingBranchName", branch.name)
        a.step = "4"
        a.otpConfirmed = false
        return mapOf("data" to mapOf("id" to "${a.id}-4"))
    }

    fun regOtp(a: Applicant): Map<String, Any?> {
        if (!a.reached("4")) bad("wrong_step", "Choose the card and branch first")
        sendOtp(a.phone)
        return mapOf("status" to true, "data" to mapOf("mobile" to a.phone))
    }

    fun regOtpConfirm(a: Applicant, body: JsonObject): Map<String, Any?> {
        if (!a.reached("4")) bad("wrong_step", "Choose the card and branch first")
        checkOtp(a.phone, body.str("otp"))
        a.otpConfirmed = true
        return mapOf("status" to true, "data" to mapOf("mobile" to a.phone))
    }

    /** The submitted form: the applicant becomes a customer (or the confirmed customer is updated) with an account. */
    fun stepFive(a: Applicant, body: JsonObject): Map<String, Any?> {
        if (!a.reached("4") || !a.otpConfirmed) bad("otp_not_confirmed", "Confirm the code sent to ${a.phone} first")
        take(a, body)
        val old = a.customer?.takeIf { a.customerConfirmed }
        val customer = old ?: Customer("CIF" + (200000 + a.id), a.phone, a.email, a.info.str("pid") ?: "", a.info.str("fullName") ?: "",
            null, mutableSetOf()).also { customers += it }
        val opened = customer.account == null
        if (opened) customer.account = "INIT"
        a.info.str("cardType")?.takeIf { it.isNotEmpty() }?.let { customer.cards += it }
        val status = mapOf("registerCIFStatus" to (if (old == null) "OK" else null), "updateCIFStatus" to (if (old != null) "OK" else null),
            "registerCAStatus" to (if (opened) "OK" else "EXISTED"), "registerFATCAStatus" to "OK")
        status.forEach { (k, v) -> if (v != null) a.info.addProperty(k, v) }
        a.step = "5"
        return mapOf("data" to status + mapOf("cifNumber" to customer.cif, "accountNumber" to "10" + customer.cif.takeLast(6)))
    }

    // Documents.

    fun term(body: JsonObject): Map<String, Any?> {
        val name = body.str("name") ?: ""
        val pages = terms[name] ?: throw BankError(404, "document_not_found", "No such document")
        return mapOf("data" to mapOf("name" to name, "pdfImageUrl" to (1..pages).map { "${base}documents/$name-$it.png" }))
    }

    /** The account contract, filled in from the form it is sent. */
    fun contract(body: JsonObject): Map<String, Any?> {
        val d = body.getAsJsonObject("data") ?: JsonObject()
        fun v(k: String) = (d.str(k) ?: "").replace("&", "&amp;").replace("<", "&lt;")
        val card = cards.firstOrNull { it["cardType"] == d.str("cardType") }?.get("title") ?: "none"
        val html = "<html><body><h3>Account opening contract</h3><p>Date: ${v("currentDate")}</p>" +
            "<p>Customer: ${v("fullName")}, born ${v("dob")} (${v("genderText")}), ID card ${v("pid")} issued ${v("pidIssuedDate")} by ${v("pidIssuedPlace")}</p>" +
            "<p>Address: ${listOf(v("residentialAddress"), v("residentialWard"), v("residentialDistrictName"), v("residentalCityName")).filter { it.isNotEmpty() }.joinToString(", ")}</p>" +
            "<p>Phone ${v("mobileNumber")}, email ${v("emailAddress")}</p>" +
            "<p>Debit card: $card, received at ${v("receivingBranchName")} ${v("cardReceivingAddress")}</p></body></html>"
        return mapOf("data" to mapOf("content" to html))
    }

    companion object {
        /** Fields the card, the pictures, step one and the bank itself set. */
        val KEPT = setOf("id", "mobileNumber", "email", "pid", "fullName", "dob", "pidIssuedDate", "pidIssuedPlace", "pidExpiredDate",
            "pidFrontImage", "pidBackImage", "selfieImage", "isExisted", "hasMTCDCard", "hasVPDBCard", "cardReceivingAddress",
            "cardReceivingBranchName", "registerCIFStatus", "registerCAStatus", "updateCIFStatus", "isSubmitForm")

        /** Names compared without accents or case. */
        fun same(a: String?, b: String?) = a != null && b != null && plain(a) == plain(b)
        private fun plain(s: String) = Normalizer.normalize(s.replace('đ', 'd').replace('Đ', 'D'), Normalizer.Form.NFD)
            .replace(Regex("\\p{M}"), "").lowercase().trim()
    }
}

fun JsonObject.str(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.bool(k: String): Boolean? = get(k)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.takeIf { it.isBoolean }?.asBoolean
