/*
 * Shows a bottom sheet saying the chosen payment lacks funds, with buttons to change the payment
 * method or top up. newInstance stores the Payment on the instance, and onViewCreated reads it to
 * restyle the sheet. Each button sends a numeric action code to the host Activity's
 * OnActionListener, dismisses the sheet, then logs an analytics event. Each event carries a hashed
 * phone number, the city ids and a fixed error message.
 */
package app.dialog2

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsManager
import app.binding4.NotEnoughBalanceBinding
import app.util.ViewUtils
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.OnActionListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.security.MessageDigest

class NotEnoughBalanceDialog : BottomSheetDialogFragment() {
    companion object {
        /**
         * The payment goes into a plain field that onViewCreated reads later; a null payment
         * leaves the default layout unchanged.
         */
        fun newInstance(payment: Payment?): NotEnoughBalanceDialog {
            val dialog = NotEnoughBalanceDialog()
            dialog.payment = payment
            return dialog
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: NotEnoughBalanceBinding? = null
    private var listener: OnActionListener? = null
    private var payment: Payment? = null

    private val requireBinding
        get() = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an Activity implementing OnActionListener receives the action codes; otherwise the
        // buttons still dismiss and log but notify nobody.
        if (context is OnActionListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = NotEnoughBalanceBinding.inflate(inflater, container, false).run {
        binding = this
        root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.changePaymentButton.setOnClickListener { onUpdatePaymentClick(it) }
        requireBinding.topupButton.setOnClickListener { onTopUpClick(it) }
        // The two wallet branches differ only in icon and wallet name: both hide top-up, show the
        // close image and style the change button orange with white text. A payment matching
        // neither flag, or a null one, keeps the layout's own visibility and texts.
        if (payment?.isZaloPay == true) {
            ViewUtils.hide(requireBinding.topupButton)
            ViewUtils.show(requireBinding.closeImage)
            requireBinding.paymentMethodImage.setImageResource(R.drawable.ic_not_enough_money_zalo)
            requireBinding.changePaymentButton.setBackgroundResource(R.drawable.orange_button_selector)
            requireBinding.changePaymentButton.setTextColor(Color.WHITE)
            // The short wallet name fills the placeholder in both the title and the description
            // strings.
            requireBinding.title.text = getString(R.string.not_enough_balance_title, getString(R.string.zalopay_short))
            requireBinding.description.text = getString(R.string.not_enough_balance_description, getString(R.string.zalopay_short))
        } else if (payment?.isShopeePay == true) {
            ViewUtils.hide(requireBinding.topupButton)
            ViewUtils.show(requireBinding.closeImage)
            requireBinding.paymentMethodImage.setImageResource(R.drawable.ic_not_enough_money_shopee)
            requireBinding.changePaymentButton.setBackgroundResource(R.drawable.orange_button_selector)
            requireBinding.changePaymentButton.setTextColor(Color.WHITE)
            requireBinding.title.text = getString(R.string.not_enough_balance_title, getString(R.string.shopeepay_short))
            requireBinding.description.text = getString(R.string.not_enough_balance_description, getString(R.string.shopeepay_short))
        }

        // The listener is wired in every case, but this code makes the close image visible only in
        // the two wallet branches.
        requireBinding.closeImage.setOnClickListener{onCloseClick(it)}
    }

    private fun onCloseClick(view: View){
        dismiss()
    }

    private fun onUpdatePaymentClick(view: View) {
        // 2: change the payment method
        listener?.onActionReceive(2)
        dismiss()
        // The parameters are the hashed user id, the city id list (null when the app has none) and
        // a fixed reason string.
        val bundle = Bundle()
        bundle.putString("user_id", analyticsUserId())
        bundle.putStringArrayList("city_id", UserBaseApp.getInstance().cityIds as ArrayList<String>?)
        bundle.putString("error_message", "Not enough credit")
        AnalyticsManager.logEvent2("PlaceOrder", "update_new_payment_method", null, bundle)
    }

    private fun onTopUpClick(view: View) {
        // 3: top up the balance
        listener?.onActionReceive(3)
        dismiss()
        val bundle = Bundle()
        bundle.putString("user_id", analyticsUserId())
        bundle.putStringArrayList("city_id", UserBaseApp.getInstance().cityIds as ArrayList<String>?)
        bundle.putString("error_message", "Not enough credit")
        AnalyticsManager.logEvent2("PlaceOrder", "top_up_btn", null, bundle)
    }

    /**
     * Returns null when no phone is stored. Otherwise it returns the SHA-256 digest of the phone's
     * UTF-8 bytes, each byte written as two lowercase hex digits, so the id is 64 characters long.
     */
    private fun analyticsUserId(): String? = UserBaseApp.getInstance().userPhone?.let { token ->
        MessageDigest.getInstance("SHA-256").digest(token.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
