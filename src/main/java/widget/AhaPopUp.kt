/*
 * Shows a Compose-drawn dialog whose texts, image, layout and button callbacks are set through the
 * companion create factories, which fill private fields on a fresh instance before it is shown.
 * onCreateView reads those fields into AhaPopUpContent inside AppTheme, wiring the negative
 * callback to the primary action, the positive callback to the secondary action and dismissal to
 * the tertiary action. The second factory maps a one- or two-button showcase-style call onto the
 * first, then sets the dialog's own cancelable flag.
 */
package widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrefen.library.R
import aha.textfield.AhaPopUpContent
import aha.textfield.AppTheme
import aha.textfield.Orientation

class AhaPopUp : DialogFragment() {

    //<editor-fold desc="Declaration">
    private var title: String? = null
    private var description: String? = null
    private lateinit var positiveText: String
    private var negativeText: String? = null
    private var orientation: Orientation? = null
    private var image: Int? = null
    private var closeIcon = R.drawable.ic_close_pop_up
    /**
     * Passed to the content as cancelable, not to the DialogFragment's isCancelable, which only
     * the second factory sets.
     */
    private var isShowCloseIcon = true

    private var onNegativeButtonClick: () -> Unit = {}
    private var onPositiveButtonClick: () -> Unit = {}
    private var onCloseIconClick: () -> Unit = {}
    //</editor-fold>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A recreated instance has lost its texts, layout and callbacks, so it is closed instead of shown.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The orientation!! below holds only for instances built by create, whose
                    // orientation parameter is non-null.
                    AhaPopUpContent(
                        title = title,
                        message = description,
                        positiveText = positiveText,
                        negativeText = negativeText,
                        orientation = orientation!!,
                        icon = image,
                        closeIconRes = closeIcon,
                        cancelable = isShowCloseIcon,
                        primaryAction = onNegativeButtonClick,
                        secondaryAction = onPositiveButtonClick,
                        tertiaryAction = { dismiss() }
                    )
                }
            }
        }
    }

    fun show(manager: FragmentManager) {
        // Uses a fixed tag, so every popup shown this way shares the tag "AhaPopUp" in the
        // manager.
        show(manager, "AhaPopUp")
    }

    companion object {
        fun create(
            title: String? = null,
            description: String? = null,
            positiveText: String,
            negativeText: String? = null,
            orientation: Orientation = Orientation.Vertical,
            image: Int? = null,
            closeIcon: Int = R.drawable.ic_close_pop_up,
            isShowCloseIcon: Boolean = true,
            onNegativeButtonClick: () -> Unit = {},
            onPositiveButtonClick: () -> Unit = {},
            onCloseIconClick: () -> Unit = {},
        ): AhaPopUp {
            // Fields are assigned on the new instance before any view exists, so onCreateView sees
            // them when the manager later builds the view.
            return AhaPopUp().apply {

                this.title = title
                this.description = description
                this.positiveText = positiveText
                this.negativeText = negativeText
                this.orientation = orientation
                this.image = image
                this.closeIcon = closeIcon
                this.isShowCloseIcon = isShowCloseIcon
                this.onNegativeButtonClick = onNegativeButtonClick
                this.onPositiveButtonClick = onPositiveButtonClick
                this.onCloseIconClick = onCloseIconClick
            }
        }

        /**
         * create in the showcase's terms: [negativeTitle] is the button always shown and runs
         * [onNegativeButtonClick], [positiveTitle] adds a second one; [isCancelable] is the dialog's.
         */
        fun create(
            title: String? = null,
            description: String? = null,
            negativeTitle: String,
            positiveTitle: String? = null,
            orientation: Orientation = Orientation.Vertical,
            imageResId: Int? = null,
            isCancelable: Boolean = true,
            onNegativeButtonClick: () -> Unit = {},
            onPositiveButtonClick: () -> Unit = {},
        ): AhaPopUp {
            // With a positive title both buttons appear: positiveTitle fills positiveText and
            // negativeTitle fills negativeText.
            val dialog = if (positiveTitle != null) {
                create(title, description, positiveText = positiveTitle, negativeText = negativeTitle, orientation = orientation,
                    image = imageResId, onNegativeButtonClick = onNegativeButtonClick, onPositiveButtonClick = onPositiveButtonClick)
            } else {
                // With no positive title the single button still shows negativeTitle, placed in
                // the positiveText slot, and onNegativeButtonClick runs as the secondary action;
                // for example create(negativeTitle = "OK") yields one "OK" button.
                create(title, description, positiveText = negativeTitle, orientation = orientation, image = imageResId,
                    onPositiveButtonClick = onNegativeButtonClick)
            }
            // Set after construction on the DialogFragment itself, independent of isShowCloseIcon,
            // which stays at its default true here.
            return dialog.apply { this.isCancelable = isCancelable }
        }
    }
}
