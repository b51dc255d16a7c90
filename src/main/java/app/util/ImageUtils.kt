package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import java.net.URL
import kotlin.math.max
import kotlin.math.min

/**
 * Bitmaps for markers and notifications (a drawable, with a text drawn over it), and the photo
 * steps of a pick: copying a picked image into the app's file as JPEG, square cropping.
 */
object ImageUtils {

    private const val JPEG_QUALITY = 80

    /** The drawable as a bitmap of its own size (1 x 1 when it has none). */
    @JvmStatic
    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        drawable ?: return null
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val bitmap = Bitmap.createBitmap(
            max(drawable.intrinsicWidth, 1), max(drawable.intrinsicHeight, 1), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * The drawable resource as a bitmap with the text (when not null) centred on it in white bold;
     * null when the resource can't be drawn.
     */
    @JvmStatic
    fun drawTextOnResource(context: Context?, text: String?, resId: Int): Bitmap? {
        context ?: return null
        val source = drawableToBitmap(ContextCompat.getDrawable(context, resId)) ?: return null
        if (text.isNullOrEmpty()) return source
        val bitmap = source.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            isFakeBoldText = true
            textSize = bitmap.height / 3f
            textAlign = Paint.Align.CENTER
        }
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        Canvas(bitmap).drawText(text, bitmap.width / 2f, bitmap.height / 2f + bounds.height() / 2f, paint)
        return bitmap
    }

    @JvmStatic
    fun getBitmap(context: Context?, text: String?, resId: Int): Bitmap? = drawTextOnResource(context, text, resId)

    /** The text in a rounded dark label, as a marker bitmap. */
    @JvmStatic
    fun textToBitmap(context: Context, text: String): Bitmap {
        val density = context.resources.displayMetrics.density
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 14 * density
        }
        val padding = (8 * density).toInt()
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        val bitmap = Bitmap.createBitmap(
            bounds.width() + 2 * padding, bounds.height() + 2 * padding, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val background = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(230, 34, 34, 34) }
        canvas.drawRoundRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), padding.toFloat(), padding.toFloat(), background)
        canvas.drawText(text, padding.toFloat() - bounds.left, padding.toFloat() - bounds.top, paint)
        return bitmap
    }

    /** The bitmap scaled to cover width x height and cut to it from the centre. */
    @JvmStatic
    fun fitBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        if (width <= 0 || height <= 0) return bitmap
        val scale = max(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
        val scaled = Bitmap.createScaledBitmap(
            bitmap, max((bitmap.width * scale).toInt(), width), max((bitmap.height * scale).toInt(), height), true
        )
        return Bitmap.createBitmap(scaled, (scaled.width - width) / 2, (scaled.height - height) / 2, width, height)
    }

    /**
     * The image at the address, read no larger than maxWidth x maxHeight (it is sampled down by
     * powers of two); null when it can't be loaded. Blocks: call it off the main thread.
     */
    @JvmStatic
    fun loadScaledBitmap(url: String?, maxWidth: Float, maxHeight: Float): Bitmap? {
        if (url.isNullOrEmpty()) return null
        return try {
            val bytes = URL(url).openStream().use { it.readBytes() }
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            var sample = 1
            while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2
            }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
        } catch (e: Exception) {
            Logger.error("ImageUtils", e.message)
            null
        }
    }

    /** Copies the picked image into the destination file as JPEG; nothing when either is missing. */
    @JvmStatic
    fun compressUriToFileDirect(context: Context?, source: Uri?, destination: Uri?) {
        if (context == null || source == null || destination == null) return
        val bitmap = context.contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) } ?: return
        context.contentResolver.openOutputStream(destination)?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it)
        }
    }

    /** Writes the largest centred square of the source image to the destination as JPEG. */
    @JvmStatic
    fun cropImage(context: Context, source: Uri, destination: Uri) {
        val bitmap = context.contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) } ?: return
        val side = min(bitmap.width, bitmap.height)
        val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        context.contentResolver.openOutputStream(destination)?.use {
            square.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it)
        }
    }
}
