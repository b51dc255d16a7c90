/*
 * Runs the checkout screen. startPayment stores the chosen method, the payment data and the
 * payment type, then sends each method code to its own flow. A flow either calls a
 * PaymentViewModel request and observes its Resource states, or launches a child screen for a
 * result. Every outcome ends in paymentViewModel.result as a Triple of success flag, message and
 * an extra value, and the observer set up in onCreate turns that Triple into finishWithSuccess or
 * onFailedPayment. The view model's pendingPaymentId and lastPaymentResponse carry the provider
 * log id across these screen hops, so onActivityResult, handleReturnIntent and onResume can poll
 * the transaction status.
 */
package com.garrefen.user.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.garrefen.library.WebViewActivity
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.model.UserBalance
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.library.model.payment.PaymentMethod
import app.exception.ApiException
import com.garrefen.user.R
import com.garrefen.user.balance.QRPayActivity
import com.garrefen.user.balance.SelectAmountActivity
import com.garrefen.usercore.UserWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import livedata.repository.Resource
import livedata.repository.Status
import app.util.Logger
import app.util.ToastHelper
import app.home.PaymentViewModel

@AndroidEntryPoint
class UserPaymentActivity : Hilt_UserPaymentActivity() {

    companion object

    /**
     * Set by startPayment before any flow runs. Most flows return early while it is null, but
     * openQrPay passes its fields on as possibly null extras.
     */
    private var paymentData: PaymentData? = null
    /**
     * Both fields start as empty strings and are replaced by startPayment. The flows pass them on
     * with ?: "", so the view model never receives null for them.
     */
    private var paymentType: String? = ""
    private var paymentCode: String? = ""

    /**
     * This view model is scoped to the activity and holds the shared result, loading,
     * pendingPaymentId and lastPaymentResponse state that every flow below reads or writes.
     */
    private val paymentViewModel: PaymentViewModel by viewModels()

    /**
     * Hands back the view model's LiveData without observing it; the caller decides who observes
     * it.
     */
    override fun loadPaymentMethods(paymentType: String): LiveData<Resource<DataResponse<List<Payment>>>> {
        return paymentViewModel.getPaymentMethods(paymentType)
    }

    /**
     * Reads the tracking_screen_name extra, so it returns null when the activity was started
     * without that extra. doTopUp forwards this same value.
     */
    override fun getPaymentType(): String? = intent?.getStringExtra("tracking_screen_name")

    override fun getBalanceLiveData(): LiveData<Resource<UserBalance>> = paymentViewModel.userBalance

