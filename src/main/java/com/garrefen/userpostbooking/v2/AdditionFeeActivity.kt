/*
 * Shows the additional-fee reimbursement for one order: the list of fee requests, the formatted
 * total, and either the payment method already used or a control that starts payment. Data comes
 * from a parcel in the launching intent or is fetched by ReimbursementViewModel, and every change
 * to its LiveData is redrawn by bindData. Tapping the title opens the app's own payment screen
 * with request code 1. onActivityResult then confirms bank-transfer or cash payments with the
 * server through confirmPaid, and finishes at once for other methods. Analytics events for enter,
 * continue and cancel each carry the resolved payment method.
 */
package com.garrefen.userpostbooking.v2

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsManager
import app.binding2.ActivityAdditionFeeBinding
import app.extensions.applyEnterCoverTransition
import app.extensions.applyExitCoverTransition
import app.order.route.ReimbursementViewModel
import app.util.NumberFormatter
import app.util.ToastHelper
import app.util.ViewUtils
import app.util.ErrorMessages
import com.garrefen.library.model.order.ReimbursementData
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.userpostbooking.R
import com.squareup.picasso.Picasso
import livedata.repository.Status
import org.json.JSONObject
import java.util.Locale

class AdditionFeeActivity : AdditionFeeActivityBase() {

    companion object

    private lateinit var binding: ActivityAdditionFeeBinding
    private lateinit var viewModel: ReimbursementViewModel
    private lateinit var additionFeeAdapter: ReimbursementAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEnterCoverTransition()
        binding = ActivityAdditionFeeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        viewModel = ViewModelProvider(this).get(ReimbursementViewModel::class.java)
        // LiveData delivers values only once the activity is started, so additionFeeAdapter,
        // assigned further down, exists before bindData first uses it.
        viewModel.reimbursementLiveData.observe(this) {
            bindData(binding, it)
        }

        initFromIntent()

