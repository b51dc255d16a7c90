/*
 * Shows a bottom sheet built from an XML layout through view binding, with a title, an optional
 * message and icon, and up to two buttons. newInstance stores the values in fields, onCreateView
 * inflates the binding, and onViewCreated copies the values into the views and hides any part left
 * empty. A button runs its callback and then dismisses; cancelling runs only the negative
 * callback. A sheet recreated from saved state closes itself because the values are not saved.
 */
package com.garrefen.userwidget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import app.util.hide
import com.garrefen.userwidget.R
import com.garrefen.userwidget.databinding.BottomDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomActionDialog : BottomSheetDialogFragment() {
    private var onNegativeClick: (() -> Unit)? = null
    private var onPositiveClick: (() -> Unit)? = null
    private var title: String = ""
    private var message: String = ""
    private var icon = 0
    private var negative: String = ""
    private var positive: String = ""

    private var _binding: BottomDialogBinding? = null
    /**
     * Valid only after onCreateView has set _binding; reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or an outside touch counts as the negative choice, while the buttons close
        // with dismiss(), which skips this path.
        onNegativeClick?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A recreated instance has lost its texts and callbacks, so it is closed instead of shown.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        _binding = BottomDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleTxt.text = title

        if (message.isNotEmpty()) {
            binding.messageTxt.text = message
        } else {
            binding.messageTxt.hide()
        }

        // Only a positive id is treated as a drawable; 0 hides the image.
        if (icon > 0) {
            binding.logoImv.setImageResource(icon)
        } else {
            binding.logoImv.hide()
        }

        binding.closeBtn.text = negative
        binding.registerBtn.text = positive

        // With one button hidden, the margin facing it is zeroed on the other button so no gap is
        // left where the hidden one was; the cast requires the buttons' parent to be a
        // LinearLayout.
        if (negative.isEmpty()) {
            binding.closeBtn.hide()
            (binding.registerBtn.layoutParams as LinearLayout.LayoutParams).also {
                it.leftMargin = 0
                binding.registerBtn.layoutParams = it
            }
        }

        if (positive.isEmpty()) {
            binding.registerBtn.hide()
            (binding.closeBtn.layoutParams as LinearLayout.LayoutParams).also {
                it.rightMargin = 0
                binding.closeBtn.layoutParams = it
            }
        }

        binding.closeBtn.setOnClickListener {
            onNegativeClick?.invoke()
            dismiss()
        }
        binding.registerBtn.setOnClickListener {
            onPositiveClick?.invoke()
            dismiss()
        }

    }

    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }


    companion object {

        fun newInstance(
            title: String,
            message: String,
            @DrawableRes icon: Int,
            negative: String,
            positive: String,
            onNegativeClick: (() -> Unit)?,
            onPositiveClick: (() -> Unit)?
        ) = BottomActionDialog().apply {
            this.onNegativeClick = onNegativeClick
            this.onPositiveClick = onPositiveClick
            this.icon = icon
            this.message = message
            this.title = title
            this.negative = negative
            this.positive = positive
        }

        const val TAG = "BottomActionDialog"

    }


}
