/*
 * Extension helpers for displaying text. One masks a phone number and styles it inside an HTML
 * string resource, and the other turns an RGB hex string into a Compose Color.
 */
package app.util

import android.content.Context
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.parseAsHtml
import androidx.compose.ui.graphics.Color
import com.garrefen.library.R
import com.garrefen.library.widget.TypefaceSpan

fun String.buildMaskedPhoneSpan(context: Context?, spanStrRes: Int): SpannableString? {
    context ?: return null
    if (isEmpty()) return null
    // Exactly one leading plus is kept. "84912345678" and "+84912345678" both become
    // "+84912345678", which then masks to "+84******678".
    val phoneNumber = "+" + removePrefix("+")
    // Hides the middle digits, keeping the first and last three characters
    return phoneNumber.replaceRange(3, phoneNumber.length - 3, "******").toString().let { maskedPhone ->
        val text = SpannableString(
            context.resources.getString(spanStrRes, maskedPhone).parseAsHtml()
        )
        // The styled range is the last maskedPhone.length characters of the parsed text, so the
        // resource should end with the phone argument.
        val spanStartIndex = text.length - maskedPhone.length

        // The bold font, the pixel size and the gray color are all applied to the same range, with
        // flags 0.
        text.setSpan(
            TypefaceSpan(ResourcesCompat.getFont(context, R.font.gilroy_bold)),
            spanStartIndex,
            text.length,
            0
        )

        text.setSpan(
            AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.ef_font_medium)),
            spanStartIndex,
            text.length,
            0
        )

        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_70_latest)),
            spanStartIndex,
            text.length,
            0
        )
        text
    }
}

/**
 * Reads only the first six hex digits after an optional #, and ignores any trailing digits. For
 * example, "#FF8800" gives r=1.0, g=136/255≈0.53 and b=0. Fewer than six characters or non-hex
 * digits throw, and the method returns null.
 */
fun String.parseHexColor(): Color? {
    val normalized = removePrefix("#")
    return try {
        val r = normalized.substring(0, 2).toInt(16) / 255f
        val g = normalized.substring(2, 4).toInt(16) / 255f
        val b = normalized.substring(4, 6).toInt(16) / 255f
        Color(r, g, b)
    } catch (e: Exception) {
        null
    }
}
