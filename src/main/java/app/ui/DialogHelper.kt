/*
 * Builds and shows the app's dialogs and wires their buttons to caller callbacks or to small
 * private handlers. Most methods configure a Material dialog through
 * UserDialogUtils.getMaterialDialog, show it, and return it so the caller can dismiss it later.
 * The transaction details dialog works differently: it returns a PopupDialog that has not been
 * shown, and fills its views only when the popup's layout binding is created. Button behaviour
 * depends on each builder's autoDismiss and cancelable settings, which decide whether a press
 * closes the dialog or leaves closing to the callback.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import app.client.util.RemoteConfigHelper
import app.config3.AppConfig
import com.afollestad.materialdialogs.MaterialDialog as Dialog
import com.afollestad.materialdialogs.DialogAction
import app.util.DateFormatUtils
import app.util.DisplayUtils
import app.util.NumberFormatter
import app.util.ViewUtils
import app.util2.showToast
import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.Transaction
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.userpostbooking.PostBookingDialogs
import com.garrefen.userwidget.databinding.LayoutTransactionDetailsBinding
import com.garrefen.userwidget.dialog.PopupDialog
import com.garrefen.userwidget.dialog.UserDialogUtils
import com.garrefen.userwidget.dialog.UserDialogUtils.DialogListener

/**
 * Helper object to centralize logic for dialog creation and management.
 */
object DialogHelper {

    /**
     * Returns null only when inflation yields nothing. With autoDismiss(false), pressing the
     * positive button does not close the dialog, which lets submitActivateCode reject an empty
     * code and keep the prompt open.
     */
    @JvmStatic
    fun showActivateDialog(
        context: Context,
        listener: DialogListener?
    ): Dialog? {
        val inflater = LayoutInflater.from(context)
        // The view is inflated with no parent, so the dialog's custom-view container supplies its
        // layout.
        val v = inflater?.inflate(R.layout.mobile_activate_dialog, null) ?: return null
        
        val etActivateCode = v.findViewById<EditText>(R.id.activate_code)
        
        return UserDialogUtils.getMaterialDialog(context)
            .positiveText(R.string.activate)
            .autoDismiss(false)
            .customView(v, false)
            .onPositive { dialog: Dialog, _: DialogAction ->
                submitActivateCode(etActivateCode, context, listener, dialog)
            }
            .show()
    }

    /**
     * For a missing or empty field, shows a toast and returns with the dialog still open.
     * Otherwise it passes the code to onItemAdded first and then dismisses the dialog.
     */
    private fun submitActivateCode(
        etActivateCode: EditText?,
        context: Context,
        listener: DialogListener?,
        dialog: Dialog
    ) {
        if (etActivateCode?.text.isNullOrEmpty()) {
            context.showToast(R.string.empty_activate_code)
            return
        }
        
        // By this point the field exists and is non-empty, because the check above returns on a
        // null field or empty text.
        listener?.onItemAdded(etActivateCode?.text.toString())
        dialog.dismiss()
    }

    /**
     * Prefills the field with referralCode. The dialog is not cancelable and does not
     * auto-dismiss, so neither button press, back press nor outside touch closes it on its own.
     * Closing is left to the onPositive and onNegative callbacks.
     */
    fun showReferralDialog(
        context: Context,
        referralCode: String?,
        onPositive: ((Dialog) -> Unit)?,
        onNegative: ((Dialog) -> Unit)?
    ): Dialog? {
        val inflater = LayoutInflater.from(context)
        val v = inflater?.inflate(R.layout.dialog_edit_referral, null, false) ?: return null
        
        val etReferral = v.findViewById<EditText>(R.id.referral_code)
        etReferral?.setText(referralCode)
        
        return UserDialogUtils.getMaterialDialog(context, onPositive, onNegative)
            .title(R.string.invite_code)
            .positiveText(R.string.update)
            .negativeText(R.string.cancel)
            .negativeColorRes(R.color.main_button_text_color)
            .positiveColorRes(R.color.main_button_text_color)
            .cancelable(false)
            .autoDismiss(false)
            .customView(v, false)
            .show()
    }

    fun showPostBookingDialog(
        context: Context?,
        itemSp: ServiceProvider?,
        stop: RouteStop?,
        listener: DialogListener
    ) {
        // Does nothing when context is null. Otherwise it forwards to showSenderInfoDialog with
        // three fixed flags.
        PostBookingDialogs.showSenderInfoDialog(context ?: return, itemSp, stop, listener, true, true, false)
    }

    /**
     * Only the positive button gets a callback (success). The negative button is passed no handler
     * here.
     */
    fun showRemoveBankDialog(
        context: Context,
        success: ((Dialog) -> Unit)?
    ): Dialog {
        return UserDialogUtils.getMaterialDialog(context, success)
            .contentRes(R.string.remove_bank_confirmation)
            .negativeText(R.string.close_label)
            .positiveText(R.string.delete)
            .positiveColorRes(R.color.delete_button_color)
            .negativeColorRes(R.color.dark_blue)
            .show()
    }

