package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.DialogFragment
import app.api.UrlBuilder
import app.config3.AppConfig
import com.garrefen.library.model.Document
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt

/**
 * App-wide helpers: sizes, the soft keyboard, phone calls, the clipboard, links and small text
 * rules.
 */
object AppUtil {

    private const val CUSTOMER_SERVICE_NUMBER = "1900000000"
    private const val SALES_HOTLINE_NUMBER = "1900000000"
    private const val POLICE_NUMBER = "113"

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = DisplayUtils.dpToPx(context, dp)

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    @JvmStatic
    /** The hex MD5 digest of [text] (analytics send a passcode only this way). */
    fun md5(text: String): String =
        java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboardFromView(activity, view)
    }

    @JvmStatic
    fun hideKeyboardFromView(context: Context?, view: View?) {
        if (context == null || view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideDialogKeyboard(dialog: DialogFragment?) {
        val view = dialog?.dialog?.currentFocus ?: dialog?.view ?: return
        hideKeyboardFromView(view.context, view)
    }

    @JvmStatic
    fun focusAndShowKeyboard(context: Context?, view: View?) {
        if (context == null || view == null) return
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Shows the keyboard once the view is laid out and can take focus. */
    @JvmStatic
    fun showKeyboardDelayed(context: Context?, view: View?) {
        view?.postDelayed({ focusAndShowKeyboard(context, view) }, 200L)
    }

    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun getStringInLocale(context: Context?, @StringRes res: Int, locale: Locale): String {
        context ?: return ""
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config).getString(res)
    }

    @JvmStatic
    fun dialNumber(context: Context?, phone: String?) {
        if (context == null || phone.isNullOrEmpty()) return
        startSafely(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /** A supplier's account is its phone number with the country code. */
    @JvmStatic
    fun callSupplier(context: Context?, supplierId: String?) {
        if (supplierId.isNullOrEmpty()) return
        dialNumber(context, "+" + supplierId.trim())
    }

    @JvmStatic
    fun dialCustomerService(context: Context?) = dialNumber(context, CUSTOMER_SERVICE_NUMBER)

    @JvmStatic
    fun dialSalesHotline(context: Context?) = dialNumber(context, SALES_HOTLINE_NUMBER)

    @JvmStatic
    fun dialPolice(context: Context?) = dialNumber(context, POLICE_NUMBER)

    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?) {
        context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    @JvmStatic
    fun openUrl(context: Context?, url: String?) {
        if (context == null || url.isNullOrEmpty()) return
        startSafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the store app on the package's page, or its web page when no store app is there. */
    @JvmStatic
    fun openAppStore(context: Context?, packageName: String) {
        context ?: return
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            openUrl(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    @JvmStatic
    fun isLocationEnabled(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /** "ORDER1-3" gives "ORDER1": the part before the first hyphen. */
    @JvmStatic
    fun trimAfterHyphen(value: String): String = value.substringBefore('-')

    /** A stable number for a text (its hash), 0 for null. */
    @JvmStatic
    fun hashStringToInt(value: String?): Int = value?.hashCode() ?: 0

    /** Name of an uploaded business document: phone, type and creation time. */
    @JvmStatic
    fun buildDODocumentName(phone: String?, createdAt: Double, type: String): String =
        "${phone ?: ""}_${type}_${createdAt.toLong()}"

    /** Address of a supplier's uploaded picture [fileId] (avatar, licence...), asked for with the user's [token]. */
    @JvmStatic
    fun buildImageUrl(token: String?, supplierId: String?, fileId: String): String =
        UrlBuilder(AppConfig.getInstance().getUploadUrl()).addQueryParam("token", token)
            .addQueryParam("supplier_id", supplierId).addQueryParam("file_id", fileId).build()

    /** The small version of [buildImageUrl]'s picture. */
    @JvmStatic
    fun buildThumbnailUrl(token: String?, supplierId: String?, fileId: String): String =
        UrlBuilder(buildImageUrl(token, supplierId, fileId)).addQueryParam("type", Document.FILE_ID_THUMB_NAIL).build()

    @JvmStatic
    fun getFacebookAvatarUrl(facebookId: String): String =
        "https://graph.facebook.com/$facebookId/picture?type=large"

    /** Scales the bitmap to the given width, keeping its aspect ratio. */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Float): Bitmap {
        val w = width.roundToInt().coerceAtLeast(1)
        val h = (bitmap.height * w / bitmap.width.toFloat()).roundToInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, w, h, true)
    }

    /**
     * A file path for a picked content: a file uri gives its own path, any other uri is copied
     * into the cache folder under its display name. Null when it can't be read.
     */
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        var name = "picked_" + System.currentTimeMillis()
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst() && !it.isNull(0)) name = File(it.getString(0)).name.takeIf { n -> n.isNotEmpty() && n != "." && n != ".." } ?: name }
        return try {
            val file = File(context.cacheDir, name)
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            Logger.error("getPathFromUri", e.message)
            null
        }
    }

    private fun startSafely(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.error("AppUtil", e.message)
        }
    }
}
