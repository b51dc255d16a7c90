// Stand-in for android-image-picker (com.esafirm.imagepicker), not the real code. There is no picker
// screen of its own: the launcher hands the choice to the system (the camera for CAMERA_ONLY, the
// documents picker otherwise, through AndroidX activity results) and copies what comes back into the
// app's cache, answering the callback with the picked pictures (none when the user backs out).
package com.esafirm.imagepicker.features

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.model.Image
import java.io.File

enum class ImagePickerMode { SINGLE, MULTIPLE }

enum class ReturnMode { NONE, ALL, CAMERA_ONLY, GALLERY_ONLY }

data class ImagePickerConfig(
    var mode: ImagePickerMode = ImagePickerMode.MULTIPLE,
    var folderTitle: String? = null,
    var imageTitle: String? = null,
    var doneButtonText: String? = null,
    var isShowCamera: Boolean = true,
    var returnMode: ReturnMode = ReturnMode.NONE,
)

class ImagePickerLauncher internal constructor(
    private val camera: ActivityResultLauncher<Void?>,
    private val documents: ActivityResultLauncher<String>,
) {
    fun launch(config: ImagePickerConfig = ImagePickerConfig()) {
        if (config.returnMode == ReturnMode.CAMERA_ONLY) camera.launch(null) else documents.launch("image/*")
    }
}

fun Fragment.registerImagePicker(callback: (List<Image>) -> Unit): ImagePickerLauncher {
    val camera = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        callback(listOfNotNull(bitmap?.let { saveCopy(requireContext(), it) }))
    }
    val documents = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        callback(listOfNotNull(uri?.let { copyToCache(requireContext(), it) }))
    }
    return ImagePickerLauncher(camera, documents)
}

private fun newCacheFile(context: Context) = File(context.cacheDir, "picked_${System.currentTimeMillis()}.jpg")

private fun saveCopy(context: Context, bitmap: Bitmap): Image {
    val file = newCacheFile(context)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return Image(file.lastModified(), file.name, file.path)
}

private fun copyToCache(context: Context, uri: Uri): Image? {
    val file = newCacheFile(context)
    val input = context.contentResolver.openInputStream(uri) ?: return null
    input.use { i -> file.outputStream().use { i.copyTo(it) } }
    return Image(file.lastModified(), file.name, file.path)
}
