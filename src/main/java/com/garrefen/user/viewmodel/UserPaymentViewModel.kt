/*
 * Routes payment actions from the screen to UserRepository and turns the results into two pieces
 * of UI state. Each pay or fetch method returns the repository's LiveData<Resource> unchanged, and
 * the caller attaches one of the observer fields to it. The observers map LOADING, SUCCESS and
 * ERROR onto loadingState, which is true while a request runs, and messageState. The Triple in
 * messageState holds a success flag, a message, and a third slot that the shown code only ever
 * sets to null. Both states are shared, so overlapping requests write to the same LiveData and the
 * last update wins.
 */
package com.garrefen.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.model.UserBalance
import com.garrefen.library.model.payment.Payment
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.usercore.api.response.StatusResponse
import repository.UserRepository
import javax.inject.Inject
import resource.Resource
import resource.Status
import org.json.JSONObject
import payment.PaymentDataFactory
import exceptions.BasicException

class UserPaymentViewModel @Inject internal constructor(private val userRepository: UserRepository) : ViewModel() {

    var paymentResponse: PaymentResponse? = null

    val loadingState = MutableLiveData<Boolean>()

    val messageState = MutableLiveData<Triple<Boolean, String?, Any?>>()

    /**
     * PaymentDataFactory.withCard reshapes the card data before submission, and paymentFor is
     * passed both to the factory and to the repository.
     */
    fun payWithCard(paymentData: PaymentData, paymentFor: String, paymentProvider: String): LiveData<Resource<PaymentResponse>> {
        return userRepository.submitPayment(PaymentDataFactory.withCard(paymentData, paymentProvider, paymentFor), paymentFor)
    }

    fun payWithSavedMethod(paymentData: PaymentData, paymentFor: String, paymentProvider: String): LiveData<Resource<PaymentResponse>> {
        return userRepository.submitPayment(PaymentDataFactory.withSavedMethod(paymentData, paymentProvider, paymentFor), paymentFor)
    }

    /**
     * This is a getter, so every read calls fetchUserBalance again and nothing is cached in the
     * view model.
     */
    val userBalance: LiveData<Resource<UserBalance>>
        get() = userRepository.fetchUserBalance()

    fun getPaymentList(paymentFor: String): LiveData<Resource<DataResponse<List<Payment>>>> {
        return userRepository.fetchPaymentList(paymentFor)
    }

    fun getTransactionStatus(transactionId: String): LiveData<Resource<StatusResponse>> {
        return userRepository.fetchTransactionStatus(transactionId)
    }

    /**
     * SUCCESS counts as success only if the body is present and isSuccess() returns true. A null
     * body or a false flag produces the same failure message as ERROR, with empty text.
     */
    val statusObserver = Observer<Resource<StatusResponse>> { data ->
        when (data.status) {
            Status.LOADING -> loadingState.value = true
            Status.SUCCESS -> {
                loadingState.value = false
                val response = data.data
                if (response != null && response.isSuccess()) {
                    messageState.value = Triple(true, "", null)
                } else {
                    messageState.value = Triple(false, "", null)
                }
            }
            Status.ERROR -> {
                loadingState.value = false
                messageState.value = Triple(false, "", null)
            }
        }
    }

    /**
     * Unlike providerPaymentObserver, SUCCESS here reports success without checking whether the
     * response carries data.
     */
    val paymentObserver = Observer<Resource<PaymentResponse>> { paymentResponseResource  ->
        when (paymentResponseResource.status) {
            Status.LOADING -> loadingState.value = true
            Status.SUCCESS -> {
                loadingState.value = false
                messageState.value = Triple(true, "", null)
            }
            Status.ERROR -> {
                loadingState.value = false
                val exception = paymentResponseResource.error
                // BasicException supplies its own errorMessage(), while any other throwable falls
                // back to its message, which may be null. A null error leaves the shown message
                // null as well.
                val error = if (exception is BasicException) exception.errorMessage() else exception?.message
                messageState.value = Triple(false, error, null)
            }
            else->{}
        }
    }

    /**
     * Unlike paymentObserver, this observer reports a SUCCESS that carries no data as a failure.
     */
    private val providerPaymentObserver = Observer<Resource<PaymentResponse>> {paymentResponseResource  ->
        when (paymentResponseResource.status) {
            Status.LOADING -> loadingState.value = true
            Status.SUCCESS -> {
                loadingState.value = false
                if (paymentResponseResource.data != null) {
                    messageState.value = Triple(true, "", null)
                } else {
                    messageState.value = Triple(false, "", null)
                }
            }
            Status.ERROR -> {
                loadingState.value = false
                val exception = paymentResponseResource.error
                val error = if (exception is BasicException) (exception as BasicException?)?.errorMessage() else exception?.message
                messageState.value = Triple(false, error, null)
            }
        }
    }

    fun payWithProvider(paymentData: PaymentData, paymentFor: String, paymentProvider: String): LiveData<Resource<PaymentResponse>> {
        // Missing data starts from an empty object, and malformed JSON makes the JSONObject
        // constructor throw JSONException. put replaces any existing payment_provider or
        // return_url key, so {"amount":5} with provider "x" keeps amount and gains the two keys.
        val dataJson =  JSONObject(paymentData.data ?: "{}")
        dataJson.put("payment_provider", paymentProvider)
        dataJson.put("return_url", "https://payments.example")
        // Only the data field is set on the new PaymentData, so none of the input's other fields
        // are passed to submitPayment.
        val jsonPaymentData = PaymentData(data = dataJson.toString())
        return userRepository.submitPayment(jsonPaymentData, paymentFor)
    }

}
