/*
 * Sends the user to an external payment app or its store page, and builds the JSON payment
 * payloads with return URLs. openPayment tries to open the payment URL first. If launching fails,
 * it falls back to installPaymentApp, which picks one provider-specific install helper. Most of
 * those helpers go through openStoreListing, which uses the store app when one resolves and the
 * web store page otherwise. The three payload builders differ only in how they derive return_url.
 */
package payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.garrefen.library.BaseApplication
import com.garrefen.library.R
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentData
import deeplink.AppLauncher
import org.json.JSONException
import org.json.JSONObject
import app.util.ToastHelper

object PaymentAppLauncher {

    /**
     * Checks resolveActivity first, so a device without a store app gets the web listing instead
     * of an ActivityNotFoundException.
     */
    private fun openStoreListing(context: Context, packageName: String) {
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        if (goToMarket.resolveActivity(context.packageManager) != null) {
            // Start the store app in a new task
            goToMarket.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(goToMarket)
        } else {
            val storeUrl = "https://play.google.com/store/apps/details?id=$packageName"
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))
        }
    }

    fun openPayment(context: Activity, paymentUrl: String?, payment: Payment?) {
        // Any exception, such as ActivityNotFoundException when no app handles the URL, turns into
        // an install prompt for the provider. With a null payment, the failure is silently
        // dropped.
        try {
            if (payment?.isMomo() == true) {
                AppLauncher.openDeepLink(context, paymentUrl)
            } else {
                if (paymentUrl.isNullOrEmpty()) {
                    ToastHelper.showMessage(
                        context, context.getString(R.string.something_went_wrong)
                    )
                    return
                }
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(paymentUrl)))
            }
        } catch (e: Exception) {
            payment?.let {
                installPaymentApp(context, it)
            }
        }
    }

    /**
     * The checks run in this order and the first match wins. A payment matching none of them does
     * nothing.
     */
    fun installPaymentApp(context: Context, payment: Payment) {
        if (payment.isSmartpay()) {
            installSmartpay(context)
        } else if (payment.isShopeePay()) {
            installShopeePay(context)
        } else if (payment.isZaloPay()) {
            installZaloPay(context)
        } else if (payment.isMomo()) {
            installMomo(context)
        }
    }

    fun installMomo(context: Context) {
        Toast.makeText(
            context, context.getString(R.string.notice_install_app), Toast.LENGTH_LONG
        ).show()
        // Debug builds use openStoreListing with its web fallback. Other builds start the market
        // intent directly, with no resolution check.
        if (BaseApplication.instance.isDebugMode) {
            openStoreListing(context, "com.mservice.momotransfer")
        } else {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.mservice.momotransfer")
                )
            )
        }
    }

    fun installShopeePay(context: Context) {
        ToastHelper.showMessage(
            context, context.getString(R.string.notice_install_app_shopeepay)
        )
        openStoreListing(context, "com.beeasy.toppay")
    }

    fun installSmartpay(context: Context) {
        ToastHelper.showMessage(
            context, context.getString(R.string.notice_install_app_smartpay)
        )
        openStoreListing(context, "vn.com.paysmart")
    }

    fun installZaloPay(context: Context) {
        ToastHelper.showMessage(
            context, context.getString(R.string.notice_install_app_zalopay)
        )

        // Staging builds open ZaloPay's dev page instead of the store
        if (context.packageName.contains("stg")
            || context.packageName.contains("staging")
        ) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://dev.zalopay.com.vn/qrcode/public/app/android/merchant.html")
                )
            )
            return
        }

        openStoreListing(context, "vn.com.vng.zalopay")

    }

    @Throws(JSONException::class)
    fun createPaymentData(
        amount: Int, method: String, orderId: String?
    ): PaymentData {
        val paImport = JSONObject()
        paImport.put("amount", amount)
        paImport.put("payment_provider", method)
        // apply returns the non-null orderId, so the run block below executes only when orderId is
        // null.
        orderId?.apply {
            paImport.put("order_id", this)
            paImport.put(
                "return_url",
                "deliveryapp://order_detail/order_id/${this}"
            ) ?: paImport.put(
                "return_url",
                "deliveryapp://balance"
            )
        } ?: run {
            paImport.put("return_url", "deliveryapp://balance")
        }
        return PaymentData(paImport.toString())
    }

    /**
     * Keeps every key already in paymentData.data and overwrites amount, payment_provider and
     * return_url. Invalid JSON in data makes the JSONObject constructor throw.
     */
    fun withAppReturnUrl(
        paymentData: PaymentData, method: String, paymentFor: String?
    ): PaymentData {
        val obj = if (paymentData.data != null) JSONObject(paymentData.data) else JSONObject()
        obj.put("amount", paymentData.amount)
        obj.put("payment_provider", method)
        // For example, paymentFor null and method "zalopay" give
        // "<packageId>://<appName>/payment/zalopay".
        obj.put(
            "return_url",
            "${BaseApplication.instance.packageId}" + "://" +
                    "${BaseApplication.instance.appName}/${paymentFor ?: "payment"}/${method}"
        )
        return PaymentData(obj.toString())
    }

    fun withDeepLinkReturnUrl(
        paymentData: PaymentData, method: String, paymentFor: String?
    ): PaymentData {
        val obj = if (paymentData.data != null) JSONObject(paymentData.data) else JSONObject()
        obj.put("amount", paymentData.amount)
        obj.put("payment_provider", method)
        obj.put("return_url", "deliveryapp://payment/${paymentFor ?: "payment"}/${method}")
        return PaymentData(obj.toString())
    }
}
