/*
 * Bridges a web page's payment request to a native payment screen. requestPayment parses the JSON
 * input, stores the handler and starts an activity for result with request code 191.
 * onActivityResult, which the host must forward, then completes that handler through sendResult.
 * Only the most recently stored handler receives a result.
 */
package webview.bridge

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import app.util.Logger
import com.garrefen.library.R
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

class PaymentBridge(
    private val getActivity: () -> com.garrefen.library.BaseActivity?
) {

    companion object

    private var handler: CompletionHandler<String>? = null

    /**
     * Keys whose value is null are left out, because org.json's put removes the mapping for a null
     * value; a cancelled result with no data yields just {"success":false}.
     */
    private fun sendResult(isSuccess: Boolean?, paymentMethod: String?, message: String?) {
        val json = JSONObject()
        json.put("success", isSuccess)
        json.put("payment_method", paymentMethod)
        json.put("message", message)

        Logger.log("payment", "Result: $json")
        handler?.complete(json.toString())
    }

    @JavascriptInterface
    fun requestPayment(input: Any?, handler: CompletionHandler<String>) {
        try {
            Logger.log("payment", "Input: ${input?.toString() ?: "Input is null"}")
            this.handler = handler
            val jsonObject = JSONObject(input.toString())
            // Only the presence of amount is checked; optInt yields 0 when the value is not a
            // number.
            if (input != null && jsonObject.has("amount")) {
                val paymentPurpose = jsonObject.optString("payment_type")
                val data = jsonObject.optJSONObject("data") ?: JSONObject()
                val paymentData = com.garrefen.library.model.payment.PaymentData(
                    data.toString(), jsonObject.optString("description"),
                    jsonObject.optString("title"),
                    jsonObject.optInt("amount")
                )
                // If getActivity returns null, nothing is started and no result is sent.
                getActivity()?.let { activity ->
                    val intent = Intent(activity.getString(R.string.action_payment)).apply {
                        putExtra("payment_data", paymentData)
                        putExtra("payment_purpose", paymentPurpose)
                        setPackage(activity.packageName)
                    }
                    activity.startActivityForResult(intent, 191)
                }
            } else {
                sendResult(false, "Missing data!", "")
            }
        } catch (e: Exception) {
            // Invalid JSON ends here as a failure result, including a null input read as the text
            // null.
            sendResult(false, e.message, "")
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Success requires both RESULT_OK and the success extra set to true; RESULT_CANCELED with
        // the extra true still reports false.
        if (requestCode == 191) {
            sendResult(
                resultCode == Activity.RESULT_OK && data?.getBooleanExtra("is_success_payment_result", false) == true,
                data?.getStringExtra("selected_payment_method"),
                data?.getStringExtra("message_result")
            )
        }
    }
}
