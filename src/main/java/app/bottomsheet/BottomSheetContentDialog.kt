/*
 * Shows a Material bottom sheet whose body is a Compose column supplied by the caller, with an
 * optional title and up to two buttons. The factory `create` keeps the content lambda and button
 * objects in plain fields, and puts the title, navigation flag and button orientation into the
 * arguments bundle. `onCreateView` reads the bundle back and hands everything to
 * `BottomSheetContentV24` inside a `ComposeView`. Only the bundle survives recreation, so an
 * instance rebuilt by the system has lost its fields and is dismissed.
 */
package app.bottomsheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.garrefen.core.ui.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import aha.textfield.AppTheme

class BottomSheetContentDialog() : BottomSheetDialogFragment() {

    /**
     * Optional: without it the sheet shows its content and no buttons.
     */
    private var positiveButton: BottomSheetButton? = null

    /**
     * Only its title and onClick are read: the title labels the secondary button, and onClick
     * receives this dialog.
     */
    private var negativeButton: BottomSheetButton? = null

    /**
     * Overrides the fragment's default dialog theme, so every sheet from this class uses the app
     * style.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogThemeV24
    }

    /**
     * Defaults to an empty body and is held only in memory, never in the bundle.
     */
    private var content: @Composable ColumnScope.() -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A recreated instance has lost its buttons and content, so it is closed instead of shown.
        if (positiveButton == null && savedInstanceState != null) {
            // Unlike `dismiss`, this does not throw if the host's state is already saved, and
            // returning null leaves the fragment without a view.
            dismissAllowingStateLoss()
            return null
        }
        // This is null when `create` got no navTitle; it becomes an empty string when passed to
        // the sheet.
        val title = requireArguments().getString(ARG_TITLE)
        val useNavigation = requireArguments().getBoolean(ARG_USE_NAVIGATION, false)

        // From API 33 the typed `getSerializable` overload is used; older releases need the
        // deprecated untyped call and a cast. Both expect the key to be present, which `create`
        // ensures.
        val layout =
            if (Build.VERSION.SDK_INT >= 33) {
                requireArguments().getSerializable(ARG_BUTTON_LAYOUT, Orientation::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable(ARG_BUTTON_LAYOUT) as Orientation
            }

        val buttonLayout = layout

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    BottomSheetContentV24(
                        modifier = Modifier.padding(bottom = 16.dp),
                        navigationTitle = title ?: "",
                        content = content,
                        showTitle = useNavigation,
                        primaryText = this@BottomSheetContentDialog.positiveButton?.title,
                        secondaryText = this@BottomSheetContentDialog.negativeButton?.title,
                        onDismiss = {
                            dismissAllowingStateLoss()
                        },
                        onPrimaryClick = {
                            this@BottomSheetContentDialog.positiveButton!!.onClick(this@BottomSheetContentDialog)
                        },
                        onSecondaryClick = {
                            // Without a negative action the dialog is simply dismissed.
                            this@BottomSheetContentDialog.negativeButton?.onClick?.invoke(this@BottomSheetContentDialog)
                                ?: dismissAllowingStateLoss()
                        },
                        orientation = buttonLayout,
                    )
                }
            }
        }
    }

    companion object Factory {
        private const val ARG_TITLE = "arg:title"

        private const val ARG_USE_NAVIGATION = "arg:use_navigation"

        private const val ARG_BUTTON_LAYOUT = "arg:button_layout"

        /**
         * Calling `create(content)` alone gives a titled-navigation sheet with a null title, a ROW
         * layout and no buttons.
         */
        fun create(
            content: (@Composable ColumnScope.() -> Unit),
            useNavigation: Boolean = true,
            navTitle: String? = null,
            positiveBtn: BottomSheetButton? = null,
            negativeBtn: BottomSheetButton? = null,
            buttonsLayout: Orientation = Orientation.ROW,
        ): BottomSheetContentDialog {
            return BottomSheetContentDialog().apply {
                this.content = content
                this.positiveButton = positiveBtn
                this.negativeButton = negativeBtn
                // Arguments are set here, before the fragment is shown, because `requireArguments`
                // throws when no bundle was set.
                this.arguments = bundleOf(
                    ARG_USE_NAVIGATION to useNavigation,
                    ARG_TITLE to navTitle,
                    ARG_BUTTON_LAYOUT to buttonsLayout,
                )
            }
        }

    }

}
