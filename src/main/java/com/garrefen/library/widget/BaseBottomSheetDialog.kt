/*
 * Base for bottom sheet fragments that place subclass content inside a shared frame holding a
 * title and a close button. onCreateView inflates the frame, asks the subclass for its content
 * view and title, and wires the close button to dismiss. The binding exists only from onCreateView
 * to onDestroyView.
 */
package com.garrefen.library.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrefen.library.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.DialogBottomSheetBinding

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    private var _binding: DialogBottomSheetBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so
     * subclasses may touch it only while the view exists.
     */
    protected val binding: DialogBottomSheetBinding get() = _binding!!

    override fun getTheme(): Int = R.style.RoundCornerBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogBottomSheetBinding.inflate(inflater, container, false)

        // content view
        binding.containerLayout.addView(createContentView(inflater, container))

        // title view
        binding.titleView.text = getTitle()

        // close button
        binding.closeButton.setOnClickListener(::dismissOnClick)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment itself stays
        // alive.
        _binding = null
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View
    abstract fun getTitle(): String

    private fun dismissOnClick(view: View) {
        dismiss()
    }
}
