/*
 * Small helpers that compare locations and stops, split addresses, parse and format durations and
 * numbers, filter paired lists and convert between pixels and dp. Each is a standalone extension
 * and none shares state; a null nullable receiver yields false, null, empty or zero rather than
 * throwing.
 */
@file:JvmName("DataUtilsKt")

package app.util2

import android.content.res.Resources
import app.util.DecimalFormatter
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import java.text.DecimalFormat
import java.util.Locale
import java.util.Scanner
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

fun GeoLocation?.isSameLocation(other: GeoLocation?): Boolean {
    return this != null && other != null && latitude == other.latitude && longitude == other.longitude
}

fun RouteStop?.hasSameGeoLocation(other: RouteStop?): Boolean {
    if (this == null || other == null) return false

    // Two stops whose geoLocation is null on both sides still compare as false, because the safe
    // call yields null rather than true.
    return this.geoLocation?.equals(other.geoLocation) == true
}

fun RouteStop?.splitAddress(): Pair<String?, String?> {
    if (this == null) return Pair(null, null)
    val parts = address?.split(",") ?: emptyList()
    return if (parts.size >= 2) {
        // Only the first comma splits: "A,B,C" gives ("A", "B, C"), and the first part is not
        // trimmed.
        parts.first() to parts.subList(1, parts.size).joinToString(", ").trim()
    } else {
        address?.trim() to null
    }
}

fun String.parseDuration(): Int {
    var seconds = 0

    try {
        // Each match is two digits, a colon and a seconds value 00–59, so "05:30" gives 5*60+30 =
        // 330.
        val p = Pattern.compile("([0-9][0-9]):[0-5][0-9]")
        val m = p.matcher(this)
        var result = ""
        while (m.find()) {
            result += m.group()
        }

        val array = result.split(":")

        // With no match the joined string is empty, both parts fail toIntOrNull and the result
        // stays 0.
        seconds += (array.firstOrNull()?.toIntOrNull() ?: 0) * 60
        seconds += (array.lastOrNull()?.toIntOrNull() ?: 0)
    } catch (exception: Exception) {

    }

    return seconds
}

fun Int.formatMinutesSeconds(): String {
    val milliseconds = this * 1000L
    // Minutes wrap at 60 and hours are dropped: 3725 seconds gives "02:05".
    val minutes = (TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60).toInt()
    val m = DecimalFormat("00").format(this.toDouble() % 60)
    return String.format(Locale.US, "%02d:$m", minutes)
}

/**
 * Takes milliseconds: 3723000 gives "01:02:03", and hours keep growing past 24 without wrapping
 * into days.
 */
fun Long.formatHms(): String {
    // Convert milli-seconds to seconds
    val seconds = this / 1000

    // Get the seconds
    var value: Long = seconds % 60
    var longValue = seconds / 60

    // Get second minutes
    val minutes = longValue % 60
    longValue /= 60

    // Get hours
    val hours = longValue
    return String.format("%02d:%02d:%02d", hours, minutes, value)
}

fun Float?.formatFloat(): String {
    if (this != null) {
        // Whole values lose the decimal part, so 3.0f gives "3"; any other value goes through
        // DecimalFormatter.
        if (this - toInt() == 0f)
            return toInt().toString()
        return DecimalFormatter.format(this)
    }
    return ""
}

inline fun <T> List<T>.matchingIndices(other: List<T>, compare: (T, T) -> Boolean): List<Int> {
    if (size != other.size) return emptyList()

    return mapIndexedNotNull { index, t ->
        val lt = other.getOrNull(index)
        // A null element in other is skipped, so [1, 2, 3] against [1, 5, 3] with == gives [0, 2].
        if (lt == null) null else if (compare(t, lt)) index else null
    }
}

fun String.parseFirstInt(): Int? {
    val scanner = Scanner(this)
    // Any run of non-digits, including a minus sign, separates tokens, so "ab-42c7" gives 42.
    scanner.useDelimiter("\\D+")
    return if (scanner.hasNextInt()) {
        scanner.nextInt()
    } else {
        null
    }
}

/**
 * A single short display label for a stop's contact. Prefers "name | mobile",
 * then either half on its own, falling back to null when both are empty.
 */
fun RouteStop?.getContactLabel(): String? {
    if (this == null) return null
    return when {
        !name.isNullOrEmpty() && !mobile.isNullOrEmpty() -> "$name | $mobile"
        !name.isNullOrEmpty() -> name
        !mobile.isNullOrEmpty() -> mobile
        else -> null
    }
}

fun Order?.isRideOrRental(): Boolean = listOf("RIDE", "RENTAL").contains(this?.provider?.deliveryType)


/** True when the string is neither null nor empty. */
fun String?.isNonEmpty(): Boolean = !(this == null || isEmpty())

/** Defaults a null Double? to 0.0. */
fun Double?.orZero(): Double = this ?: 0.0

/** Returns this list's contents as a fresh, mutable ArrayList. */
fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList<T>().also { it.addAll(this) }

/**
 * Truncates toward zero: at density 2.0, 31 px gives 15 dp.
 */
fun Int.pxToDp(): Int {
    return (this/Resources.getSystem().displayMetrics.density).toInt()
}

fun Int.dpToPx(): Int {
    return (this*Resources.getSystem().displayMetrics.density).toInt()
}
