/*
 * Builds the list rows for payment methods from the shared SdkConfig state. For each position it
 * reads the request amount and the account, then picks one of two layouts. A wallet that cannot
 * pay yet gets a prompt row with an action label. Every other method gets a selectable row, whose
 * check mark and highlighted background follow the request's selected method. Both kinds of row
 * get their title and description through PaymentMethodBinder.
 */
package payment.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import config.SdkConfig
import model.PaymentMethod
import util.DrawableLoader
import util.PaymentMethodBinder
import vn.elsatra.sdk.R

class PaymentMethodAdapter(private val context : Context,private val dataSource : ArrayList<PaymentMethod>) : BaseAdapter() {
    private val inflater : LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any {
        return dataSource[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val paymentMethod = getItem(position) as PaymentMethod
        val sdkConfig = SdkConfig
        // Requires request.info to be set before any row is drawn; a null info throws here.
        val amount = sdkConfig.request.info!!.amount
        // Wallet not usable yet: ask to activate, verify or top up the account
        if(paymentMethod.type == "WALLET" &&(!sdkConfig.account.activated
                    || !sdkConfig.account.kycApproved
                    || amount > sdkConfig.account.balance )){
            // Reached when the wallet is not activated, is not KYC-approved, or holds less than
            // the amount; for example, balance 50000 and amount 100000 land here even when both
            // flags are true.
            val rowView = inflater.inflate(R.layout.payme_item_method_wallet_not_kyc, null, true)
            val title =  rowView.findViewById<View>(R.id.title) as TextView
            val description =  rowView.findViewById<View>(R.id.note_method) as TextView
            val txtButton =  rowView.findViewById<View>(R.id.txtButton) as TextView
            val txtDescription =  rowView.findViewById<View>(R.id.txtDescription) as TextView
            val button =  rowView.findViewById<View>(R.id.button) as ConstraintLayout
            button.background = sdkConfig.appearance.style.background
            txtButton.setTextColor(Color.parseColor(sdkConfig.appearance.style.textColor))
            // The checks run in this order, so only the first missing step is shown: an inactive
            // account that is also unverified gets the activation text, and the deposit text
            // appears only when both flags pass.
            if(!sdkConfig.account.activated){
                txtButton.setText(R.string.active_now)
                txtDescription.setText(R.string.description_active_now)
            }else if(!sdkConfig.account.kycApproved){
                txtButton.setText(R.string.kyc_now)
                txtDescription.setText(R.string.description_kyc_now)
            }else if(amount > sdkConfig.account.balance){
                txtButton.setText(R.string.deposit_now)
                txtDescription.setText(R.string.description_deposit_now)
            }
            PaymentMethodBinder().bindInfo(paymentMethod, title, description, null)
            return rowView
        }else {
            // Non-wallet methods, and wallets that are able to pay, take this layout.
            val rowView = inflater.inflate(R.layout.payme_payment_item_method, null, true)
            val title = rowView.findViewById<View>(R.id.title) as TextView
            val description = rowView.findViewById<View>(R.id.note_method) as TextView
            val container = rowView.findViewById<View>(R.id.container) as CardView
            val image = rowView.findViewById<View>(R.id.image) as ImageView
            val buttonSelect = rowView.findViewById<View>(R.id.buttonSelect) as ImageView
            // A row counts as selected only when both methodId and type match the selected method,
            // so two methods that share an id but differ in type are not both marked.
            if (paymentMethod.methodId == sdkConfig.request.selectedMethod?.methodId
                && paymentMethod.type == sdkConfig.request.selectedMethod?.type
            ) {
                container.background = sdkConfig.appearance.style.background
                DrawableLoader().load(context, buttonSelect, R.drawable.ic_checked, 1)
            } else {
                buttonSelect.setImageResource(R.drawable.ic_uncheck)
            }
            PaymentMethodBinder().bindInfo(paymentMethod, title, description, null)
            PaymentMethodBinder().bindImage(paymentMethod, image)
            return rowView
        }
    }


}
