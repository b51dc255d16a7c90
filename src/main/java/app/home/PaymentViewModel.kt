/*
 * Backs a payment screen: it reads the user balance, lists payment methods, builds payment
 * requests in several ways and queries transaction status, with every network call delegated to
 * UserRepository. The request methods return repository LiveData, while the observer properties
 * turn Resource states from such LiveData into updates of loading and result. result packs a
 * success flag, an error text and a payload whose meaning depends on which observer set it.
 * pendingPaymentId and lastPaymentResponse are public holders; within this code only
 * statusObserver writes pendingPaymentId, and only to clear it.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.repository.UserRepository
import com.garrefen.library.BaseApplication
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.model.UserBalance
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.library.model.payment.PaymentRequestBody
import app.exception.ApiException
import com.garrefen.usercore.api.response.StatusResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import livedata.repository.Resource
import livedata.repository.Status
import org.json.JSONObject
import payment.PaymentAppLauncher
import javax.inject.Inject

class PaymentViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * The getter calls fetchUserBalance on every access, so each read may return a different
     * LiveData.
     */
    val userBalance: LiveData<Resource<UserBalance>>
        get() = userRepository.fetchUserBalance()

    var lastPaymentResponse: PaymentResponse? = null

    var pendingPaymentId: String? = null

    val loading = MutableLiveData<Boolean>()

    /**
     * First is success, second is an error text ("" when there is none), third is an
     * observer-specific payload.
     */
    val result = MutableLiveData<Triple<Boolean, String?, Any?>>()

    fun getTransactionStatus(transactionId: String): LiveData<Resource<StatusResponse>> {
        return userRepository.getTransactionStatus(transactionId)
    }

    /**
     * A SUCCESS counts as success only when data is non-null and isSuccess() is true; any failure
     * or ERROR clears pendingPaymentId.
     */
    val statusObserver = Observer<Resource<StatusResponse>> {
        when (it.status) {
            Status.LOADING -> {
                loading.value = true
            }
            Status.SUCCESS -> {
                val data = it.data
                if (data != null && data.isSuccess()) {
                    result.value = Triple(true, "", null)
                } else {
                    pendingPaymentId = null
                    result.value = Triple(false, "", null)
                }
            }
            Status.ERROR -> {
                pendingPaymentId = null
                loading.value = false
                result.value = Triple(false, "", null)
            }
        }
    }

    fun getPaymentMethods(paymentFor: String): LiveData<Resource<DataResponse<List<Payment>>>> {
        // Only "ev-rental" and "subscription" use getPaymentsFor; every other value goes to
        // getPayments.
        return if (paymentFor == "ev-rental" || paymentFor == "subscription") {
            userRepository.getPaymentsFor(paymentFor)
        } else {
            userRepository.getPayments(paymentFor)
        }
    }

    fun createPaymentWithReturnUrl(
        paymentData: PaymentData,
        paymentFor: String,
        method: Payment
    ): LiveData<Resource<PaymentResponse>> {
        // The TypeToken supplies the generic type Gson needs to build a PaymentRequestBody.
        val type = object : TypeToken<PaymentRequestBody>() {}.type
        // Gson returns null for a null or empty string, so a missing data payload is read as an
        // empty object.
        val body = Gson().fromJson<PaymentRequestBody>(paymentData.data?.takeUnless { it.isEmpty() } ?: "{}", type)
        if (listOf("shopeepay", "smartpay", "momo").contains(method.code)) {
            // Deep link the provider app returns to
            body.returnUrl =
                "${BaseApplication.instance.packageId}://${BaseApplication.instance.appName}/$paymentFor/${method.code}"
        }
        return userRepository.submitPayment(body!!, paymentFor)
    }

    fun payWithProviderJson(
        paymentData: PaymentData,
        paymentFor: String,
        paymentProvider: String
    ): LiveData<Resource<PaymentResponse>> {
        // Only a null payload becomes "{}"; an empty or malformed string makes JSONObject throw a
        // JSONException.
        val data = JSONObject(paymentData.data ?: "{}")
        // put overwrites any payment_provider or return_url already present in the payload.
        data.put("payment_provider", paymentProvider)
        data.put("return_url", "https://app.example")
        return userRepository.createPayment(PaymentData(data.toString()), paymentFor)
    }

    fun payWithProviderFlow(
        paymentData: PaymentData,
        paymentFor: String,
        paymentProvider: String
    ): LiveData<Resource<PaymentResponse>> {
        // Differs from payWithProviderAlternateFlow only in which PaymentAppLauncher helper builds
        // the request data.
        return userRepository.createPayment(
            PaymentAppLauncher.withAppReturnUrl(
                paymentData,
                paymentProvider,
                paymentFor
            ), paymentFor
        )
    }

    fun payWithProviderAlternateFlow(
        paymentData: PaymentData,
        paymentFor: String,
        paymentProvider: String
    ): LiveData<Resource<PaymentResponse>> {
        return userRepository.createPayment(
            PaymentAppLauncher.withDeepLinkReturnUrl(
                paymentData,
                paymentProvider,
                paymentFor
            ), paymentFor
        )
    }

    /**
     * On success the payload is the provider log id, which may be null. On an ApiException the
     * payload is the exception itself, so callers must check its type.
     */
    val paymentObserver = Observer<Resource<PaymentResponse>> {
        when (it.status) {
            Status.LOADING -> {
                loading.value = true
            }
            Status.SUCCESS -> {
                loading.value = false
                result.value = Triple(true, "", it.data?.paymentProviderLogId)
            }
            Status.ERROR -> {
                loading.value = false
                // The text comes from ApiException.errorMessage when possible, otherwise from the
                // throwable's own message, or null if there is no throwable.
                val error =
                    if (it.message is ApiException) (it.message as ApiException).errorMessage else it.message?.message
                if (it.message is ApiException) {
                    result.value = Triple(false, error, it.message)
                } else {
                    // Errors that are not ApiException still pass along the provider log id if the
                    // resource carries data.
                    result.value = Triple(false, error, it.data?.paymentProviderLogId)
                }
            }
        }
    }

    /**
     * Unlike paymentObserver, success only needs non-null data, and the payload slot is always
     * null.
     */
    private val legacyPaymentObserver = Observer<Resource<PaymentResponse>> {
        when (it.status) {
            Status.LOADING -> {
                loading.value = true
            }
            Status.SUCCESS -> {
                loading.value = false
                if (it.data != null) {
                    result.value = Triple(true, "", null)
                } else {
                    result.value = Triple(false, "", null)
                }
            }
            Status.ERROR -> {
                loading.value = false
                val error =
                    if (it.message is ApiException) (it.message as ApiException).errorMessage else it.message?.message
                result.value = Triple(false, error, null)
            }
        }
    }
}
