package fa

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the AR scan hands back (extra "extra_scan_result"): the box's sides in metres and the path of
 * the screenshot taken on confirm, if one was written.
 */
@Parcelize
data class ArScanResult(
    val width: Float,
    val length: Float,
    val height: Float,
    val imagePath: String?
) : Parcelable
