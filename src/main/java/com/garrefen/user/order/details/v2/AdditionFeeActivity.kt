/*
 * Shows an order's addition fee and lets the user pay it through a separate payment-method screen.
 * onCreate copies the currency, reimbursement data and order id extras into the ViewModel and
 * observes its reimbursement and payments LiveData. Every reimbursement change rebinds the views.
 * A purchased reimbursement that has no payment details triggers loading the payment methods,
 * which fills those details in and posts the reimbursement again. Continue opens the payment
 * screen for a result. A bank-transfer or cash result is then submitted through the ViewModel, and
 * any other successful result closes the screen right away.
 */
package com.garrefen.user.order.details.v2

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.model.order.ReimbursementData
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.user.R
import com.garrefen.user.viewmodel.AdditionFeeViewModel
import com.squareup.picasso.Picasso
import i7.Resource
import i7.ResourceStatus
import java.util.Locale
import org.json.JSONObject
import s6.AnalyticsTracker
import d7.ScreenTracker
import w7.AlertUtils
import w7.NumberFormatUtils
import w7.ToastUtils
import w7.ViewUtils

class AdditionFeeActivity : BaseActivity() {

    private lateinit var additionFeeAdapter: AdditionFeeAdapter
    private lateinit var viewModel: AdditionFeeViewModel
    /**
     * Callers start this screen with these extra keys, and REQUEST_PAYMENT_METHOD matches the
     * payment screen's result in onActivityResult.
     */
    companion object {
        const val EXTRA_CURRENCY = "extra_currency"
        const val EXTRA_ORDER_ID = "extra_order_id"
        const val EXTRA_ADDITION_FEE = "extra_data"
        private const val REQUEST_PAYMENT_METHOD = 1
    }
    /**
     * The adapter has to be assigned before anything can deliver a reimbursement, because the
     * lateinit field is read in bindReimbursement.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenTracker.onEnter(this)
        setContentView(R.layout.activity_addition_fee_v2)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        viewModel = ViewModelProvider(this)[AdditionFeeViewModel::class.java]
        viewModel.reimbursement.observe(this) { data ->
            onReimbursementChanged(data)
        }
        viewModel.payments.observe(this) { data ->
            onPaymentMethodsLoaded(data)
        }
        additionFeeAdapter= AdditionFeeAdapter(this)
        findViewById<RecyclerView>(R.id.rcvFee).adapter = additionFeeAdapter
        val currency = intent.getStringExtra(EXTRA_CURRENCY)
        viewModel.setCurrency(currency)
        val data = intent.getParcelableExtra<ReimbursementData>(EXTRA_ADDITION_FEE)
        viewModel.setReimbursement(data)
        // The key resolved here is used only for the "enter" analytics event, and later events ask
        // the ViewModel for its tracking key instead.
        val key = viewModel.resolvePaymentRoute(data)
        AnalyticsTracker.tracker.log(key, "enter", null, null)
        // The order id extra is stored through setPaymentMethod, and submitPayment and
        // onContinueClicked read it back as viewModel.paymentMethod.
        viewModel.setPaymentMethod(intent.getStringExtra(EXTRA_ORDER_ID))
        findViewById<AppCompatTextView>(R.id.btnContinue).setOnClickListener {
            onContinueClicked(it)
        }
    }

    override fun finish() {
        super.finish()
        // This runs on every finish path, including a successful payment and a failed
        // payment-method load, so the exit is always recorded.
        ScreenTracker.onExit(this)
    }

    override fun onBackPressed() {
        // The toolbar's home button also routes here, so both kinds of back navigation log
        // "cancel".
        super.onBackPressed()
        val key = viewModel.getTrackingKey()
        AnalyticsTracker.tracker.log(key,"cancel", null, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_PAYMENT_METHOD -> {
                if (resultCode == RESULT_OK) {

                    // A null intent or a missing flag counts as a failed payment.
                    val isSuccessResult = data?.getBooleanExtra("is_success_payment_result", false)
                            ?: false

                    var messageResult: String? = null

                    // On failure the screen stays open, and an alert is shown only when the result
                    // carries a message.
                    if (!isSuccessResult) {
                        data?.getStringExtra("message_result")?.let {
                            messageResult = it
                            AlertUtils.showMessage(this@AdditionFeeActivity, messageResult!!)
                        }

                        return
                    }

                    val selectedPaymentMethod = data?.getStringExtra("selected_payment_method")
                    val paymentDataResult = data?.getStringArrayListExtra("payment_data_result")
                    messageResult = data?.getStringExtra("message_result")

                    // Only bank transfer and cash need a server call from this screen, and any
                    // other successful method just shows the success text and finishes.
                    if (selectedPaymentMethod == PaymentMethod.BANKTRANSFER.value || selectedPaymentMethod == PaymentMethod.CASH.value) {
                        // If the payment screen sent no message, the default reimbursement success
                        // string is shown after the submission succeeds.
                        submitPayment(selectedPaymentMethod!!, paymentDataResult, messageResult ?: this.getString(R.string.reimbursement_payment_success))
                    } else {
                        AlertUtils.showSuccessMessage(this@AdditionFeeActivity, this.getString(R.string.reimbursement_payment_success))
                        this.finish()
                    }

                }
            }

        }
    }

    private fun submitPayment(paymentMethodId: String, paymentData: List<String>?, message: String) {

        // Nothing is submitted when no order id was stored.
        viewModel.paymentMethod?.let { orderId ->
            val code = paymentMethodId.uppercase(Locale.getDefault())
            viewModel.submitPayment(orderId, code, paymentData).observe(this) { resource ->
                onPaymentResult(message, paymentMethodId, resource)
            }
        }

    }

    /**
     * This observes the LiveData from submitPayment, showing the loader while loading and hiding
     * it on success or error.
     */
    private fun onPaymentResult(
        message: String,
        paymentMethodId: String,
        resource: Resource<*>
    ) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                showLoading()
            }
            ResourceStatus.SUCCESS -> {
                hideLoading()
                // The current reimbursement is updated in place, so that a bank-transfer or cash
                // selection reaches status 2 with the same payment method and details this screen
                // would show.
                viewModel.reimbursement.value?.let { data ->
                    data.status = 2
                    data.paymentMethod = paymentMethodId.uppercase(Locale.getDefault())
                    // The details are matched case-insensitively against the loaded payments, and
                    // stay null if none are loaded or none match.
                    data.paymentDetails = viewModel.payments.value?.firstOrNull {
                        it.code.equals(
                            paymentMethodId,
                            true
                        )
                    }
                    // The data is posted again so the observers rebind it before the screen
                    // closes.
                    viewModel.setReimbursement(data)
                }
                AlertUtils.showMessage(this, message)
                finish()
            }
            ResourceStatus.ERROR -> {
                hideLoading()
                // An error leaves the screen open so the user can press Continue again.
                ToastUtils.show(this, resource.message, 2131953681)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This is only called for purchased reimbursements that still lack payment details.
     */
    private fun fetchPaymentMethods() {
        viewModel.loadPayments().observe(this) { result ->
            onPaymentMethodsResult(result)
        }
    }

    private fun onPaymentMethodsResult(result: Resource<*>) {
        when (result.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                hideLoading()
                // If the response or its data has an unexpected type, the method returns quietly
                // and the payments LiveData stays unchanged.
                val response = result.data as? DataResponse<*> ?: return
                @Suppress("UNCHECKED_CAST")
                val data = response.data as? List<Payment> ?: return
                viewModel.payments.value = data
            }
            ResourceStatus.ERROR -> {
                hideLoading()
                ToastUtils.show(this, result.message, 2131953681)
                // A failed load closes the screen, because the purchased state cannot show its
                // payment method without it.
                finish()
            }
        }
    }

    private fun onReimbursementChanged(data: ReimbursementData?) {
        bindReimbursement(data)
        // Only a purchased reimbursement with no resolved details needs the payment list.
        if (data?.isPurchased == true && data.paymentDetails == null) {
            fetchPaymentMethods()
        }
    }

    private fun onPaymentMethodsLoaded(payments: List<Payment>) {
        val data = viewModel.reimbursement.value ?: return
        if (data.isPurchased) {
            // The stored paymentMethod code is matched against each payment's code ignoring case.
            data.paymentDetails = payments.firstOrNull {
                it.code.equals(data.paymentMethod, true)
            }
            viewModel.setReimbursement(data)
        }
    }

    private fun onContinueClicked(view: View) {
        val paymentData = PaymentData(
            JSONObject().apply {
                put("order_id", viewModel.paymentMethod)
                put("amount", viewModel.reimbursement.value?.totalFee)
                put("description", getString(R.string.addition_fee))
            }.toString(),
            null,
            this.getString(R.string.addition_fee),
            viewModel.reimbursement.value?.totalFee
        )

        // The payment screen is reached through an intent action taken from a string resource, and
        // its result comes back under REQUEST_PAYMENT_METHOD.
        val intent = Intent(getString(2131951666)).apply {
            putExtra(
                "payment_data",
                paymentData
            )
            putExtra("payment_purpose", "reimbursement")
            putExtra("tracking_screen_name", "PaymentMethodReim")
            putExtra("currency_symbol", viewModel.currency)
        }
        startActivityForResult(intent, REQUEST_PAYMENT_METHOD)
        val key = viewModel.getTrackingKey()
        AnalyticsTracker.tracker.log(key, "countinues", null, null)
    }

    private fun bindReimbursement(data: ReimbursementData?) {
        // Once the activity is finishing, later posts from onPaymentResult do not rebind the
        // views.
        if (isFinishing) return
        if (data == null) return

        // When requests is null the adapter keeps whatever it showed before.
        data.requests?.let { requests ->
            additionFeeAdapter.bind(requests, viewModel.currency,viewModel.getTrackingKey())
        }
        findViewById<TextView>(R.id.tvFee).text = NumberFormatUtils.format(
            this,
            viewModel.currency,
            (data.totalFee ?: 0).toDouble()
        )
        // A purchased fee shows its payment method and hides Continue, and an unpurchased one
        // shows Continue instead.
        if (data.isPurchased) {
            ViewUtils.show(findViewById<LinearLayout>(R.id.layoutPurchased))
            ViewUtils.hide(findViewById<AppCompatTextView>(R.id.btnContinue))
            data.paymentDetails?.let { payment ->
                Picasso.get().load(payment.iconUrl)
                    .into(findViewById<AppCompatImageView>(R.id.imvPaymentIcon))
                findViewById<AppCompatTextView>(R.id.tvPaymentMethod).text = payment.name()
            } ?: run {
                // "---" is shown until the payment details have been resolved.
                findViewById<AppCompatTextView>(R.id.tvPaymentMethod).text = "---"
            }

        } else {
            ViewUtils.hide(findViewById<LinearLayout>(R.id.layoutPurchased))
            ViewUtils.show(findViewById<AppCompatTextView>(R.id.btnContinue))
        }
    }
}
