package datetime

import java.util.TimeZone

/** The time zone the app's dates and times are shown in: the device's. */
object AppTimeFormat {
    val timeZone: TimeZone get() = TimeZone.getDefault()
}
