/*
 * Rejects configs that combine multi-selection with a gallery or all-sources return mode, replaces
 * blank title and button texts with localised string resources, and decides per image source
 * whether camera or gallery is offered.
 */
package app.imagepicker

import android.content.Context
import app.camera.CameraImageConfig
import app.config.PickerConfig
import app.config.ReturnMode
import app.config.SelectionMode
import app.source.ImageSourceConfig
import com.esafirm.imagepicker.R

/**
 * Validates and resolves [PickerConfig] values that may depend on runtime context,
 * such as localised default strings.
 */
internal object ConfigValidator {

    /**
     * Throws only for a non-SINGLE selection mode paired with GALLERY_ONLY or ALL; any other
     * config comes back unchanged.
     */
    fun validate(config: PickerConfig): PickerConfig {
        if (config.selectionMode != SelectionMode.SINGLE) {
            if (config.returnMode == ReturnMode.GALLERY_ONLY || config.returnMode == ReturnMode.ALL) {
                throw IllegalStateException("ReturnMode.GALLERY_ONLY and ReturnMode.ALL is only applicable in Single Mode!")
            }
        }
        return config
    }

    /**
     * Null, empty or whitespace-only text falls back to the string resource, so the !! cannot
     * fail; the two getters below work the same way.
     */
    fun getDoneButtonText(context: Context, config: PickerConfig): String =
        if (config.doneButtonText.isNullOrBlank()) context.getString(R.string.ef_done)
        else config.doneButtonText!!

    fun getFolderTitle(context: Context, config: PickerConfig): String =
        if (config.folderTitle.isNullOrBlank()) context.getString(R.string.ef_title_folder)
        else config.folderTitle!!

    fun getImageTitle(context: Context, config: PickerConfig): String =
        if (config.imageTitle.isNullOrBlank()) context.getString(R.string.ef_title_select_image)
        else config.imageTitle!!

    fun isModeAvailable(config: ImageSourceConfig, isCamera: Boolean): Boolean {
        // A CameraImageConfig allows both camera and gallery, whatever its return mode.
        if (config is CameraImageConfig) return true

        val returnMode = config.returnMode
        return when (isCamera) {
            true -> returnMode == ReturnMode.ALL || returnMode == ReturnMode.CAMERA_ONLY
            else -> returnMode == ReturnMode.ALL || returnMode == ReturnMode.GALLERY_ONLY
        }
    }
}
