package app.util

/**
 * Display text of a measured quantity (size, weight, distance): grouped, at most two decimals, no
 * trailing zeros, with the locale's separators; null gives "".
 */
fun formatNumber(v: Double?): String = NumberFormatter.formatDecimals(v, 2)

fun Number.formatNumber(): String = formatNumber(toDouble())

fun Number.format(): String = formatNumber(toDouble())

fun Number?.toDisplayText(): String = formatNumber(this?.toDouble())

/** As [formatNumber], with at most [digits] decimals. */
fun Number.formatDecimal(digits: Int): String = NumberFormatter.formatDecimals(toDouble(), digits)