    /**
     * The base handling runs first. Only a non-null url then opens UserWebViewActivity, with no
     * token, and FLAG_ACTIVITY_SINGLE_TOP stops a second copy from stacking if that screen is
     * already on top.
     */
    override fun openInstructions(url: String?, title: String) {
        super.openInstructions(url, title)
        url ?: return
        val intent = Intent(this, UserWebViewActivity::class.java)
        val bundle = bundleOf(
            "extra_url" to url,
            "extra_title" to title,
            "extra_need_token" to false
        )
        intent.putExtras(bundle)
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * Unlike the other request flows, this one has no inline observer. The LiveData goes to the
     * view model's shared paymentObserver, so the balance outcome is decided there and not in this
     * activity.
     */
    private fun payWithBalance() {
        paymentData?.let {
            paymentViewModel.payWithProviderJson(it, paymentType ?: "", paymentCode ?: "")
                .observe(this, paymentViewModel.paymentObserver)
        }
    }

    /**
     * Opens MoneyTransferActivity in bank-transfer mode under request 159. On RESULT_OK,
     * onActivityResult puts the returned photo list in the third slot of the success Triple.
     */
    private fun payByBankTransfer() {
        paymentData?.let {
            val intent = Intent(this, MoneyTransferActivity::class.java)
            intent.putExtra("extra_method", "banktransfer")
            intent.putExtra("extra_amount", it.amount)
            intent.putExtra("extra_currency_symbol", currency)
            startActivityForResult(intent, 159)
        }
    }

    /**
     * Same screen in cash mode, under request 169, with the same photo-list handling on RESULT_OK.
     */
    private fun payByCash() {
        paymentData?.let {
            val intent = Intent(this, MoneyTransferActivity::class.java)
            intent.putExtra("extra_method", "cash")
            intent.putExtra("extra_amount", it.amount)
            intent.putExtra("extra_currency_symbol", currency)
            startActivityForResult(intent, 169)
        }
    }

    /**
     * Used for smartpay, shopeepay and momo. A response with a body goes to startDeeplink. A
     * SUCCESS with no body still counts as a failure with payment_failed, and ERROR goes to
     * handlePaymentError.
     */
    private fun payWithGateway(method: Payment) {
        val data = paymentData ?: return
        paymentViewModel.payWithProviderFlow(data, paymentType ?: "", paymentCode ?: "")
            .observe(this) { result ->
                when (result.status) {
                    Status.LOADING -> showLoading()
                    Status.SUCCESS -> {
                        hideLoading()
                        val response = result.data
                        if (response != null) {
                            startDeeplink(response, method)
                        } else {
                            paymentViewModel.result.value = Triple(
                                false,
                                getString(R.string.payment_failed),
                                null
                            )
                        }
                    }
                    Status.ERROR -> {
                        hideLoading()
                        handlePaymentError(result)
                    }
                }
            }
    }

    /**
     * For momo the link comes from deeplink and the response is not kept. For other providers the
     * link comes from data, and the response is stored so onResume can poll it later. Example: a
     * shopeepay response with paymentProviderLogId "42" is stored, and the next onResume clears it
     * and sets pendingPaymentId to "42". The reply arrives under request 179.
     */
    private fun startDeeplink(data: PaymentResponse, payment: Payment) {
        if (!payment.isMomo) {
            paymentViewModel.lastPaymentResponse = data
        }
        val intent = Intent(this, PaymentDeeplinkActivity::class.java)
        val link = if (payment.isMomo) data.deeplink else data.data
        intent.putExtra("extra_deep_link", link)
        intent.putExtra(
            "extra_payment_provider_log_id",
            data.paymentProviderLogId
        )
        intent.putExtra("extra_payment_method", payment)
        startActivityForResult(intent, 179)
    }

    /**
     * An ApiException supplies errorMessage; any other error supplies its plain message. An empty
     * string becomes payment_failed, while null stays null and the onCreate observer later shows
     * payment_failed instead. Only an ApiException is passed on as the Triple's third value.
     */
    private fun handlePaymentError(result: Resource<PaymentResponse>) {
        val error = result.message
        var msg = if (error is ApiException) error.errorMessage else error?.message
        if (msg != null && msg.isEmpty()) {
            msg = getString(R.string.payment_failed)
        }
        if (error is ApiException) {
            paymentViewModel.result.value = Triple(
                false,
                msg,
                error
            )
        } else {
            paymentViewModel.result.value = Triple(false, msg, null)
        }
    }

    /**
     * For ev-rental payments, an existing paymentResponse is reused directly. Otherwise a payment
     * with a return URL is created first, then routed by method. Empty-body and error handling
     * match payWithGateway.
     */
    private fun payRental(method: Payment) {
        val response = paymentResponse
        if (response != null) {
            routePayment(response, method)
        } else {
            val data = paymentData ?: return
            paymentViewModel.createPaymentWithReturnUrl(data, paymentType ?: "", method)
                .observe(this) { result ->
                    when (result.status) {
                        Status.LOADING -> showLoading()
                        Status.SUCCESS -> {
                            hideLoading()
                            val resp = result.data
                            if (resp != null) {
                                routePayment(resp, method)
                            } else {
                                paymentViewModel.result.value = Triple(
                                    false,
                                    getString(R.string.payment_failed),
                                    null
                                )
                            }
                        }
                        Status.ERROR -> {
                            hideLoading()
                            handlePaymentError(result)
                        }
                    }
                }
        }
    }

    /**
     * zalopay goes to the ZaloPay launcher; every other method goes through the deep-link screen.
     */
    private fun routePayment(paymentResponse: PaymentResponse, method: Payment) {
        if (method.isZaloPay) {
            openZaloPay(paymentResponse)
        } else {
            startDeeplink(paymentResponse, method)
        }
    }

    /**
     * Runs when the deep-link screen returns RESULT_OK under request 179. A provider log id in the
     * intent is saved first, even when no URI follows, so the later status checks use it.
     */
    private fun handleReturnIntent(intent: Intent?) {
        Logger.log("UserPayment", intent?.data?.toString() ?: "")
        val paymentProviderLogId =
            intent?.getStringExtra("extra_payment_provider_log_id")
        if (!paymentProviderLogId.isNullOrEmpty()) {
            paymentViewModel.pendingPaymentId = paymentProviderLogId
        }

        // The last path segment of the returned URI chooses the provider. Any exception is printed
        // and swallowed, so no result is posted.
        try {
            intent ?: return
            val data = intent.data ?: return
            val method = data.lastPathSegment ?: return
            Logger.log("Payment", "Return Url: ${data.path} - Method: ${data.lastPathSegment}")

            if (method == PaymentMethod.MOMO.value) {
                // A resultCode query value of "0" counts as success and polls pendingPaymentId.
                // Any other value, or none, posts a failure with the message parameter and the
                // pending id.
                val isSuccess = data.getQueryParameter("resultCode") == "0"
                val msg: String? = data.getQueryParameter("message")
                if (isSuccess) {
                    checkPendingTransactionStatus()
                } else {
                    paymentViewModel.result.value =
                        Triple(false, msg, paymentViewModel.pendingPaymentId)
                }
            } else if (method == PaymentMethod.SMARTPAY.value) {
                // Only a status of exactly PAYED counts as paid. Anything else posts an empty
                // message, which the onCreate observer turns into payment_failed.
                if (data.getQueryParameter("status") == "PAYED") {
                    checkPendingTransactionStatus()
                } else {
                    paymentViewModel.result.value =
                        Triple(false, "", paymentViewModel.pendingPaymentId)
                }
            } else if (method == PaymentMethod.SHOPEEPAY.value) {
                // Store the payment ID and check its transaction status
                val paymentId = paymentViewModel.lastPaymentResponse?.paymentProviderLogId
                // The stored response is cleared before polling, so onResume does not start a
                // second poll for the same id. A segment matching none of the three providers
                // posts nothing.
                if (paymentId != null) {
                    paymentViewModel.lastPaymentResponse = null
                    paymentViewModel.pendingPaymentId = paymentId
                    paymentViewModel.getTransactionStatus(paymentId).observe(this, paymentViewModel.statusObserver)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Polls pendingPaymentId through the shared statusObserver. With no id there is nothing to
     * query, so a failure is posted at once.
     */
    private fun checkPendingTransactionStatus() {
        val paymentId = paymentViewModel.pendingPaymentId
        if (paymentId.isNullOrEmpty()) {
            paymentViewModel.result.value = Triple(false, "", null)
            return
        }
        paymentViewModel.getTransactionStatus(paymentId).observe(this, paymentViewModel.statusObserver)
    }

    /**
     * Runs under request 129, whose result onActivityResult reads together with the web view's
     * 139. Fields of a null paymentData are sent as null extras.
     */
    private fun openQrPay(method: Payment) {
        val intent = Intent(this, QRPayActivity::class.java)
        intent.putExtra("amount", paymentData?.amount)
        intent.putExtra("description", paymentData?.paymentInfo())
        intent.putExtra("title", paymentData?.title)
        intent.putExtra("payment_data", paymentData?.data)
        intent.putExtra("payment_code", paymentCode)
        intent.putExtra("payment_type", paymentType)
        intent.putExtra("is_payment", true)
        intent.putExtra("instruction_url", method.instructionUrl)
        startActivityForResult(intent, 129)
    }

    /**
     * A null amount is sent as 0. The result comes back under request 149.
     */
    private fun openBankPayment() {
        val data = paymentData ?: return
        val amount = data.amount ?: 0
        val bankPaymentIntent = BankPaymentActivity.createIntent(this, amount)
        startActivityForResult(bankPaymentIntent, 149)
    }

    /**
     * The provider log id is stored as pendingPaymentId before the web view opens. That way a
     * failure reported under request 139 carries the id.
     */
    private fun payWithViettelPay() {
        val data = paymentData ?: return
        paymentViewModel.payWithProviderAlternateFlow(data, paymentType ?: "", paymentCode ?: "")
            .observe(this) { result ->
                when (result.status) {
                    Status.LOADING -> showLoading()
                    Status.SUCCESS -> {
                        hideLoading()
                        val response = result.data
                        if (response != null) {
                            paymentViewModel.pendingPaymentId = response.paymentProviderLogId
                            openPaymentWebView(response)
                        } else {
                            paymentViewModel.result.value = Triple(
                                false,
                                getString(R.string.payment_failed),
                                null
                            )
                        }
                    }
                    Status.ERROR -> {
                        hideLoading()
                        handlePaymentError(result)
                    }
                }
            }
    }

    /**
     * When data.data is null, no screen opens and no result is posted.
     */
    private fun openPaymentWebView(data: PaymentResponse) {
        data.data?.let { url ->
            WebViewActivity.startForResult(
                this,
                getString(R.string.payment),
                url,
                requestCode = 139
            )
        }
    }

    /**
     * Sends the same request as payWithBalance, but observes it inline so that a response with a
     * body goes to openZaloPay.
     */
    private fun payWithZaloPay() {
        val data = paymentData ?: return
        paymentViewModel.payWithProviderJson(data, paymentType ?: "", paymentCode ?: "")
            .observe(this) { result ->
                when (result.status) {
                    Status.LOADING -> showLoading()
                    Status.SUCCESS -> {
                        hideLoading()
                        val response = result.data
                        if (response != null) {
                            openZaloPay(response)
                        } else {
                            paymentViewModel.result.value = Triple(
                                false,
                                getString(R.string.payment_failed),
                                null
                            )
                        }
                    }
                    Status.ERROR -> {
                        hideLoading()
                        handlePaymentError(result)
                    }
                }
            }
    }

    /**
     * appId must be a non-empty integer string and token must be non-null. For example, appId
     * "abc" fails toIntOrNull and posts payment_failed instead of launching. A valid pair is
     * packed with paymentType and paymentCode into a ZaloPayRequest under request 189.
     */
    private fun openZaloPay(response: PaymentResponse) {
        val appId = response.appId
        val token = response.token
        if (appId.isNullOrEmpty() || appId.toIntOrNull() == null || token == null) {
            paymentViewModel.result.value = Triple(
                false,
                getString(R.string.payment_failed),
                null
            )
            return
        }
        val intent = Intent(this, PaymentDeeplinkActivity::class.java)
        intent.putExtra(
            "extra_zalopay_request",
            PaymentDeeplinkActivity.ZaloPayRequest(appId.toInt(), token, paymentType, paymentCode)
        )
        intent.putExtra("extra_payment_provider_log_id", response.paymentProviderLogId)
        startActivityForResult(intent, 189)
    }

    /**
     * A non-empty provider log id in the returned data replaces pendingPaymentId before the
     * request code is checked. Every branch below therefore sees the latest id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val paymentProviderLogId =
            data?.getStringExtra("extra_payment_provider_log_id")?.takeIf { it.isNotEmpty() }
        if (paymentProviderLogId != null) {
            paymentViewModel.pendingPaymentId = paymentProviderLogId
        }

        // For QR pay (129) and the payment web view (139), RESULT_OK means success. Otherwise a
        // non-empty message or the is_failed flag posts a failure. A plain cancel with neither
        // posts nothing and leaves the user on this screen.
        if (requestCode == 129 || requestCode == 139) {
            when {
                resultCode == Activity.RESULT_OK -> {
                    paymentViewModel.result.value =
                        Triple(true, "", null)
                }
                else -> {
                    val failureMessage =
                        data?.getStringExtra("message")
                    when {
                        !failureMessage.isNullOrEmpty() -> {
                            paymentViewModel.result.value =
                                Triple(false, failureMessage, paymentViewModel.pendingPaymentId)
                        }
                        data != null && data.getBooleanExtra("is_failed", false) -> {
                            paymentViewModel.result.value =
                                Triple(false, "", paymentViewModel.pendingPaymentId)
                        }
                    }
                }
            }
            return
        }

        // Bank payment (149) only ever reports success; any other result code is ignored.
        if (requestCode == 149) {
            if (resultCode == Activity.RESULT_OK) {
                paymentViewModel.result.value =
                    Triple(
                        true,
                        getString(R.string.bank_transfer_complete),
                        paymentViewModel.pendingPaymentId
                    )
            }
            return
        }

        // Cash (169) and bank transfer (159) put the returned photo list, possibly null, in the
        // third slot instead of an id.
        if (requestCode == 169) {
            if (resultCode == Activity.RESULT_OK) {
                val photos = data?.getStringArrayListExtra("extra_photos_result")
                paymentViewModel.result.value =
                    Triple(
                        true,
                        getString(R.string.reimbursement_cash_transfer_complete_message),
                        photos
                    )
            }
        } else if (requestCode == 159) {
            if (resultCode == Activity.RESULT_OK) {
                val photos = data?.getStringArrayListExtra("extra_photos_result")
                paymentViewModel.result.value =
                    Triple(
                        true,
                        getString(R.string.reimbursement_bank_transfer_complete_message),
                        photos
                    )
            }
        } else if (requestCode == 179) {
            // For the deep-link return (179) on a subscription, a cancel keeps this screen open
            // and any other non-OK result finishes it. For other payment types, anything but
            // RESULT_OK finishes the activity.
            if (paymentType == "subscription") {
                when (resultCode) {
                    RESULT_OK -> handleReturnIntent(data)
                    RESULT_CANCELED -> return
                    else -> finish()
                }
            } else if (resultCode == RESULT_OK) {
                handleReturnIntent(data)
            } else {
                finish()
            }
        } else if (requestCode == 189) {
            // For ZaloPay (189), RESULT_OK with data posts success or failure from
            // extra_payment_success, and RESULT_OK without data posts nothing. A non-OK result
            // finishes the activity, except that a subscription cancel keeps it open.
            if (paymentType != "subscription") {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        val success = data.getBooleanExtra("extra_payment_success", false)
                        paymentViewModel.result.value =
                            Triple(
                                success,
                                if (success) "" else getString(R.string.payment_failed),
                                paymentViewModel.pendingPaymentId
                            )
                    }
                } else {
                    finish()
                }
            } else if (resultCode == RESULT_OK) {
                if (data != null) {
                    val success = data.getBooleanExtra("extra_payment_success", false)
                    paymentViewModel.result.value =
                        Triple(
                            success,
                            if (success) "" else getString(R.string.payment_failed),
                            paymentViewModel.pendingPaymentId
                        )
                }
            } else if (resultCode != RESULT_CANCELED) {
                finish()
            }
        }
    }

    /**
     * Must run before any flow, because it stores the inputs every flow reads. ev-rental skips the
     * code switch entirely. Among other payment types, an unknown code only shows a toast and
     * posts no result.
     */
    override fun startPayment(method: Payment, paymentData: PaymentData, paymentType: String) {
        this.paymentData = paymentData
        this.paymentType = paymentType
        this.paymentCode = method.code

        if (paymentType == "ev-rental") {
            payRental(method)
        } else {
            when (method.code) {
                "banktransfer" -> payByBankTransfer()
                "cash" -> payByCash()
                "vnpay", "mbbank" -> openQrPay(method)
                "zentatix_prepaid" -> openBankPayment()
                "viettelpay" -> payWithViettelPay()
                "zalopay" -> payWithZaloPay()
                "balance", "business_account" -> payWithBalance()
                "smartpay",
                "shopeepay",
                "momo" -> payWithGateway(method)
                else -> {
                    ToastHelper.showToast(
                        this,
                        getString(R.string.not_supported_payment_method)
                    )
                }
            }
        }
    }

    /**
     * Its result, under request 119, matches no branch in onActivityResult, so only
     * super.onActivityResult handles it.
     */
    override fun doTopUp() {
        val intent = Intent(this, SelectAmountActivity::class.java)
        intent.putExtra("tracking_screen_name", getPaymentType())
        startActivityForResult(intent, 119)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            R.anim.slide_in_from_right,
            R.anim.slide_out_from_right
        )

        // Mirrors the view model's loading flag onto the same spinner that the inline observers
        // drive.
        paymentViewModel.loading.observe(this) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }

        // Single exit point for all flows. On failure, a null or empty message is shown as
        // payment_failed. The third value goes on unchanged, whether it is an id, an exception or
        // a photo list.
        paymentViewModel.result.observe(this) { tuple ->
            val success = tuple.first
            val message = tuple.second
            val id = tuple.third
            if (success) {
                finishWithSuccess(message, id)
            } else {
                onFailedPayment(
                    message.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.payment_failed),
                    id
                )
            }
        }
    }

    override fun onDestroy() {
        // Cleared on every destroy. That includes a configuration change, where the
        // activity-scoped view model survives but this id does not.
        paymentViewModel.pendingPaymentId = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Check the transaction status of a pending payment response
        val paymentId = paymentViewModel.lastPaymentResponse?.paymentProviderLogId
        // Clearing lastPaymentResponse first makes the poll run once per stored response, even
        // though onResume fires on every return to the screen. Momo responses are never stored, so
        // they are not polled here.
        if (paymentId != null) {
            paymentViewModel.lastPaymentResponse = null
            paymentViewModel.pendingPaymentId = paymentId
            paymentViewModel.getTransactionStatus(paymentId).observe(this, paymentViewModel.statusObserver)
        }
    }
}
