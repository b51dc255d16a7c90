// Stand-in for the image picker's intent-based API (the tree names it under the package gallery), not the real
// code: a picked picture, copied into the app's cache.
package gallery

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
data class SelectedImage(val id: Long, val name: String, val path: String) : Parcelable {
    fun uri(): Uri = Uri.fromFile(File(path))
}
