// Stand-in for the image picker's intent-based API (package gallery), not the real code: the intent that opens the
// picker (PickerActivity) with the given options.
package gallery

import android.content.Context
import android.content.Intent

object PickerIntents {
    fun create(context: Context, config: PickerConfig): Intent =
        Intent(context, PickerActivity::class.java)
            .putExtra(PickerActivity.EXTRA_CAMERA_ONLY, config.returnMode == ReturnMode.CAMERA_ONLY)
            .putExtra(PickerActivity.EXTRA_MULTIPLE, config.isMultipleMode)
}
