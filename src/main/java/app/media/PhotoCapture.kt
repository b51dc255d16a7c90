package app.media

import android.net.Uri

/** The picture the camera answered last, kept for the crop step that reads it. */
object PhotoCapture {
    var sourceUri: Uri? = null
}
