/*
 * Prepares bitmaps for map markers. It scales icons into a fixed pixel range, renders text into an
 * icon through IconGenerator, and cuts a bitmap into grid tiles. It also maps rotation angles to
 * fixed fractions by 45-degree band. scaleIcons is the public way into the private scaler. The
 * anchor helpers use the absolute angle, so they accept either normalizeAngle's 0 to 360 result or
 * a raw signed value. No state is kept between calls.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.TextView
import com.garrefen.library.R
import com.google.maps.android.ui.IconGenerator
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.math.min
import kotlin.math.sqrt

object MapIconFactory {
    /**
     * Max: 256
     * Min: 64
     */
    private fun scaleIconBitmap(bm: Bitmap, zoomValue: Double, baseSize: Int): Bitmap {
        // A baseSize of 0 means the bitmap's own size. The base, capped at 256, is multiplied by
        // the zoom and then clamped. Both sides become 256 if either reaches 256, and 64 if either
        // drops to 64. Example: base 100 and zoom 1.5 give 150x150, zoom 3 gives 256x256, and zoom
        // 0.5 gives 64x64.
        val baseWidth = if (baseSize == 0) bm.width else baseSize
        val baseHeight = if (baseSize == 0) bm.height else baseSize
        var width = min(256, baseWidth) * zoomValue
        var height = min(256, baseHeight) * zoomValue
        if (height >= 256 || width >= 256) {
            height = 256.0
            width = height
        }
        if (height <= 64 || width <= 64) {
            height = 64.0
            width = height
        }
        Logger.debug("scaleIcon", "Zoom: $zoomValue - Old: ${bm.width} - New: $width")

        return Bitmap.createScaledBitmap(
            bm,
            width.toInt(), height.toInt(),
            true
        )
    }

    /**
     * Uses the absolute angle, so -30 and 30 both fall in the first band. Each band excludes its
     * upper bound: 45 gives 0.50, and anything from 315 up, including values over 360, gives 0.45.
     */
    fun anchorXForAngle(angle: Float): Float {
        val a = kotlin.math.abs(angle)

        return when {
            a < 45f -> 0.60f
            a < 90f -> 0.50f
            a < 135f -> 0.50f
            a < 180f -> 0.50f
            a < 225f -> 0.50f
            a < 270f -> 0.55f
            a < 315f -> 0.50f
            else -> 0.45f
        }
    }

    /**
     * Same banding as anchorXForAngle. For example, 100 gives 0.72, 200 gives 0.80 and 350 gives
     * 0.5.
     */
    fun anchorYForAngle(angle: Float): Float {
        val a = kotlin.math.abs(angle)

        return when {
            a < 45f -> 0.5f
            a < 90f -> 0.75f
            a < 135f -> 0.72f
            a < 180f -> 0.5f
            a < 225f -> 0.80f
            a < 270f -> 0.65f
            a < 315f -> 0.70f
            else -> 0.5f
        }
    }


    /**
     * Brings values into 0 to 360, with both ends possible. -390 gives a remainder of -30 plus
     * 360, which is 330. -30 gives 330, 370 gives 10, -360 gives 0, and 360 stays 360.
     */
    fun normalizeAngle(rotation: Float): Float {
        var r = rotation
        return when {
            r < -360f -> r % 360f + 360f
            r < 0 -> r + 360f
            r > 360 -> r % 360f
            else -> r
        }
    }


    fun createTextIcon(
        context: Context,
        t: String,
        res: Int = R.layout.drop_off_icon_view
    ): Bitmap {
        val iconFactory = IconGenerator(context)
        // The layout is inflated detached from any parent and must contain a TextView with id
        // text. Removing IconGenerator's background leaves only the layout's own drawing in the
        // icon.
        val view = LayoutInflater.from(context).inflate(res, null, false)
        view.findViewById<TextView>(R.id.text).text = t
        iconFactory.setContentView(view)
        iconFactory.setBackground(null)
        return iconFactory.makeIcon()
    }

    /**
     * Must round up number value with only 1 decimal as "68.99-> 69.0"
     **/
    fun roundUpOneDecimal(scaleFactor: Double): Double {
        // CEILING rounds toward positive infinity at one decimal, so 68.91 gives 69.0 and -1.25
        // gives -1.2. Grouping is off so large values parse back without separators.
        val precision = DecimalFormat("#.#").apply {
            roundingMode = RoundingMode.CEILING
            isGroupingUsed = false
        }
        // A comma is replaced because the default locale may format the decimal separator as one.
        // A whole result such as "69" still parses to 69.0.
        return precision.format(scaleFactor).replace(",", ".").toDouble()
    }

    /**
     * Scale size for multiple icons in list
     */
    fun scaleIcons(icons: List<Bitmap>?, scaleFactor: Double, baseSize: Int): List<Bitmap> {
        // A null list gives an empty list, and each icon is scaled on its own with the same factor
        // and base size.
        val iconsList = mutableListOf<Bitmap>()
        icons?.forEach {
            val icon = scaleIconBitmap(it, scaleFactor, baseSize)
            iconsList.add(icon)
        }
        return iconsList
    }

    fun splitBitmap(bitmap: Bitmap, chunkNumbers: Int, chunkSize: Int): List<Bitmap> {
        val smallImages: MutableList<Bitmap> = ArrayList()
        // One or fewer chunks returns the source bitmap itself, not a copy.
        if (chunkNumbers <= 1) return listOf(bitmap)

        // determine the number of small squares
        // for example, 64 means 64 squares
        val xNumbers: Int
        val yNumbers: Int
        // A square bitmap is cut into floor(sqrt(chunkNumbers)) tiles per side, so 64 gives 8x8
        // and 10 gives 3x3. Other shapes use chunkSize as the tile edge: 300x200 with 100 gives
        // 3x2. Without a positive chunkSize the result is one tile.
        if (bitmap.width == bitmap.height) {
            yNumbers = sqrt(chunkNumbers.toDouble()).toInt()
            xNumbers = yNumbers
        } else if (chunkSize > 0) {
            xNumbers = bitmap.width / chunkSize
            yNumbers = bitmap.height / chunkSize
        } else {
            yNumbers = 1
            xNumbers = yNumbers
        }

        // determine the width and height of each small square
        if (xNumbers == 0 || yNumbers == 0) return emptyList()
        // Integer division drops leftover pixels at the right and bottom edges, so every tile
        // stays inside the bitmap.
        val eachHeight = bitmap.height / yNumbers
        val eachWidth = bitmap.width / xNumbers
        if (eachHeight == 0 || eachWidth == 0) return emptyList()

        // save all small square bitmaps in smallImages
        var yCoord = 0
        // Rows are the outer loop and columns the inner one, so tiles come out in row-major order
        // from the top-left.
        for (x in 0 until yNumbers) {
            var xCoord = 0
            for (y in 0 until xNumbers) {
                smallImages.add(
                    Bitmap.createBitmap(
                        bitmap, xCoord, yCoord, eachWidth, eachHeight
                    )
                )
                xCoord += eachWidth
            }
            yCoord += eachHeight
        }

        // return the array of small square bitmaps
        return smallImages
    }

}
