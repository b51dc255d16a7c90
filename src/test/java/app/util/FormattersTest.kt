package app.util

import android.widget.TextView
import android.widget.Toast
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Number, phone, date and text formatting rules, and the toasts the screens show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormattersTest {
    private val saved = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(saved)

    @Test
    fun amountsFollowTheLanguagesSeparators() {
        Locale.setDefault(Locale("vi", "VN"))
        assertEquals(',', LocaleSeparators.decimalSeparator())
        assertEquals("1.234", NumberFormatter.formatSmart(1234.56))
        assertEquals("12,5", NumberFormatter.formatSmart(12.5))
        assertEquals("-3đ", NumberFormatter.formatVnd(-2.5))
        assertEquals(1234.5, NumberFormatter.parseAmount("1.234,5")!!, 0.0)
        Locale.setDefault(Locale.US)
        assertEquals("1,234.5", NumberFormatter.formatDecimals(1234.5))
        assertEquals("2.500", NumberFormatter.formatFixed(2.5, 3))
        assertEquals(null, NumberFormatter.parseAmount("abc"))
    }

    @Test
    fun vietnamesePhoneNumbers() {
        assertTrue(NumberFormatter.isVnMobile("0912345678"))
        assertFalse(NumberFormatter.isVnMobile("091234"))
        assertEquals("0912345678", NumberFormatter.toNationalPhone("+84912345678"))
        assertEquals("0901 2345 67", StringFormatter.formatPhoneNumber("0901234567"))
    }

    @Test
    fun datesAndTexts() {
        val utc = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"))
        try {
            assertEquals("09:40", DateFormatUtils.formatDate((9 * 3600 + 40 * 60) * 1000L, "HH:mm"))
            // On a device in Vietnam (UTC+7) an ISO stamp still reads in UTC, as its Z says.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Ho_Chi_Minh"))
            assertEquals("1970-01-01T09:40:00Z", DateFormatUtils.formatIsoTimestamp((9 * 3600 + 40 * 60) * 1000L))
        } finally {
            java.util.TimeZone.setDefault(utc)
        }
        assertEquals("Glass, food", StringFormatter.capitalizeFirst("glass, food"))
        assertEquals("ORDER1", AppUtil.trimAfterHyphen("ORDER1-3"))
    }

    @Test
    fun aCountdownReadsTheSameInEveryTimeZone() {
        val zone = java.util.TimeZone.getDefault()
        // India is UTC+5:30: the QR code's 90 s countdown read 31:30.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            assertEquals("01:30", DateFormatUtils.formatElapsedMinutesSeconds(90_000))
            assertEquals("75:00", DateFormatUtils.formatElapsedMinutesSeconds(4_500_000))
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    @Test
    fun toastsShowTheirTextAboveTheBottom() {
        val context = RuntimeEnvironment.getApplication()
        ToastHelper.showError(context, "Cannot book now", 120)
        val toast = ShadowToast.getLatestToast()
        assertEquals("Cannot book now", toast.view!!.findViewById<TextView>(com.garrefen.library.R.id.toastTxt).text)
        assertEquals(120, toast.yOffset)
        assertEquals(Toast.LENGTH_SHORT, toast.duration)
        ToastHelper.showToast(context, "")
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
