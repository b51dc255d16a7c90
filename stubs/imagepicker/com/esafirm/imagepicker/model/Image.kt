// Stand-in for android-image-picker (com.esafirm.imagepicker), not the real code: a picked picture.
package com.esafirm.imagepicker.model

import android.net.Uri

data class Image(val id: Long, val name: String, val path: String) {
    val uri: Uri get() = Uri.fromFile(java.io.File(path))
}