        additionFeeAdapter = ReimbursementAdapter(this)
        binding.feeList.adapter = additionFeeAdapter
        binding.title.setOnClickListener {
            // If totalFee is null, JSONObject.put with a null value leaves the amount key out.
            val paymentData = JSONObject().apply {
                put("order_id", viewModel.orderId)
                put("amount", viewModel.reimbursementLiveData.value?.totalFee)
                put("description", getString(R.string.refund_additional_fee))
            }.toString()
            val payment = PaymentData(
                paymentData,
                null,
                getString(R.string.refund_additional_fee),
                viewModel.reimbursementLiveData.value?.totalFee
            )
            // The action is an implicit intent, and setting the package limits matching activities
            // to this app.
            val intent = Intent(getString(com.garrefen.library.R.string.action_payment))
            intent.setPackage(applicationContext.packageName)
            intent.putExtra("payment_data", payment)
            intent.putExtra("payment_purpose", "reimbursement")
            intent.putExtra("tracking_screen_name", "PaymentMethodReim")
            intent.putExtra("currency_symbol", viewModel.currency)
            // The request code 1 is what onActivityResult checks for.
            startActivityForResult(intent, 1)
            AnalyticsManager.trackEvent(viewModel.resolvePaymentMethod(), "countinues", null, null)
        }
    }

    private fun bindData(binding: ActivityAdditionFeeBinding, data: ReimbursementData?) {

        // Skips a late LiveData update that arrives after finish(), for example after a successful
        // payment.
        if (isFinishing) {
            return
        }
        if (data != null) {
            // A null request list leaves the adapter's current rows unchanged.
            data.requests?.let {
                additionFeeAdapter.updateData(
                    it,
                    viewModel.currency.orEmpty(),
                    viewModel.resolvePaymentMethod()
                )
            }
            binding.subtitle.text =
                NumberFormatter.formatCurrency(
                    this,
                    viewModel.currency,
                    data.totalFee?.toDouble() ?: 0.0
                )
            // A null isPurchased counts as unpaid, so the pay control is shown and the fee details
            // are hidden.
            if (data.isPurchased == true) {
                ViewUtils.show(binding.feeContainer)
                ViewUtils.hide(binding.title)
                data.paymentDetails?.let {
                    Picasso.get().load(it.iconUrl).into(binding.icon)
                    binding.totalValue.text = it.methodTitle
                } ?: run {
                    // With no payment details, a placeholder replaces the method name and the icon
                    // is left as it was.
                    binding.totalValue.text = "---"
                }
            } else {
                ViewUtils.hide(binding.feeContainer)
                ViewUtils.show(binding.title)
            }
        }
    }

    override fun finish() {
        super.finish()
        applyExitCoverTransition()
    }

    private fun initFromIntent() {
        viewModel.currency = intent.getStringExtra("extra_currency")
        viewModel.orderId = intent.getStringExtra("extra_order_id")
        intent?.let {
            // API 33 and later need the typed getter. On older versions a missing or wrongly typed
            // extra casts to null, and a fetch follows.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("extra_data", ReimbursementData::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("extra_data") as? ReimbursementData
            }
            if (data == null) {
                viewModel.loadReimbursement()
            } else {
                viewModel.updateReimbursement(data)
                // The enter event is only sent when the data came from the intent, not when it is
                // loaded.
                val paymentMethod = viewModel.resolvePaymentMethod(data)
                AnalyticsManager.trackEvent(paymentMethod, "enter", null, null)
            }
        } ?: run {
            viewModel.loadReimbursement()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled payment screen (any code other than RESULT_OK) is ignored. A failed payment
        // only shows its message, if one was returned.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val isSuccessPayment = data?.getBooleanExtra("is_success_payment_result", false)
            val message = data?.getStringExtra("message_result")
            if (isSuccessPayment == true) {
                val paymentMethod = data?.getStringExtra("selected_payment_method")
                val result = data?.getStringArrayListExtra("payment_data_result")
                // Only bank transfer and cash need server confirmation, and the returned strings
                // are sent as images. Other methods are treated as already settled.
                if (paymentMethod == PaymentMethod.BANKTRANSFER.value || paymentMethod == PaymentMethod.CASH.value) {
                    submitReimbursement(
                        paymentMethod,
                        result,
                        message ?: getString(R.string.reimbursement_payment_success)
                    )
                } else {
                    ToastHelper.showMessage(this, getString(R.string.reimbursement_payment_success))
                    setResult(RESULT_OK)
                    finish()
                }
            } else {
                message?.let {
                    ToastHelper.showToast(this, it)
                }
            }
        }
    }

    private fun submitReimbursement(
        method: String?,
        images: ArrayList<String>?,
        message: String
    ) {
        // If orderId is null nothing is submitted and the screen stays open. A null method is sent
        // as an empty string.
        viewModel.orderId?.let { orderId ->
            viewModel.confirmPaid(orderId, method?.uppercase(Locale.getDefault()).orEmpty(), images)
                .observe(this) { result ->
                    when (result.status) {
                        // Each status change from the confirm call updates the loading state.
                        // Success closes the screen with RESULT_OK, and an error shows the server
                        // message or a fallback.
                        Status.LOADING -> showLoading()
                        Status.SUCCESS -> {
                            hideLoading()
                            ToastHelper.showToast(this, message)
                            setResult(RESULT_OK)
                            finish()
                        }
                        Status.ERROR -> {
                            hideLoading()
                            ErrorMessages.showError(this, result.message, R.string.something_went_wrong)
                        }
                        else -> {
                            //do nothing
                        }
                    }
                }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The cancel event is sent after super has already started closing the activity.
        AnalyticsManager.trackEvent(viewModel.resolvePaymentMethod(), "cancel", null, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // RESULT_OK is set before the back press, so the toolbar home button reports OK even
            // when nothing was paid.
            setResult(RESULT_OK)
            onBackPressed()
            return true
        } else super.onOptionsItemSelected(item)
    }
}