    /**
     * The message is parsed as HTML in compact mode, so markup in it is rendered rather than shown
     * literally. With autoDismiss(true), either button closes the dialog after its callback.
     */
    fun showDeleteDialog(
        context: Context,
        message: String,
        onPositive: ((Dialog) -> Unit)?,
        onNegative: ((Dialog) -> Unit)?
    ): Dialog {
        return UserDialogUtils.getMaterialDialog(context, onPositive, onNegative)
            .content(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT))
            .negativeText(R.string.cancel)
            .positiveText(R.string.delete)
            .positiveColorRes(R.color.delete_button_color)
            .negativeColorRes(R.color.neutral_dark_grey)
            .autoDismiss(true)
            .show()
    }

    /**
     * The caller must show the returned popup. Its views are filled only when the created binding
     * is a LayoutTransactionDetailsBinding; any other binding is left untouched.
     */
    fun showTransactionDialog(
        context: Context,
        transaction: Transaction
    ): PopupDialog {
        val dialog = PopupDialog.newInstance(R.layout.layout_transaction_details)
        dialog.setOnViewCreated { p: ViewDataBinding? ->
            if (p is LayoutTransactionDetailsBinding) {
                // The amount shows a sign, then the currency, then the absolute value. For
                // example, an amount of -25 in currency USD becomes "-USD" followed by
                // formatSmart(25), and 0 gets a plus sign.
                val binding = p

                // Closing dialog
                binding.ivBack.setOnClickListener { v: View ->

                    dismissDialog(dialog, v)
                }

                // Setting data text
                binding.amountTxt.text =
                    if (transaction.amount >= 0) "+" + transaction.currency + NumberFormatter.formatSmart(transaction.amount) else "-" + transaction.currency + NumberFormatter
                        .formatSmart(-transaction.amount)

                // The three status checks are independent. A status that is non-empty but matches
                // none of them keeps the layout's default text and colour, and its row stays
                // visible.
                if ("PENDING".equals(transaction.status, ignoreCase = true)) {
                    binding.statusTxt.setTextColor(ContextCompat.getColor(context, R.color.orange))
                    binding.statusTxt.text = context.getString(R.string.processing)
                }
                if ("CANCELLED".equals(transaction.status, ignoreCase = true)) {
                    binding.statusTxt.setTextColor(ContextCompat.getColor(context, R.color.red_40))
                    binding.statusTxt.text = context.getString(R.string.fail)
                }

                if ("TRANSFERRED".equals(transaction.status, ignoreCase = true)) {
                    binding.statusTxt.setTextColor(ContextCompat.getColor(context, R.color.green_40))
                    binding.statusTxt.text = context.getString(R.string.successful)
                }


                binding.timeTxt.text =
                    DateFormatUtils.formatDateTimePipe((transaction.time * 1000).toLong())
                binding.typeTxt.text = transaction.title
                binding.reasonTxt.text = transaction.note
                binding.orderIdTxt.text = transaction.orderId
                binding.codeTxt.text = transaction._id
                binding.paymentCodeTxt.text = transaction.paymentProviderLogId

                // Each optional row is hidden when its field is null or empty. An empty status
                // hides the status row even though the checks above have already run.
                binding.reasonLayout.visibility = if (transaction.note.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.clStatus.visibility = if (transaction.status.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.clOrderID.visibility = if (transaction.orderId.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.clPaymentCode.visibility = if (transaction.paymentProviderLogId.isNullOrEmpty()) View.GONE else View.VISIBLE

                // Prefers the short card number and falls back to methodTitle when paymentExtra or
                // its card number is null. If both are null, the row is still shown but its text
                // is empty.
                if (transaction.methodDetail != null) {
                    binding.paymentMethodTxt.text =
                        transaction.methodDetail?.paymentExtra?.getShortCardNumber()
                            ?: transaction.methodDetail?.methodTitle
                    ViewUtils.show(binding.clPaymentMethod)
                } else {
                    ViewUtils.hide(binding.clPaymentMethod)
                }
                binding.tvHelpCenter.setOnClickListener { v: View? ->
                    openHelpCenter(
                        context, dialog, v
                    )
                }
            }
        }

        return dialog
    }

    private fun dismissDialog(
        dialog: PopupDialog, v: View?
    ) {
        dialog.dismiss()
    }

    /**
     * Acts only while the remote flag user_help_center_url is on; otherwise the tap does nothing.
     * The URL template is filled in this order: user id, token, language code. The transaction
     * popup stays open behind the web view.
     */
    private fun openHelpCenter(
        context: Context, dialog: PopupDialog, v: View?
    ) {
        if (RemoteConfigHelper.getBooleanFlag("user_help_center_url")) {
            val urlTemplate = AppConfig.getInstance().getHelpCenterUrl()
            val finalUrl = String.format(
                urlTemplate, App.getInstance().currentUserId(),
                App.getInstance().getToken(),
                DisplayUtils.getLanguageCode()
            )
            WebViewActivity.start(
                context, dialog.getString(R.string.title_menu_help), finalUrl, false
            )
        }
    }

}
