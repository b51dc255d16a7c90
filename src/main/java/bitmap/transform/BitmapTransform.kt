/*
 * Contract for a suspending bitmap transformation to a target size, with a name.
 */
package bitmap.transform

import android.graphics.Bitmap
import image.Size

interface BitmapTransform {
    suspend fun transform(input: Bitmap, size: Size): Bitmap
    fun getName(): String
}
