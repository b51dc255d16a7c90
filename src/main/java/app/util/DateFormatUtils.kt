/*
 * Turns timestamps into display strings with a fresh SimpleDateFormat per call in the default
 * locale and time zone, and into relative labels (now, today, tomorrow, this week) taken from
 * string resources through a Context. Units differ between methods: formatDate(Long), isSameDay,
 * formatRelativeTime, formatRelativeDay, getRelativeDayLabel and formatSmartTime take seconds and
 * multiply by 1000, while most others take milliseconds. Relative labels come from comparing
 * Calendar fields of the current time and the target, mostly DAY_OF_YEAR, with the first matching
 * branch of a when deciding the label. No formatter or other state is kept between calls.
 */
package app.util

import android.content.Context
import android.text.format.DateUtils
import com.garrefen.library.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateFormatUtils {

    /** Day pattern of the date pickers' rows, as formatDate writes days. */
    const val dateFormatPattern = "dd/MM/yyyy"

    /** Days from [from]'s date to [target]'s, as the date pickers count them, across year ends. */
    fun dayOffset(target: Calendar, from: Calendar): Int {
        // The raw day-of-year difference is right within one year; the loop then adds the length
        // of each year from from's year up to target's. Example: from 30 Dec 2023 (day 364) to 2
        // Jan 2024 (day 2) gives 2 - 364 = -362, plus 365 for 2023, so 3.
        var diff = target.get(Calendar.DAY_OF_YEAR) - from.get(Calendar.DAY_OF_YEAR)
        // A clone is advanced so the caller's from Calendar is not changed by add.
        val c = from.clone() as Calendar
        while (c.get(Calendar.YEAR) < target.get(Calendar.YEAR)) {
            // getActualMaximum gives 366 for leap years, so leap days are counted.
            diff += c.getActualMaximum(Calendar.DAY_OF_YEAR)
            c.add(Calendar.YEAR, 1)
        }
        return diff
    }

    @JvmStatic
    fun formatDate(date: Long): String {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // This overload takes seconds; Date wants milliseconds.
        val date = Date(date*1000)
        return simpleDateFormat.format(date)
    }

    @JvmStatic
    fun formatDate(date: Long, formatter: String?): String {
        val simpleDateFormat = SimpleDateFormat(formatter, Locale.getDefault())
        // Unlike the one-argument overload, this one takes milliseconds.
        val date = Date(date)
        return simpleDateFormat.format(date)
    }

    @JvmStatic
    fun formatDateTime(timeMilSecond: Long): String {
        val date = Date(timeMilSecond)
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.getDefault())
        return simpleDateFormat.format(date)
    }


    fun formatDateTimeDashed(milisecond: Long): String {
        val date = Date(milisecond)
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyy - HH:mm", Locale.getDefault())
        return simpleDateFormat.format(date)
    }

    fun formatDateTimeSeconds(milisecond: Long): String {
        val date = Date(milisecond)
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
        return simpleDateFormat.format(date)
    }

    fun formatDateTime12h(milisecond: Long): String {
        val date = Date(milisecond)
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy h:mm aaaa", Locale.getDefault())
        return simpleDateFormat.format(date)
    }

    @JvmStatic
    fun formatDateTimePipe(time: Long): String {
        val sdf = SimpleDateFormat("dd/MM/yyyy | HH:mm", Locale.getDefault())
        return sdf.format(Date(time))
    }

    @JvmStatic
    fun formatDayMonthTime(context: Context?, time: Long): String {
        val sdf = SimpleDateFormat("dd MMMM, HH:mm", Locale.getDefault())
        return sdf.format(Date(time))
    }

    @JvmStatic
    fun formatTime12h(time: Long): String {
        val sdf = SimpleDateFormat("h:mm aaaa", Locale.getDefault())
        return sdf.format(Date(time))
    }

    /**
     * Check if the specified time in the same day in the current date
     */
    fun isSameDay(time: Long): Boolean {
        // time is in seconds, so the current time is divided by 1000 to match; both sides are
        // compared as dd/MM/yyyy strings in the local zone.
        return formatDate(time) == formatDate(Date().time / 1000)
    }

    /**
     * @param time: timestamp in seconds
     */
    fun formatRelativeTime(context: Context, time: Long): String {
        // time arrives in seconds; everything below works in milliseconds.
        val realTime = time * 1000
        val aMinute = 60
        // Positive diff means the target is in the future.
        val diff = realTime - System.currentTimeMillis()
        val todayCal = Calendar.getInstance()
        val dateCal = Calendar.getInstance()
        todayCal.timeInMillis = System.currentTimeMillis()
        val nowDate = todayCal.get(Calendar.DAY_OF_YEAR)
        dateCal.timeInMillis = realTime
        val scheduledDate = dateCal.get(Calendar.DAY_OF_YEAR)
        // Only day-of-year is compared, so a date one year apart on the same calendar day also
        // gives 0.
        val dayDiff = scheduledDate - nowDate
        // toMinutes truncates toward zero, so 10 minutes 59 seconds counts as 10 and shows as now.
        val minuteDiff = TimeUnit.MILLISECONDS.toMinutes(diff).toInt()
        return when (dayDiff) {
            // Same day: 11 to 60 minutes ahead gives the next-minutes text, 11 to 60 minutes back
            // the previous-minutes text, within 10 either way now, and anything further the today
            // label with a 12-hour time. Example: 25 minutes ahead shows 25 in the next-minutes
            // string; 3 hours ahead shows today plus the time.
            0 -> when {
                // More than 10 minutes next
                minuteDiff > 10 && minuteDiff <= aMinute ->
                    context.getString(R.string.time_next_x_minutes, "${minuteDiff}")
                // More than 10 minutes previous
                minuteDiff < -10 && minuteDiff >= -aMinute ->
                    context.getString(R.string.time_prev_x_minutes, "${-minuteDiff}")
                // About 10 minutes before/after
                minuteDiff <= 10 && minuteDiff >= -10 -> context.getString(R.string.time_indicator_now)
                // Format time today, 12:42 PM
                else -> "${context.getString(R.string.time_indicator_today)} ${formatTime12h(realTime)}"
            }
            // Any dayDiff other than 0 or 1, including yesterday and earlier, falls to the
            // day-month-time format.
            1 -> "${context.getString(R.string.time_indicator_tomorrow)} ${formatTime12h(realTime)}"
            else -> formatDayMonthTime(context, realTime)
        }
    }

    /**
     * Produce: Today, Yesterday or dd/MM/yyyy
     */
    fun formatRelativeDay(context: Context?, timeMilSecond: Long): String {
        // time is in seconds; formatDate(Long) multiplies by 1000.
        if (context == null) return formatDate(timeMilSecond)

        val todayCal = Calendar.getInstance()
        val scheduledCal = Calendar.getInstance()
        scheduledCal.timeInMillis = timeMilSecond * 1000
        // A different year always shows the full date, so day-of-year values are only compared
        // within one year.
        if (scheduledCal.get(Calendar.YEAR) != todayCal.get(Calendar.YEAR)) return formatDate(timeMilSecond)
        // Positive means the date is in the past; 1 is yesterday, and future dates give negatives
        // that fall to the full date.
        val dayOfYear = todayCal.get(Calendar.DAY_OF_YEAR) - scheduledCal.get(Calendar.DAY_OF_YEAR)
        return when (dayOfYear) {
            0 -> context.getString(R.string.time_indicator_today)
            1 -> context.getString(R.string.time_indicator_yesterday)
            else -> formatDate(timeMilSecond)
        }
    }

    /**
     * Format the range from the given time to 15 minutes later, with weekday, date and 24-hour time
     */
    fun formatDateRange(context: Context?, date: Long): String {
        // The range ends 15 minutes after date, which is in milliseconds.
        val fDate = Date(date.plus(15 * 60 * 1000))
        val flags = DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH or
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_24HOUR
        // A new Formatter over a new StringBuilder keeps earlier output from being appended to
        // this result.
        return DateUtils.formatDateRange(context, Formatter(StringBuilder(50), Locale.US), date, fDate.time, flags).toString()
    }

    fun getDateFormatPattern(): String {
        // The same pattern choice formatScheduleRange makes for its date part.
        return if (DisplayUtils.isVietnamese()) "EE, dd/MM" else "EEE, dd/MM"
    }

    fun formatScheduleRange(context: Context?, fDate: Date?): String {
        // Empty string when either argument is null.
        if (context == null || fDate == null) return ""
        val tDate = Date(fDate.time.plus(15 * 60 * 1000))
        val dateFormat = SimpleDateFormat(if (DisplayUtils.isVietnamese()) "EE, dd/MM" else "EEE, dd/MM", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val strFDate = dateFormat.format(fDate)
        val strTDate = dateFormat.format(tDate)
        val strFTime = timeFormat.format(fDate)
        val strTTime = timeFormat.format(tDate)
        // When the 15-minute slot stays within one day the date is shown once; otherwise both
        // dates are passed. Example: a start at 23:50 ends 00:05 the next day, so the
        // different-date string gets four arguments.
        return if (strFDate == strTDate) {
            context.getString(R.string.schedule_time_range_at, strFDate, strFTime, strTTime)
        } else {
            context.getString(R.string.schedule_time_range_at_dif_date, strFDate, strFTime, strTDate, strTTime)
        }
    }

    fun formatDateCustom(input: Long, format: String): String {
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        val date = Date(input)
        return simpleDateFormat.format(date)
    }

    @JvmStatic
    fun convertDateFormat(context: Context?, dateTime: String?, inPattern: String, outPattern: String): String? {
        // A null context, or a null or empty input, gives null before any parsing.
        if (context == null || dateTime == null || dateTime.isEmpty()) return null

        val inDateFormat = SimpleDateFormat(inPattern, Locale.getDefault())
        val outDateFormat = SimpleDateFormat(outPattern, Locale.getDefault())

        try {
            // A parse that returns null also yields null; a ParseException is logged and the
            // method falls through to return null.
            return inDateFormat.parse(dateTime)?.let(outDateFormat::format)
        }
        catch (e: ParseException) { Logger.error("DateTimeUtils", e.message ?: "")}

        return null
    }

    @JvmStatic
    fun daysUntil(dateTime: Long?): Int {
        // A null input gives -1, which is also what a date just over a day in the past yields.
        dateTime?.let {
            val today = Calendar.getInstance()
            today.timeInMillis = dateTime
            val todayInMillis = Calendar.getInstance().timeInMillis

            val dateDiff: Long = dateTime - todayInMillis
            // toDays truncates toward zero: 36 hours ahead gives 1, 12 hours back gives 0.
            return TimeUnit.MILLISECONDS.toDays(dateDiff).toInt()
        }

        return -1
    }

    /**
     * Parse string representing for a day to day of week
     */
    @JvmStatic
    fun parseDayName(context: Context?, dateTime: String?, inPattern: String, otherTimeIndicator: Boolean): String? {
        // Null or empty input, or a failed parse, ends in null.
        if (context == null || dateTime == null || dateTime.isEmpty()) return null
        try {
            val inDateFormat = SimpleDateFormat(inPattern, Locale.getDefault())
            inDateFormat.parse(dateTime)?.let {
                val today = Calendar.getInstance()
                val myCalendar = Calendar.getInstance()
                myCalendar.timeInMillis = it.time
                // Positive means the parsed date is before today; the tomorrow and yesterday
                // labels are used only when otherTimeIndicator is set, otherwise the full weekday
                // name is shown.
                val diffDay = today.get(Calendar.DAY_OF_YEAR) - myCalendar.get(Calendar.DAY_OF_YEAR)

                return when {
                    diffDay == 0 -> context.getString(R.string.time_indicator_today)
                    diffDay == -1 && otherTimeIndicator -> context.getString(R.string.time_indicator_tomorrow)
                    diffDay == 1 && otherTimeIndicator -> context.getString(R.string.time_indicator_yesterday)
                    else -> SimpleDateFormat("EEEE", Locale.getDefault()).format(it)
                }
            }
        }
        catch (e: ParseException) { Logger.error("DateTimeUtils", e.message ?: "")}
        return null
    }

    fun formatTimeOfDay(timeMilSecond: Long): String {
        val date = Date(timeMilSecond)
        return SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date)
    }

    /**
     * Return today, tomorrow, yesterday, this week, this month, month name or earlier
     */
    fun getRelativeDayLabel(context: Context, time: Long): String {
        val todayCal = Calendar.getInstance()
        val scheduledCal = Calendar.getInstance()
        // time is in seconds.
        scheduledCal.timeInMillis = time * 1000
        val dayOfYear = todayCal.get(Calendar.DAY_OF_YEAR) - scheduledCal.get(Calendar.DAY_OF_YEAR)
        val weekOfYear = todayCal.get(Calendar.WEEK_OF_YEAR) - scheduledCal.get(Calendar.WEEK_OF_YEAR)
        val month = todayCal.get(Calendar.MONTH) - scheduledCal.get(Calendar.MONTH)

        // Order matters: after the three day labels, any other future time gets a day-month string
        // before the week and month checks, so those checks only see past times. Example: three
        // days ago in the current week gives this_week.
        return when {
            dayOfYear == 0 -> context.getString(R.string.time_indicator_today)
            dayOfYear == -1 -> context.getString(R.string.time_indicator_tomorrow)
            dayOfYear == 1 -> context.getString(R.string.time_indicator_yesterday)
            time * 1000 > System.currentTimeMillis() -> SimpleDateFormat("dd MMMM", Locale.getDefault()).format(Date(time * 1000))
            weekOfYear == 0 -> context.getString(R.string.this_week)
            month == 0 -> context.getString(R.string.this_month)
            // Same year but another month shows the month name; an earlier year gives the earlier
            // label.
            todayCal.get(Calendar.YEAR) == scheduledCal.get(Calendar.YEAR) -> formatDate(time * 1000, "MMMM")
            else -> context.getString(R.string.earlier)
        }
    }


    /**
     * Return date string like: 02 - 07/10/2019
     */
    fun formatDateSpan(context: Context?, fromDate: Long, toDate: Long): String {
        val startDate = Calendar.getInstance()
        startDate.time = Date(fromDate)

        val endDate = Calendar.getInstance()
        endDate.time = Date(toDate)

        val defaultDateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val hasSpanYears = startDate.get(Calendar.YEAR) != endDate.get(Calendar.YEAR)
        val hasSpanMonths = startDate.get(Calendar.MONTH) != endDate.get(Calendar.MONTH)
        val hasSpanDates = startDate.get(Calendar.DAY_OF_MONTH) != endDate.get(Calendar.DAY_OF_MONTH)

        // The start is written with only the fields that differ from the end, checking the largest
        // field first. Examples: 02/10/2019 to 07/10/2019 gives 02 - 07/10/2019; 28/09/2019 to
        // 03/10/2019 gives 28/09 - 03/10/2019.
        val transformDateFormatter = when {
            hasSpanYears -> defaultDateFormatter
            hasSpanMonths -> SimpleDateFormat("dd/MM", Locale.getDefault())
            hasSpanDates -> SimpleDateFormat("dd", Locale.getDefault())
            else -> null
        }

        // The end date is always written in full; when start and end share a day, no formatter is
        // chosen and only this is returned.
        var resultDate = defaultDateFormatter.format(endDate.time)

        transformDateFormatter?.let {formatter ->
            resultDate = "${formatter.format(startDate.time)} - $resultDate"
        }
        return resultDate
    }

    fun formatDateOrNow(context: Context?, time: Long, format: String?): String {
        context?.let {
            val now = System.currentTimeMillis()
            // Any time earlier than 15 minutes from now, past times included, shows as now; a null
            // context gives an empty string.
            return if (time < now + 15*60*1000) context.getString(R.string.now)
            else SimpleDateFormat(format, Locale.getDefault()).format(Date(time))
        }

        return ""
    }

    /**
     * Format time with date shortly: 20 May, 2:45 PM
     */
    fun formatDateShortTime(context: Context?, time: Long): String {
        return SimpleDateFormat("dd MMM, h:mm aaaa", Locale.getDefault()).format(Date(time))
    }

    fun formatSmartTime(context: Context, time: Long): String {
        val relativeTime = formatRelativeTime(context, time)
        // time is in seconds; future times give a negative difference and so always use the
        // relative text, as do times up to 24 hours back.
        return if (System.currentTimeMillis()/1000 - time <= 24 * 3600) relativeTime
        else formatDateShortTime(context, time * 1000)
    }

    /**
     * Format time in minutes and seconds e.g: 01:59, 09:02,...
     * @param: milliSecond
     */
    fun formatElapsedMinutesSeconds(milliSecond: Long): String {
        // Negative input gives an empty string.
        if (milliSecond < 0) return ""
        // Minutes do not wrap at 60, e.g. 4_500_000 ms gives 75:00.
        return String.format("%02d:%02d", milliSecond / 60000, milliSecond / 1000 % 60)
    }

    /**
     * Format: 2004-04-07T16:17:07Z
     */
    fun formatIsoTimestamp(timeInMilli: Long): String {
        val sdf  = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        // Formatting in UTC makes the quoted literal Z match the zone the digits are in.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date(timeInMilli))
    }

    fun formatHourMinute(miliSecond: Long): String {
        // Zero and negative inputs give an empty string, so the epoch itself is never formatted.
        if (miliSecond <= 0) return ""
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(miliSecond))
    }

    /**
     * Produce string: HH:MM:SS
     * Format x duration string:
     */
    fun formatDuration(milliSecond: Long): String {
        if (milliSecond < 0) return ""
        val ONE_HOUR = 3600000L
        val ONE_MINUTE = 60000L
        val ONE_SECOND = 1000L
        // Hours do not wrap at 24. Example: 3_725_000 ms gives 01:02:05, and 90_000_000 ms gives
        // 25:00:00.
        val hours = milliSecond.div(ONE_HOUR)
        val minutes = milliSecond.mod(ONE_HOUR).div(ONE_MINUTE)
        val seconds = (milliSecond.mod(ONE_MINUTE)).div(ONE_SECOND)
        fun Long.twoDigitFormat() = String.format("%02d", this)
        return "${hours.twoDigitFormat()}:${minutes.twoDigitFormat()}:${seconds.twoDigitFormat()}"
    }

    fun formatTodayWithTime(context: Context, milSecond: Long): String {
        // An input of zero or less puts an empty time into the announcement string.
        val time = formatHourMinute(milSecond)
        return context.getString(R.string.announcement_today_with_time, time)
    }

}
