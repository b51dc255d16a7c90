/*
 * Binds the payment row: total price, payment method name and icon, and one of two reimbursement
 * areas. Views are looked up by id once in the constructor and may be null, so every access is
 * null-safe. setData keeps the part's payment details, which onClick passes with action 11 when
 * the total is tapped; pay now and the reimbursement area send 30.
 */
package app.order.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.order.extract.OrderExtractor
import app.order.extract.OrderPriceInfo
import app.util.hide
import app.util.show
import com.garrefen.library.model.OrderPaymentDetails
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.squareup.picasso.Picasso

class PaymentViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView),
    BaseViewHolder, View.OnClickListener {

    /**
     * Set on each setData call and read by onClick, so a tap reports the details of the last bound
     * part.
     */
    private var paymentDetails: OrderPaymentDetails? = null

    private val totalFeeView = containerView.findViewById<AppCompatTextView>(R.id.tvTotalFee)
    private val payNowButton = containerView.findViewById<AppCompatTextView>(R.id.btnPayNow)
    private val reimbursementLayout =
        containerView.findViewById<LinearLayoutCompat>(R.id.layoutReimbursement)
    private val paymentNameView = containerView.findViewById<AppCompatTextView>(R.id.tvPaymentName)
    private val paymentIconView = containerView.findViewById<AppCompatImageView>(R.id.imvPaymentIcon)
    private val paymentLayout = containerView.findViewById<LinearLayoutCompat>(R.id.layoutPayment)
    private val payReimbursementLayout =
        containerView.findViewById<ConstraintLayout>(R.id.layoutPayReimbursement)
    private val reimbursementDivider = containerView.findViewById<View>(R.id.dividerReimbursement)

    /**
     * The divider is hidden and shown together with the reimbursement layout.
     */
    private fun hideReimbursement() {
        reimbursementDivider?.hide()
        reimbursementLayout?.hide()
    }

    private fun hidePayReimbursement() {
        payReimbursementLayout?.hide()
    }

    private fun showReimbursement() {
        reimbursementDivider?.show()
        reimbursementLayout?.show()
    }

    private fun showPayReimbursement() {
        payReimbursementLayout?.show()
    }

    init {
        // The holder itself handles these three clicks in onClick.
        totalFeeView?.setOnClickListener(this)
        payNowButton?.setOnClickListener(this)
        reimbursementLayout?.setOnClickListener(this)
    }

    private var actionListener: OrderActionListener? = null

    override fun addOrderActionListener(listener: OrderActionListener) {
        actionListener = listener
    }

    /**
     * A null view or an unknown id sends nothing.
     */
    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.tvTotalFee) {
            actionListener?.onReceiveAction(11, paymentDetails)
        } else if (v != null && v.id == R.id.btnPayNow ||
            v != null && v.id == R.id.layoutReimbursement
        ) {
            actionListener?.onReceiveAction(30, null)
        }
    }

    override fun setData(part: OrderExtractor) {
        if (part !is OrderPriceInfo) return
        paymentDetails = part.orderPaymentDetails
        totalFeeView?.text = part.displayTotalPrice
        paymentNameView?.text = paymentDetails?.methodTitle
        // Without a non-empty icon URL the image is cleared, so a recycled row does not keep an
        // earlier icon.
        paymentDetails?.iconUrl?.takeIf { it.isNotEmpty() }?.let {
            Picasso.get()
                .load(it)
                .into(paymentIconView)
        } ?: paymentIconView?.setImageDrawable(null)
        val reimbursementData = part.reimbursement
        if (reimbursementData != null) {
            // Purchased is checked first, so a part that is both purchased and requested shows the
            // reimbursement area, not the pay option.
            when {
                reimbursementData.isPurchased -> {
                    hidePayReimbursement()
                    showReimbursement()
                }
                reimbursementData.isRequested -> {
                    showPayReimbursement()
                    hideReimbursement()
                }
                else -> {
                    // Neither purchased nor requested hides both areas, the same as when there is
                    // no reimbursement data.
                    hidePayReimbursement()
                    hideReimbursement()
                }
            }
        } else {
            hidePayReimbursement()
            hideReimbursement()
        }
    }
}
