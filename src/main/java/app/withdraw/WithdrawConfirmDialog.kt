/*
 * Shows a confirmation dialog for a withdrawal and submits it when the user confirms. newInstance
 * packs amount, currency, user and payment method into the arguments, and onViewCreated copies
 * them into fields and fills the summary and method banner. onConfirmClick sends the request with
 * a WithdrawCallback that opens WithdrawSuccessDialog on success and dismisses this one. Back,
 * close and confirm each log their own analytics event under Balance.
 */
package app.withdraw

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsManager
import app.gateway.DataGateway
import app.task.RequestCallback
import app.util.ErrorMessages
import app.util.NumberFormatter
import app.util.StringFormatter
import com.garrefen.library.BaseActivity
import com.garrefen.library.model.User
import com.garrefen.library.model.payment.Payment
import com.garrefen.user.R
import com.garrefen.userwidget.databinding.DialogWithdrawConfirmationBinding
import javax.inject.Inject

class WithdrawConfirmDialog : BaseDialogFragment() {
    @Inject
    lateinit var apiController: DataGateway
    /**
     * amount, paymentMethod and currency keep their defaults until onViewCreated copies them from
     * the arguments; onConfirmClick then reads amount and paymentMethod.
     */
    private var amount = 0.0
    private lateinit var paymentMethod: Payment
    private var currency: String? = ""
    private lateinit var binding: DialogWithdrawConfirmationBinding
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Android calls this on back press or outside touch but not on dismiss(), so this back
        // event stays separate from the close events.
        AnalyticsManager.trackEvent("Balance", "cod_withdrawal_transaction_back", null, null)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogWithdrawConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val user = it.getParcelable<User>(ARGUMENT_USER)
            // The dialog must be built by newInstance, because a missing payment argument throws
            // here.
            paymentMethod = it.getParcelable(ARGUMENT_PAYMENT_TYPE)!!
            currency = it.getString(ARGUMENT_CURRENCY)
            amount = it.getDouble(ARGUMENT_AMOUNT)
            binding.amountTxt.text = currency + NumberFormatter.instance.formatSmart(amount)
            binding.tvMethod.text = paymentMethod.name()
            binding.messageTxt.text = paymentMethod.description()
            // Any code other than bank or payme leaves the method info, banner and icon as the
            // layout defines them.
            when(paymentMethod.code){
                "bank"->{
                    // If the user or the bank info is null, the text keeps its layout value, but
                    // the bank banner and icon are still set.
                    user?.walletInfo?.bank?.let { info ->
                        binding.tvMethodInfo.text = "${info.accountName}\n${StringFormatter.formatPhoneNumber(info.accountId)}" +
                                "\n${info.name}"
                    }
                    binding.layoutMethodInfo.setBackgroundResource(R.drawable.bg_bank_banner)
                    binding.imvMethod.setImageResource(R.drawable.ic_bank_confirm_dialog)
                }
                "payme"->{
                    // Puts the name and account id on two lines; a null name makes the text empty
                    // even when an account id exists.
                    user?.cashWallet?.payme?.let { payme->
                        binding.tvMethodInfo.text = payme.name?.plus("\n")?.plus(payme.accountId) ?: ""
                    }
                    binding.layoutMethodInfo.setBackgroundResource(R.drawable.bg_payme_banner)
                    binding.imvMethod.setImageResource(R.drawable.ic_payme_word)
                }
            }
        }

        // Both close controls dismiss the dialog and log the same close event.
        binding.closeBtn.setOnClickListener(::onCloseClick)
        binding.imvClose.setOnClickListener(::onCloseIconClick)
        binding.confirmBtn.setOnClickListener(::onConfirmClick)
    }


    private fun onCloseClick(view: View) {
        dismiss()
        AnalyticsManager.trackEvent("Balance", "cod_withdrawal_transaction_close", null, null)
    }
    private fun onCloseIconClick(view: View) {
        dismiss()
        AnalyticsManager.trackEvent("Balance", "cod_withdrawal_transaction_close", null, null)
    }

    private fun onConfirmClick(view: View) {
        (activity as? BaseActivity)?.showLoading()
        // WithdrawCallback.onRequest hides the loading shown above, and the confirm event below is
        // logged as soon as the request is sent, before any result.
        apiController.submitTransaction("WITHDRAWAL_COD", amount, paymentMethod.code,
            WithdrawCallback(this)
        )
        AnalyticsManager.trackEvent("Balance", "cod_withdrawal_transaction_confirm", null, null)
    }

    // Shows the success sheet and closes this dialog once the withdrawal request succeeds.
    class WithdrawCallback(private val dialog: WithdrawConfirmDialog) :
        RequestCallback<Unit>() {
        /**
         * The activity's fragment manager keeps the success sheet up after this dialog is
         * dismissed; if the dialog has no activity, neither step happens.
         */
        override fun onSuccess(result: Unit) {
            dialog.activity?.let {
                WithdrawSuccessDialog.newInstance(dialog.paymentMethod)
                    .show(it.supportFragmentManager, "WithdrawSuccessDialog")
                dialog.dismiss()
            }
        }

        override fun onRequest() {
            (dialog.activity as? BaseActivity)?.hideLoading()
        }

        override fun onError(error: Throwable): Boolean {
            // Shows the error, with a retry message resource, only while the dialog still has an
            // activity.
            dialog.activity?.let { activity-> ErrorMessages.showError(activity,error,R.string.something_went_wrong_and_retry) }
            return true
        }
    }

    companion object {
        /**
         * This is the only builder that sets the keys onViewCreated reads; currency is put
         * directly in front of the formatted amount.
         */
        fun newInstance(amount: Double, currency: String, user: User, paymentMethod: Payment): WithdrawConfirmDialog {
            return WithdrawConfirmDialog()
                .apply {
                    val args = Bundle()
                    args.putDouble(ARGUMENT_AMOUNT, amount)
                    args.putParcelable(ARGUMENT_USER, user)
                    args.putParcelable(ARGUMENT_PAYMENT_TYPE, paymentMethod)
                    args.putString(ARGUMENT_CURRENCY, currency)
                    arguments = args
                }
        }

        const val ARGUMENT_USER = "user"
        const val ARGUMENT_PAYMENT_TYPE = "payment_method"
        const val ARGUMENT_CURRENCY = "currency"
        const val ARGUMENT_AMOUNT = "amount"

   }
}
