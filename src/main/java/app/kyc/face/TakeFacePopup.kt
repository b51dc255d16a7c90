/*
 * Shows a bottom sheet with a Lottie animation tinted in the account's secondary color, plus a
 * next button and a close button. onCreateView binds the views, then registers the tint callbacks
 * before starting playback. Next either opens the camera dialog or posts a face step event,
 * depending on a boolean argument, and then dismisses the sheet.
 */
package app.kyc.face

import android.app.Dialog
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import config.PaymeConfig
import org.greenrobot.eventbus.EventBus
import events.KycStep
import kyc.camera.KycCameraDialog
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import navigation.AppNavigator
import vn.elsatra.sdk.R
import vn.elsatra.sdk.component.Button

class TakeFacePopup : BottomSheetDialogFragment() {

    private lateinit var nextButton: Button
    private lateinit var closeButton: ImageView
    private lateinit var lottieView: LottieAnimationView

    /**
     * The "**" wildcard matches the named layer and every layer nested under it, so the whole
     * group takes the tint. Only the COLOR_FILTER property is overridden.
     */
    private fun addKeyPathFilter(keyPath: String) {
        lottieView.addValueCallback(
            KeyPath(keyPath, "**"),
            LottieProperty.COLOR_FILTER,
            ColorFilterProvider
        )
    }

    /**
     * Callbacks are added before play so the first frame is already tinted. lottieView must be
     * bound first, so a call made before onCreateView throws UninitializedPropertyAccessException.
     */
    fun playAnimation() {
        addKeyPathFilter("Focus")
        addKeyPathFilter("Mat")
        lottieView.playAnimation()
    }

    // Tints the matched animation layers with the configured color
    private object ColorFilterProvider : SimpleLottieValueCallback<ColorFilter> {
        /**
         * A fresh filter is built from the current config each time Lottie asks for a value.
         * parseColor throws IllegalArgumentException if colorSecondary is not a recognized color
         * string. SRC_ATOP keeps each shape's alpha and replaces its color.
         */
        override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter {
            return PorterDuffColorFilter(
                Color.parseColor(PaymeConfig.getInstance().account.colorSecondary),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    /**
     * skipCollapsed makes a drag-down go straight to hidden instead of stopping at the peek
     * height. theme is the DialogStyle set in onCreate.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.payme_popup_take_face,
            container, false
        )
        nextButton = view.findViewById(R.id.buttonNext)
        closeButton = view.findViewById(R.id.buttonClose)
        lottieView = view.findViewById(R.id.animation_view)

        playAnimation()

        closeButton.setOnClickListener {
            dialog?.dismiss()
        }

        nextButton.setOnClickListener {
            // If the arguments or the key are missing, this is false, so the event branch runs.
            if (arguments?.getBoolean("openKycActivity") == true) {
                KycCameraDialog().show(
                    AppNavigator.fragmentManager,
                    null
                )
            } else {
                EventBus.getDefault().post(KycStep.KYC_FACE)
            }
            // Runs after either branch, so the sheet closes whichever path was taken.
            dialog?.dismiss()
        }
        return view
    }

    /**
     * Sets payme_payment_layout as the dialog's content and makes its parent transparent, so only
     * the layout's own background shows.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(context, R.layout.payme_payment_layout, null)
        dialog.setContentView(contentView)
        val parent: View = (contentView.parent) as View
        parent.setBackgroundColor(resources.getColor(android.R.color.transparent))
    }
}
