/*
 * Formats and parses amounts and phone numbers for display. Most decimal patterns take their
 * separators from LocaleSeparators.instance, and parseAmount strips those same separators, so
 * formatted text can be read back. The amount formatters differ in pattern and rounding: several
 * floor before grouping, formatSmart picks a style by magnitude, and formatCurrency and formatVnd
 * build on it. Phone helpers parse with VN as the default region through one shared
 * PhoneNumberUtil, created on first use. The object holds no mutable state of its own.
 */
package app.util

import android.content.Context
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.garrefen.library.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.floor

object NumberFormatter {

    /** The formatter itself, for the callers that reach it as NumberFormatter.instance. */
    @JvmStatic
    val instance: NumberFormatter
        get() = this

    /**
     * The phone number library, loaded on the first phone call.
     */
    private val phoneNumberUtil by lazy {
        // by lazy uses synchronized initialization by default, so concurrent first calls still get
        // one instance.
        PhoneNumberUtil.getInstance()
    }

    /**
     * The pattern has floatNumber optional fraction digits, so trailing zeros are dropped. With
     * comma grouping and a dot decimal, 1234.5 and 2 give "1,234.5". Rounding is DecimalFormat's
     * default half-even.
     */
    fun formatDecimals(v: Double?, floatNumber: Int = 6): String {
        if (v == null) return ""
        val formatter = DecimalFormat("#,###." + "#".repeat(floatNumber))
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = LocaleSeparators.instance.decimalSeparator
        symbols.groupingSeparator = LocaleSeparators.instance.groupingSeparator
        formatter.decimalFormatSymbols = symbols
        return formatter.format(v)
    }

    fun formatOneDecimal(v: Double): String = formatFixed(v, 1)

    /**
     * A null context gives an empty string. The amount goes through formatSmart, so values over
     * 100 lose their fraction.
     */
    fun formatCurrency(context: Context?, currency: String?, v: Double): String {
        return context?.getString(R.string.format_currency, currency, formatSmart(v)) ?: ""
    }

    /**
     * Positive values use formatSmart. Zero and negatives use formatGrouped, which floors, so -1.5
     * gives "-2đ".
     */
    fun formatVnd(v: Double?): String {
        if (v == null) return ""
        return if (v > 0) formatSmart(v) + "đ" else formatGrouped(v) + "đ"
    }

    /**
     * Builds "0." followed by floatNumber zeros, so the digit count is fixed: 2.5 with 2 gives
     * "2.50" and 0.46 with 1 gives "0.5". Only the decimal separator is customised and there is no
     * grouping.
     */
    fun formatFixed(v: Double?, floatNumber: Int): String {
        if (v == null) return ""
        var decimalFormat = "0."
        for (i in 0 until floatNumber)
            decimalFormat += "0"
        val formatter = DecimalFormat(decimalFormat)
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = LocaleSeparators.instance.decimalSeparator
        formatter.decimalFormatSymbols = symbols
        return formatter.format(v)
    }

    /**
     * Floors before formatting, so 1999.99 gives "1,999" and -0.5 gives "-1".
     */
    fun formatGrouped(v: Double): String {
        val formatter = DecimalFormat("#,###")
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = LocaleSeparators.instance.decimalSeparator
        symbols.groupingSeparator = LocaleSeparators.instance.groupingSeparator
        formatter.decimalFormatSymbols = symbols
        return formatter.format(floor(v))
    }

    /**
     * Above 100 the value is floored and grouped, so 1234.56 gives "1,234". From 0 to 100 up to
     * two fraction digits are kept without grouping, so 12.5 stays "12.5" and 5.0 gives "5".
     * Negatives are floored and grouped with US separators, not LocaleSeparators, so -1234.5 gives
     * "-1,235".
     */
    fun formatSmart(v: Double?): String {
        if (v == null) return ""
        if (v > 100) {
            val formatter = DecimalFormat("#,###")
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = LocaleSeparators.instance.decimalSeparator
            symbols.groupingSeparator = LocaleSeparators.instance.groupingSeparator
            formatter.decimalFormatSymbols = symbols
            return formatter.format(floor(v))
        } else if (v >= 0) {
            val formatter = DecimalFormat("#0.##")
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = LocaleSeparators.instance.decimalSeparator
            symbols.groupingSeparator = LocaleSeparators.instance.groupingSeparator
            formatter.decimalFormatSymbols = symbols
            return formatter.format(v)
        } else {
            return NumberFormat.getInstance(Locale.US).format(floor(v))
        }
    }

    /**
     * Floors without grouping, using default-locale symbols. 12345.9 gives "12345". Because -0.0
     * == 0.0 is true, negative zero returns "0" here instead of reaching DecimalFormat.
     */
    fun formatWhole(v: Double): String {
        if (v == 0.0)
            return "0"
        val formatter = DecimalFormat("#")
        formatter.decimalFormatSymbols = DecimalFormatSymbols()
        return formatter.format(floor(v))
    }

    /**
     * Same flooring and grouping as formatGrouped, with null handling and the same negative-zero
     * check as formatWhole. 2500.7 gives "2,500".
     */
    fun formatRounded(v: Double?): String {
        if (v == null) return ""
        if (v == 0.0)
            return "0"
        val formatter = DecimalFormat("#,###")
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = LocaleSeparators.instance.decimalSeparator
        symbols.groupingSeparator = LocaleSeparators.instance.groupingSeparator
        formatter.decimalFormatSymbols = symbols
        return formatter.format(floor(v))
    }

