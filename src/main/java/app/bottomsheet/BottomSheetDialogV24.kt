/*
 * Shows a Material bottom sheet whose content is the Compose BottomSheetV24 wrapped in AppTheme.
 * newInstance writes the text, image and layout settings into the fragment arguments, but keeps
 * the two button objects in plain fields. onCreate and onCreateView both check the positive
 * button. When it is absent, onCreate dismisses the fragment and onCreateView returns an empty
 * View instead of building the sheet. Button clicks pass the fragment itself to the button's
 * onClick.
 */
package app.bottomsheet

import aha.textfield.AppTheme
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@SuppressLint("RestrictedApi")
class BottomSheetDialogV24 : BottomSheetDialogFragment() {

    companion object {
        /**
         * This is the only place the buttons are set, and the argument keys written here must
         * match the ones read in onCreateView.
         */
        fun newInstance(
            title: String,
            description: String?,
            @DrawableRes imgRes: Int,
            imgCoverSize: BottomSheetImgCoverSize,
            useNavigation: Boolean,
            positiveBtn: BottomSheetButton,
            negativeBtn: BottomSheetButton?,
            buttonLayout: Orientation
        ): BottomSheetDialogV24 {
            val dialog = BottomSheetDialogV24()
            dialog.arguments = Bundle().apply {
                putString("arg:title", title)
                // A null description is stored as-is and read back with a null default, so the
                // sheet receives null rather than an empty string.
                putString("arg:description", description)
                putInt("arg:img_cover", imgRes)
                // Enums go in through putSerializable, which is why onCreateView reads them back
                // by class on newer API levels.
                putSerializable("arg:img_cover_size", imgCoverSize)
                putBoolean("arg:use_navigation", useNavigation)
                putSerializable("arg:button_layout", buttonLayout)
            }
            dialog.positiveBtn = positiveBtn
            dialog.negativeBtn = negativeBtn

            return dialog
        }
    }

    /**
     * Set only by newInstance. A fragment created any other way, such as after recreation,
     * has no buttons and closes itself without drawing the sheet.
     */
    private var positiveBtn: BottomSheetButton? = null
    private var negativeBtn: BottomSheetButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dismissAllowingStateLoss lets the dismissal proceed even if the fragment's state has
        // already been saved.
        if (positiveBtn == null) dismissAllowingStateLoss()
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns a blank View because onCreateView must return a non-null View while the
        // dismissal started in onCreate is still pending.
        if (positiveBtn == null) return View(requireContext())
        val title = requireArguments().getString("arg:title")
        val description =
            requireArguments().getString("arg:description", null)
        val useNavBar =
            requireArguments().getBoolean("arg:use_navigation", false)
        // getInt would give 0 for a missing key, but newInstance always writes this one.
        @DrawableRes var img =
            requireArguments().getInt("arg:img_cover")

        // From API 33 the typed getSerializable overload is used; older versions use the untyped
        // call plus a cast. In both branches a missing key throws, through !! or through casting
        // null to a non-null type.
        val buttonsLayoutOrientation =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments().getSerializable(
                    "arg:button_layout",
                    Orientation::class.java
                )!!
            else requireArguments().getSerializable("arg:button_layout") as Orientation
        val imgCoverSize =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireArguments().getSerializable(
                    "arg:img_cover_size",
                    BottomSheetImgCoverSize::class.java
                )!!
            else requireArguments().getSerializable("arg:img_cover_size") as BottomSheetImgCoverSize


        val composeView = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The lambdas read positiveBtn and negativeBtn when they run; the null check
                    // at the top of onCreateView guarantees positiveBtn is set, which the !! uses
                    // depend on.
                    BottomSheetV24(
                        modifier = Modifier.padding(bottom = 16.dp),
                        title = title ?: "",
                        description = description,
                        imgCoverSize = imgCoverSize,
                        imgRes = img,
                        useNavigation = useNavBar,
                        positiveBtnTitle = positiveBtn!!.title,
                        negativeBtnTitle = negativeBtn?.title,
                        onNavigationClick = { dismissAllowingStateLoss() },
                        buttonLayout = buttonsLayoutOrientation,
                        // Without a negative button the sheet simply closes.
                        onNegativeClick = {
                            negativeBtn?.onClick(this@BottomSheetDialogV24)
                                ?: dismissAllowingStateLoss()
                        },
                        onPositiveClick = { positiveBtn!!.onClick(this@BottomSheetDialogV24) }
                    )
                }
            }
        }

        return composeView
    }
}
