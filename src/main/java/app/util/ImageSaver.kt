/*
 * Turns image data into Bitmaps and writes Bitmaps or Base64 data to storage. It can decode Base64
 * strings, draw a WebView into a bitmap, or load a URL through Glide. It then saves Base64 data as
 * a .png-named file in public Downloads, or saves a Bitmap to app storage below Android Q and to
 * MediaStore from Q on. stripBase64Header removes any data-URI prefix before the Downloads save
 * decodes. The object keeps no state. captureWebView and loadBitmapFromUrl let exceptions reach
 * the caller; the other methods catch them and report null, false or a fallback value instead.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.WebView
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern

object ImageSaver {

    /**
     * The whole string goes to Base64.decode, so a data-URI prefix is not removed here. Malformed
     * Base64 throws and yields null, and bytes that BitmapFactory cannot decode also give null.
     */
    suspend fun decodeBase64Bitmap(base64: String?): Bitmap? {
        return try {
            val decodedString: ByteArray = Base64.decode(base64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The bitmap takes the view's current width and height, so the view must already be laid out;
     * a zero size makes Bitmap.createBitmap throw. What draw() renders is captured at the view's
     * own size.
     */
    suspend fun captureWebView(webview: WebView): Bitmap {
        val bitmap = Bitmap.createBitmap(
            webview.width,
            webview.height,
            Bitmap.Config.ARGB_8888
        )
        webview.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Returns without calling the callback when the content is null or empty. The name always gets
     * .png appended, and true is reported only after the bytes are written; any exception,
     * including bad Base64, reports false.
     */
    fun saveBase64ToDownloads(fileContent: String?, name: String, callback: ((Boolean) -> Unit)?) {
        if (fileContent.isNullOrEmpty()) return
        try {
            val downloadsPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if (!downloadsPath.exists()) {
                downloadsPath.mkdirs()
            }
            val fileByte = Base64.decode(stripBase64Header(fileContent), Base64.DEFAULT)
            val fileItem = File("${downloadsPath.absolutePath}", "$name.png")
            // The result of createNewFile is ignored, and FileOutputStream truncates, so an
            // existing file with the same name is overwritten.
            fileItem.createNewFile()
            //write the bytes in file
            FileOutputStream(fileItem).use { fos ->
                fos.write(fileByte)
            }
            callback?.invoke(true)
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.invoke(false)
        }
    }

    /**
     * Blocks the calling thread on submit().get() until Glide finishes, so this must not run on
     * the main thread. Load failures surface as exceptions rather than as null.
     */
    suspend fun loadBitmapFromUrl(context: Context, url: String): Bitmap? {
        val drawable = Glide.with(context)
            .load(url)
            .submit()
            .get()
        return if (drawable != null)
            drawable.toBitmap()
        else null
    }

    /**
     * Returns everything after the first "base64," marker, or the input unchanged when there is no
     * marker; null or empty input gives an empty string. Example: "data:image/png;base64,AAAA"
     * yields "AAAA".
     */
    fun stripBase64Header(base64: String?): String {
        if (base64.isNullOrEmpty()) return ""
        try {
            // The lookbehind keeps the marker itself out of the match, and DOTALL lets .* run
            // across line breaks to the end of the input.
            val regex = "((?<=base64,).*\\s*)"
            val pattern = Pattern.compile(regex, Pattern.DOTALL or Pattern.MULTILINE)
            val matcher = pattern.matcher(base64)
            return if (matcher.find()) matcher.group().toString() else base64
        } catch (e: Exception) {
            Logger.error(ImageSaver::class.java.simpleName, e.message ?: "")
        }
        return base64
    }

    /**
     * @param context
     * @param b        - bitmap
     * @param picName  - name image
     * @param fileFormat - png, jpg
     * @return Uri
     */
    suspend fun saveBitmapToGallery(
        context: Context,
        b: Bitmap?,
        picName: String,
        fileFormat: String = "jpg"
    ): Uri? {
        // Only the file Uri of the pre-Q branch is returned when saving fails
        var imageUri: Uri? = null
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Below Q the image goes to the app-specific external files directory, which needs
                // no MediaStore entry, and a file Uri is returned.
                val file =
                    File(context.getExternalFilesDir(null), "$picName.$fileFormat")
                FileOutputStream(file).use { fos ->
                    imageUri = Uri.fromFile(file)
                    b!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                }
                return imageUri
            }
            val resolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "$picName.$fileFormat")
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                "DCIM/share_images"
            )
            // IS_PENDING set to 1 keeps the new entry hidden from other apps while its bytes are
            // written. It is reset to 0 afterwards so the image becomes visible.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
            // When insert gives null, the method returns null at once and writes nothing.
            val insertedUri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: return null
            resolver.openOutputStream(insertedUri)?.use { fos ->
                b!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
            // Cleared so the update changes only IS_PENDING and does not resend the name, type or
            // path.
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(insertedUri, contentValues, null, null)
            return insertedUri
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return imageUri
    }
}
