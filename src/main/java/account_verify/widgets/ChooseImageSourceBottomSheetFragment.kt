/*
 * Shows a bottom sheet whose body is Compose content offering two image sources. Picking either
 * option runs the matching constructor callback and then closes the sheet. When the dialog
 * appears, the sheet container gets a white background with rounded top corners.
 */
package account_verify.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.garrefen.user.R.drawable
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChooseImageSourceBottomSheetFragment(
    val onCameraClick: () -> Unit,
    val onGaleryClick: () -> Unit,
) : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Rounds the top corners of the sheet once it is shown
        dialog.setOnShowListener {
            // R here is the Material library's R, so this id names the library's own sheet
            // container, while drawable comes from the app's resources.
            dialog.findViewById<View>(R.id.design_bottom_sheet)
                .setBackgroundResource(drawable.bg_white_top_corner_radius_12)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The two lambdas are passed by position, camera first and gallery second. Each
                // runs the caller's callback before dismissing, so the callback runs while the
                // fragment is still shown. dismissAllowingStateLoss lets the dismissal go through
                // even after the host has saved its state.
                ChooseImageSourceContent(
                    {
                        onCameraClick.invoke()
                        dismissAllowingStateLoss()
                    },
                    {
                        onGaleryClick.invoke()
                        dismissAllowingStateLoss()
                    }
                )
            }
        }
    }

    companion object
}
