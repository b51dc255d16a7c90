/*
 * A generic dialog that takes its layout resource and its cancelable flag from the arguments that
 * newInstance sets. onCreateView inflates that layout through data binding. Callers fill in the
 * content through onViewCreated, which receives the binding after the root view requests focus.
 * onHiddenChanged is invoked with false on every resume.
 */
package com.garrefen.userwidget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class PopupDialog : BasePopupDialog() {

    private var binding: ViewDataBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set dialog can be cancelable or not
        isCancelable = arguments?.getBoolean(KEY_IS_CANCELABLE) ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without arguments this falls back to -1, which is not a valid layout resource, so the
        // dialog needs the arguments from newInstance.
        val popupId = arguments?.getInt(KEY_POPUP_ID) ?: -1
        binding = DataBindingUtil.inflate(inflater, popupId, container, false)
        return binding?.root
    }

    var onHiddenChanged: ((hidden: Boolean) -> Unit)? = null

    override fun onResume() {
        super.onResume()
        // This class only ever sends false.
        onHiddenChanged?.invoke(false)
    }

    var onViewCreated: ((binding: ViewDataBinding?) -> Unit)? = null
        /**
         * The renamed JVM setter avoids a clash with setOnViewCreated below, which has the same
         * JVM signature.
         */
        @JvmName("assignOnViewCreated") set

    /** The form most callers use to hand the callback over. */
    fun setOnViewCreated(callback: (binding: ViewDataBinding?) -> Unit) {
        onViewCreated = callback
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requestFocus()
        // This runs after the focus request, so the callback can move focus elsewhere.
        onViewCreated?.invoke(binding)
    }

    companion object {

        private const val KEY_POPUP_ID = "popup_id"
        private const val KEY_IS_CANCELABLE = "is_cancelable"

        /**
         * Both values go into the arguments and so survive recreation, unlike the callbacks held
         * in fields.
         */
        fun newInstance(@LayoutRes popupId: Int, isCancelable: Boolean = true): PopupDialog {
            return PopupDialog().apply {
                arguments = bundleOf(
                    KEY_POPUP_ID to popupId,
                    KEY_IS_CANCELABLE to isCancelable
                )
            }
        }
    }
}
