package app.phone

import app.util.NumberFormatter

/**
 * The phone number in international form without the "+", e.g. "0901234567" or "+84901234567"
 * gives "84901234567"; read as a Vietnamese number when it carries no country code. A number that
 * can't be parsed is returned as its digits.
 */
fun String?.countryCodeToNum(): String {
    val raw = this ?: return ""
    return try {
        val number = NumberFormatter.instance.getPhoneUtil().parse(raw, "VN")
        "${number.countryCode}${number.nationalNumber}"
    } catch (e: Exception) {
        raw.filter { it.isDigit() }
    }
}
