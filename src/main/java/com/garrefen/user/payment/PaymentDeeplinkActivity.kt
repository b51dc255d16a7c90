/*
 * Acts as a blank go-between that hands a payment to an outside app and turns the reply into an
 * activity result. onCreate reads an optional Payment, then opens a deep link through
 * PaymentAppLauncher and/or starts a ZaloPay order, depending on which extras were sent. Replies
 * arrive either as a return URL delivered to onNewIntent, routed by its last path segment, or
 * through the ZaloPay listener callbacks. Every reply result is RESULT_OK and carries the provider
 * log id, so callers tell success apart by EXTRA_PAYMENT_SUCCESS or by the returned URL. Back
 * press sets RESULT_CANCELED.
 */
package com.garrefen.user.payment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.garrefen.library.BaseActivity
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.user.App
import app.extensions.applyEnterCoverTransition
import app.extensions.applyExitCoverTransition
import kotlinx.parcelize.Parcelize
import payment.PaymentAppLauncher
import androidx.compose.ui.graphics.Color
import vn.zalopay.sdk.ZaloPaySDK
import vn.zalopay.sdk.ZaloPayError
import app.util.Logger

class PaymentDeeplinkActivity : BaseActivity() {

    /**
     * DEEP_LINK, PAYMENT_METHOD and ZALOPAY_REQUEST are read from the launching intent.
     * PROVIDER_LOG_ID is read there and copied into every reply. PAYMENT_SUCCESS and
     * TRANSACTION_ID appear only in ZaloPay listener results.
     */
    companion object {
        const val EXTRA_DEEP_LINK = "extra_deep_link"
        const val EXTRA_PAYMENT_METHOD = "extra_payment_method"
        const val EXTRA_ZALOPAY_REQUEST = "extra_zalopay_request"
        const val EXTRA_PAYMENT_PROVIDER_LOG_ID = "extra_payment_provider_log_id"
        const val EXTRA_PAYMENT_SUCCESS = "extra_payment_success"
        const val EXTRA_TRANSACTION_ID = "extra_transaction_id"
    }

    /**
     * Parcelable input for the ZaloPay route. appId initialises the SDK and token is the order
     * passed to payOrder. The two optional fields only shape the return URL built in
     * launchZaloPay.
     */
    @Parcelize
    data class ZaloPayRequest(
        val appId: Int,
        val token: String,
        val paymentType: String? = null,
        val selectedPaymentCode: String? = null
    ) : Parcelable

    override fun finish() {
        super.finish()
        applyExitCoverTransition()
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEnterCoverTransition()
        setContent {
            // Tapping the background closes the activity
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .clickable { finish() }
            )
        }

        // Null when the extra is missing or is not a Payment. API 33 and later use the typed
        // overload, while older versions cast the untyped result.
        val paymentType = intent?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.getParcelableExtra(EXTRA_PAYMENT_METHOD, Payment::class.java)
            } else this.getParcelableExtra<Parcelable>(EXTRA_PAYMENT_METHOD) as? Payment
        }

        // The deep link and ZaloPay extras are checked independently. Both run if both are
        // present, and neither runs if both are absent, leaving only the white screen.
        intent.getStringExtra(EXTRA_DEEP_LINK)?.let {
            PaymentAppLauncher.openPayment(this, it, paymentType)
        }

        intent.getParcelableExtra<ZaloPayRequest>(EXTRA_ZALOPAY_REQUEST)?.let {
            launchZaloPay(it)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.log("UserPayment", intent.data?.toString() ?: "")

        try {
            intent.data?.run {
                lastPathSegment?.let {
                    Logger.log("Payment", "Return Url: $path - Method: $lastPathSegment")
                    // Example: with paymentType topup and code abc, launchZaloPay builds
                    // <packageId>://<appName>/topup/abc, so the segment tested here is abc. Only a
                    // segment equal to ZALOPAY's value goes to the SDK, whose listener then sets
                    // the result.
                    when (it) {
                        PaymentMethod.ZALOPAY.value -> {
                            ZaloPaySDK.getInstance().onResult(intent)
                        }

                        else -> {
                            // Any other segment returns the incoming intent itself, URL included.
                            // The log id is taken from getIntent() rather than from the new
                            // intent, which need not carry it.
                            intent.putExtra(
                                EXTRA_PAYMENT_PROVIDER_LOG_ID,
                                getIntent().getStringExtra(EXTRA_PAYMENT_PROVIDER_LOG_ID)
                            )
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is only printed; the activity then stays open with no result set.
            e.printStackTrace()
        }
    }

    private fun launchZaloPay(zaloPayRequest: ZaloPayRequest) {
        ZaloPaySDK.init(
            zaloPayRequest.appId,
            if (App.getInstance().isDebugMode()) {
                vn.zalopay.sdk.Environment.PRODUCTION
            } else {
                vn.zalopay.sdk.Environment.SANDBOX
            }
        )

        // The third argument is the return URL. A null paymentType or selectedPaymentCode falls
        // back to a fixed path part, and onNewIntent routes the reply by the last part.
        ZaloPaySDK.getInstance().payOrder(
            this,
            zaloPayRequest.token,
            App.getInstance().getPackageId() + "://" + App.getInstance().getAppName() + "/" + (zaloPayRequest.paymentType
                ?: "payment") + "/" + (zaloPayRequest.selectedPaymentCode ?: "momo"),
            object : vn.zalopay.sdk.listeners.PayOrderListener {
                override fun onPaymentCanceled(zpTransToken: String?, appTransID: String?) {}
                override fun onPaymentError(
                    zpErrorCode: ZaloPayError?,
                    zpTransToken: String?,
                    appTransID: String?
                ) {
                    Logger.log("PaymentDeeplink", "Zalopay error: $zpErrorCode")
                    // A missing ZaloPay app sends the user to install it and leaves this activity
                    // open with no result. Any other error finishes with success false.
                    if (zpErrorCode == ZaloPayError.PAYMENT_APP_NOT_FOUND) {
                        PaymentAppLauncher.installZaloPay(this@PaymentDeeplinkActivity)
                    } else {
                        this@PaymentDeeplinkActivity.setResult(RESULT_OK, Intent().apply {
                            putExtra(EXTRA_PAYMENT_SUCCESS, false)
                            putExtra(
                                EXTRA_PAYMENT_PROVIDER_LOG_ID,
                                getIntent().getStringExtra(EXTRA_PAYMENT_PROVIDER_LOG_ID)
                            )
                        })
                        finish()
                    }
                }

                override fun onPaymentSucceeded(
                    zpTransToken: String?,
                    transactionStatus: String?,
                    appTransID: String?
                ) {
                    Logger.log("PaymentDeeplink", "Zalopay success: $zpTransToken")
                    // zpTransToken is passed on as the transaction id and may be null, since the
                    // callback declares it nullable.
                    this@PaymentDeeplinkActivity.setResult(RESULT_OK, Intent().apply {
                        putExtra(EXTRA_PAYMENT_SUCCESS, true)
                        putExtra(EXTRA_TRANSACTION_ID, zpTransToken)
                        putExtra(
                            EXTRA_PAYMENT_PROVIDER_LOG_ID,
                            getIntent().getStringExtra(EXTRA_PAYMENT_PROVIDER_LOG_ID)
                        )
                    })
                    finish()
                }
            })
    }
}