    /**
     * Unparseable text gives an empty string. With comma grouping, "12,345.6" parses to 12345.6
     * and is then shown floored as "12,345".
     */
    fun formatString(v: String?): String {
        if (v.isNullOrEmpty()) return ""
        val value = parseAmount(v) ?: return ""
        return formatRounded(value)
    }

    /**
     * Groups every three digits with up to floatNumber optional fraction digits. A floatNumber of
     * 0 or less leaves no fraction, so the value is rounded half-even to a whole number, and 2.5
     * gives "2".
     */
    fun formatWithPattern(v: Double, floatNumber: Int): String {
        val builder = StringBuilder()
        builder.append("###,###")
        if (floatNumber > 0) {
            builder.append(".")
            for (i in 0 until floatNumber)
                builder.append("#")
        }
        val formatter = DecimalFormat(builder.toString())
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = LocaleSeparators.instance.decimalSeparator
        symbols.groupingSeparator = LocaleSeparators.instance.groupingSeparator
        formatter.decimalFormatSymbols = symbols
        return formatter.format(v)
    }

    /**
     * Numbers without a country code are read as national numbers under VN. The string resource
     * receives the country code and the national number. A parse failure returns the input as
     * given, or an empty string for null. A null context gives an empty string even when parsing
     * succeeds.
     */
    fun formatPhone(context: Context?, phone: String?): String {
        try {
            val vnLocale = Locale("vi", "VN")
            val phoneNumber = getPhoneUtil().parse(phone, vnLocale.country)
            return context?.getString(R.string.phone_number_format, phoneNumber.countryCode, phoneNumber.nationalNumber) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return phone ?: ""
    }

    /**
     * A parsed number with national number N becomes "0N". A parse failure returns the input
     * unchanged, or an empty string for null.
     */
    fun toNationalPhone(phone: String?): String {
        try {
            val vnLocale = Locale("vi", "VN")
            val phoneNumber = getPhoneUtil().parse(phone, vnLocale.country)
            return "0${phoneNumber.nationalNumber}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return phone ?: ""

    }

    fun getPhoneUtil() = phoneNumberUtil

    fun isOldVnNumber(phoneNumber: String?): Boolean {
        try {
            val phone = getPhoneUtil().parse(phoneNumber, "VN")
            // Both the library check and a leading "1" in the national number must hold. Only
            // NumberParseException is caught; other exceptions reach the caller.
            return getPhoneUtil().isValidNumberForRegion(phone, "VN") && phone.nationalNumber.toString().startsWith("1")
        } catch (e: NumberParseException) {
            Logger.error("NumberParseException", e.message)
        }
        return false
    }

    fun isVnMobile(phoneNumber: String?): Boolean {
        try {
            // Only NumberParseException gives false; other exceptions reach the caller.
            val phone = getPhoneUtil().parse(phoneNumber, "VN")
            val mobileRegex =
                "(?:(?:3\\d|7[06-9])\\d|5(?:2[238]|[689]\\d)|8(?:[1-57-8]\\d|6[25-9]|79|9[689])|9(?:[0-8]\\d|9[013-9]))\\d{6}"
            var isValid = getPhoneUtil().isValidNumberForRegion(phone, "VN")
            if (!isValid) {
                // Fallback when the library check fails: the national significant number must
                // fully match a nine-digit pattern.
                isValid = java.util.regex.Pattern.matches(mobileRegex, getPhoneUtil().getNationalSignificantNumber(phone))
            }
            // Even when valid, raw input starting with 84 needs at least 11 characters and input
            // starting with 0 needs at least 10. Other input, such as a leading +, keeps the
            // validity result.
            if (isValid) {
                if (phoneNumber?.startsWith("84") == true) {
                    return phoneNumber.length >= 11
                }
                if (phoneNumber?.startsWith("0") == true) {
                    return phoneNumber.length >= 10
                }
            }
            return isValid
        } catch (e: NumberParseException) {
            Logger.error("NumberParseException", e.message)
        }
        return false
    }

    /**
     * Grouping separators are removed before the decimal separator becomes a dot. With dot
     * grouping and comma decimals, "1.234,5" becomes 1234.5; doing the mapping first would let the
     * removal strip the new dot. Unparseable text gives null.
     */
    fun parseAmount(value: String): Double? {
        return try {
            value.replace(LocaleSeparators.instance.groupingSeparator.toString(), "")
                .replace(LocaleSeparators.instance.decimalSeparator.toString(), ".").toDouble()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same cleaning as parseAmount, but the result is a Float, so large amounts keep fewer
     * significant digits.
     */
    fun parseFloatAmount(value: String): Float? {
        return try {
            value.replace(LocaleSeparators.instance.groupingSeparator.toString(), "")
                .replace(LocaleSeparators.instance.decimalSeparator.toString(), ".").toFloat()
        } catch (e: Exception) {
            null
        }
    }
}

/** Whole amount with thousands grouped, e.g. 10000.0 gives "10,000". */
fun Double.formatByThousand(): String = NumberFormatter.formatGrouped(this)
