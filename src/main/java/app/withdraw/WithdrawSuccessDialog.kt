/*
 * Shows the bottom sheet that follows a successful withdrawal and picks its message from the
 * payment method's code. newInstance stores the Payment under ARGUMENT_PAYMENT_TYPE, onViewCreated
 * reads it back, and the confirm button dismisses the sheet and finishes the host activity.
 */
package app.withdraw

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogWithdrawSuccessBinding
import com.garrefen.library.model.payment.Payment
import com.garrefen.user.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WithdrawSuccessDialog : BottomSheetDialogFragment() {

    /**
     * binding is non-null only between onCreateView and onDestroyView, and mBinding throws if it
     * is used outside that window.
     */
    private var binding: DialogWithdrawSuccessBinding? = null
    private val mBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogWithdrawSuccessBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // API 33 and up use the typed lookup; older versions use the untyped one with a safe
            // cast, so a value of another type gives null.
            val paymentType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARGUMENT_PAYMENT_TYPE, Payment::class.java)
            } else {
                it.getParcelable<Parcelable>(ARGUMENT_PAYMENT_TYPE) as? Payment
            }
            // A missing payment, or a code other than bank or payme, leaves the message text from
            // the layout.
            paymentType?.let { type->
                when(type.code){
                    "bank"->{
                        mBinding.messageText.text = getString(R.string.dialog_message_withdraw_success_bank)
                    }
                    "payme"->{
                        mBinding.messageText.text = getString(R.string.dialog_message_withdraw_success_payme)
                    }
                }
            }
        }

        mBinding.confirmButton.setOnClickListener(::onDoneClick)
    }

    private fun onDoneClick(view: View) {
        dismiss()
        // This also closes the host activity, not just this sheet.
        activity?.finish()
    }

    companion object {
        fun newInstance(type: Payment): WithdrawSuccessDialog {
            return WithdrawSuccessDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGUMENT_PAYMENT_TYPE, type)
                }
            }
        }

        const val ARGUMENT_PAYMENT_TYPE = "type"
    }
}
