package app.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.garrefen.library.R

/**
 * The app's toasts. Each one is the toast_with_icon_layout view (an icon, hidden when there is
 * none, and the text). An offset places the toast that many pixels above the bottom of the
 * screen (topOffset: below the top); without one it sits at the bottom. Error toasts carry the
 * error icon, warnings and infos the info icon. A null context or an empty text shows nothing.
 */
object ToastHelper {

    private fun display(
        context: Context?,
        text: CharSequence?,
        offset: Int? = null,
        iconRes: Int = 0,
        duration: Int = Toast.LENGTH_SHORT,
        fromTop: Boolean = false
    ) {
        if (context == null || text.isNullOrEmpty()) return
        val view = LayoutInflater.from(context).inflate(R.layout.toast_with_icon_layout, null)
        val icon = view.findViewById<ImageView>(R.id.toastImg)
        if (iconRes != 0) {
            icon.setImageResource(iconRes)
        } else {
            icon.visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.toastTxt).text = text
        val toast = Toast(context.applicationContext ?: context)
        toast.duration = duration
        toast.setGravity(
            (if (fromTop) Gravity.TOP else Gravity.BOTTOM) or Gravity.CENTER_HORIZONTAL,
            0,
            offset ?: 0
        )
        @Suppress("DEPRECATION")
        toast.view = view
        toast.show()
    }

    private fun text(context: Context?, @StringRes res: Int): String? = context?.getString(res)

    @JvmStatic
    @JvmOverloads
    fun show(
        context: Context?,
        text: CharSequence?,
        arrowOffset: Int? = null,
        iconRes: Int = 0,
        topOffset: Int? = null
    ) {
        if (topOffset != null) {
            display(context, text, topOffset, iconRes, fromTop = true)
        } else {
            display(context, text, arrowOffset, iconRes)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun show(context: Context?, @StringRes textRes: Int, offset: Int? = null) =
        display(context, text(context, textRes), offset)

    @JvmStatic
    @JvmOverloads
    fun showToast(
        context: Context?,
        message: CharSequence?,
        yOffset: Int? = null,
        iconResId: Int = 0,
        icon: Int = iconResId
    ) = display(context, message, yOffset, icon)

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context?, @StringRes messageRes: Int, yOffset: Int? = null) =
        display(context, text(context, messageRes), yOffset)

    @JvmStatic
    fun showToastWithOffset(context: Context?, @StringRes messageRes: Int, offset: Int?) =
        display(context, text(context, messageRes), offset)

    @JvmStatic
    fun showAtOffset(context: Context?, @StringRes messageRes: Int, offset: Int?) =
        display(context, text(context, messageRes), offset)

    @JvmStatic
    @JvmOverloads
    fun showWithOffset(context: Context?, message: CharSequence?, offset: Int?, iconRes: Int = 0) =
        display(context, message, offset, iconRes)

    @JvmStatic
    fun showWithOptions(context: Context?, message: CharSequence?, offset: Int?) =
        display(context, message, offset)

    @JvmStatic
    fun showMessageWithOffset(context: Context?, message: CharSequence?, offset: Int?) =
        display(context, message, offset)

    @JvmStatic
    @JvmOverloads
    fun showMessage(context: Context?, message: CharSequence?, offset: Int? = null) =
        display(context, message, offset)

    @JvmStatic
    @JvmOverloads
    fun showMessage(context: Context?, @StringRes messageRes: Int, offset: Int? = null) =
        display(context, text(context, messageRes), offset)

    @JvmStatic
    fun showToastMessage(context: Context?, message: CharSequence?) = display(context, message)

    @JvmStatic
    fun showResource(context: Context?, @StringRes messageRes: Int) =
        display(context, text(context, messageRes))

    @JvmStatic
    fun showToastRes(context: Context?, @StringRes messageRes: Int) =
        display(context, text(context, messageRes))

    @JvmStatic
    fun showShort(context: Context?, @StringRes messageRes: Int) =
        display(context, text(context, messageRes))

    @JvmStatic
    fun showShortToast(context: Context?, @StringRes messageRes: Int) =
        display(context, text(context, messageRes))

    @JvmStatic
    @JvmOverloads
    fun showError(
        context: Context?,
        message: CharSequence?,
        offset: Int? = null,
        iconRes: Int = R.drawable.ic_toast_error,
        topOffset: Int? = null
    ) {
        if (topOffset != null) {
            display(context, message, topOffset, iconRes, fromTop = true)
        } else {
            display(context, message, offset, iconRes)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showError(context: Context?, @StringRes messageRes: Int, offset: Int? = null) =
        display(context, text(context, messageRes), offset, R.drawable.ic_toast_error)

    @JvmStatic
    @JvmOverloads
    fun error(context: Context?, message: CharSequence?, offset: Int? = null) =
        display(context, message, offset, R.drawable.ic_toast_error)

    @JvmStatic
    @JvmOverloads
    fun error(context: Context?, @StringRes messageRes: Int, offset: Int? = null) =
        display(context, text(context, messageRes), offset, R.drawable.ic_toast_error)

    @JvmStatic
    fun errorResource(context: Context?, @StringRes messageRes: Int) =
        display(context, text(context, messageRes), iconRes = R.drawable.ic_toast_error)

    @JvmStatic
    fun showErrorMessage(context: Context?, @StringRes messageRes: Int) =
        display(context, text(context, messageRes), iconRes = R.drawable.ic_toast_error)

    @JvmStatic
    fun showErrorRes(context: Context?, @StringRes messageRes: Int) =
        display(context, text(context, messageRes), iconRes = R.drawable.ic_toast_error)

    @JvmStatic
    @JvmOverloads
    fun showErrorToast(context: Context?, message: CharSequence?, offset: Int? = null) =
        display(context, message, offset, R.drawable.ic_toast_error)

    @JvmStatic
    fun showErrorToast(context: Context?, @StringRes messageRes: Int) =
        display(context, text(context, messageRes), iconRes = R.drawable.ic_toast_error)

    @JvmStatic
    fun showToastError(context: Context?, message: CharSequence?) =
        display(context, message, iconRes = R.drawable.ic_toast_error)

    @JvmStatic
    @JvmOverloads
    fun showSuccess(
        context: Context?,
        message: CharSequence?,
        offset: Int? = null,
        duration: Int = Toast.LENGTH_SHORT
    ) = display(context, message, offset, duration = duration)

    @JvmStatic
    @JvmOverloads
    fun showSuccess(context: Context?, @StringRes messageRes: Int, offset: Int? = null) =
        display(context, text(context, messageRes), offset)

    @JvmStatic
    @JvmOverloads
    fun showSuccessToast(context: Context?, message: CharSequence?, offset: Int? = null) =
        display(context, message, offset)

    @JvmStatic
    @JvmOverloads
    fun showWarning(
        context: Context?,
        message: CharSequence?,
        offset: Int? = null,
        duration: Int = Toast.LENGTH_SHORT
    ) = display(context, message, offset, R.drawable.ic_info_toast, duration)

    @JvmStatic
    @JvmOverloads
    fun showWarning(context: Context?, @StringRes messageRes: Int, offset: Int? = null) =
        display(context, text(context, messageRes), offset, R.drawable.ic_info_toast)

    @JvmStatic
    @JvmOverloads
    fun showInfo(context: Context?, message: CharSequence?, offset: Int? = null) =
        display(context, message, offset, R.drawable.ic_info_toast)
}
