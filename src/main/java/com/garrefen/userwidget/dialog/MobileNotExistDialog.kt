/*
 * A bottom sheet with a close button and a register button. newInstance stores the mobile number
 * in the fragment arguments and the register callback in a plain field. onViewCreated reads the
 * number back from the arguments. The close button only dismisses the sheet, while the register
 * button passes the number to the callback and then dismisses.
 */
package com.garrefen.userwidget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrefen.userwidget.databinding.DialogMobileNotExistBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MobileNotExistDialog : BottomSheetDialogFragment() {

    private var mobile: String? = null

    private var _binding: DialogMobileNotExistBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: DialogMobileNotExistBinding get() = _binding!!

    /**
     * Held only in memory, unlike the number, so a fragment the system recreates has no callback
     * until one is set again.
     */
    var onOpenRegister: ((mobile: String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogMobileNotExistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { args ->
            mobile = args.getString(PARAM_MOBILE)
        }

        binding.closeBtn.setOnClickListener { dismiss() }
        binding.registerBtn.setOnClickListener {
            // orEmpty sends an empty string when the arguments lacked the number; with no callback
            // the button just dismisses.
            onOpenRegister?.invoke(mobile.orEmpty())
            dismiss()
        }
    }

    companion object {

        const val TAG = "MobileNotExistDialog"
        const val PARAM_MOBILE: String = "mobile"

        fun newInstance(
            mobile: String,
            onOpenRegister: ((mobile: String) -> Unit)? = null
        ): MobileNotExistDialog {
            return MobileNotExistDialog().apply {
                arguments = Bundle().apply {
                    putString(PARAM_MOBILE, mobile)
                }
                this.onOpenRegister = onOpenRegister
            }
        }
    }
}
