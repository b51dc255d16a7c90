/*
 * Handles binding a payment method and loading the user for a payment screen. requestBinding reads
 * the stored access token and starts the bind call. The caller observes the returned LiveData with
 * getBindingResponseObserver, whose handler maps each Resource state onto loadingLiveData,
 * redirectUrlLiveData, deepLinkLiveData or messageLiveData. loadUser reports through a callback
 * into userLiveData and loadingLiveData, and requestStatus passes straight through to the
 * repository. Every write uses setValue, which the lifecycle library allows only on the main
 * thread.
 */
package com.garrefen.userprebooking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.garrefen.library.model.User
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.usercore.api.response.BindingPaymentResponse
import com.garrefen.usercore.api.response.StatusResponse
import d9.AppContainer
import f9.ApiRepository
import livedata.repository.Resource
import livedata.repository.Status
import x7.BasicException
import y6.ApiCallback
import javax.inject.Inject

class OrderPaymentMethodViewModel @Inject constructor(private val userRepository: ApiRepository) :
    ViewModel() {
    val userLiveData = MutableLiveData<User>()

    val deepLinkLiveData = MutableLiveData<String>()

    val redirectUrlLiveData = MutableLiveData<String>()

    val messageLiveData = MutableLiveData<String>()

    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Kept as a single field so the getter hands out the same instance each time, which is what
     * removeObserver needs in order to detach it.
     */
    private val bindingResponseObserver = Observer<Resource<BindingPaymentResponse>> {

        handleBindingResponse(it)
    }

    fun getBindingResponseObserver() = bindingResponseObserver

    private fun handleBindingResponse(resource: Resource<BindingPaymentResponse>) {
        when (resource.status) {
            Status.LOADING -> {
                loadingLiveData.setValue(true)
            }
            Status.SUCCESS -> {
                loadingLiveData.setValue(false)
                val bindingResponse = resource.data
                // A web redirect takes precedence over an app deep link.
                if (bindingResponse?.redirectUrlWeb.isNullOrEmpty().not()) {
                    redirectUrlLiveData.setValue(bindingResponse?.redirectUrlWeb.toString())
                } else if (bindingResponse?.deepLink.isNullOrEmpty().not()) {
                    deepLinkLiveData.setValue(bindingResponse?.deepLink.toString())
                } else {
                    // A success carrying neither a redirect URL nor a deep link ends with an empty
                    // message rather than with no emission at all.
                    messageLiveData.setValue("")
                }
            }
            Status.ERROR -> {
                loadingLiveData.setValue(false)
                // Here the Resource's message field holds the failure. Only a BasicException with
                // a non-empty possibleMessage yields text, and every other error emits an empty
                // string.
                val throwable = resource.message
                if (throwable is BasicException) {
                    if (throwable.possibleMessage.isNotEmpty()) {
                        messageLiveData.setValue(throwable.possibleMessage)
                    } else {
                        messageLiveData.setValue("")
                    }
                } else {
                    messageLiveData.setValue("")
                }
            }
        }
    }


    /**
     * forceFetch goes to fetchUser and also gates onSuccess: a fetched user is published only when
     * forceFetch is true, whereas onFailure publishes any non-null user it is handed. This method
     * never sets loading to true; onFailure and onComplete only clear it.
     */
    fun loadUser(forceFetch: Boolean) {
        val userApiCall: ApiCallback<User> = object : ApiCallback<User>() {
            override fun onSuccess(user: User?) {
                super.onSuccess(user)
                if (forceFetch && user != null) {
                    userLiveData.setValue(user)
                }
            }

            override fun onFailure(user: User?) {
                loadingLiveData.setValue(false)
                if (user != null) {
                    userLiveData.setValue(user)
                }
            }

            override fun onComplete() {
                loadingLiveData.setValue(false)
            }
        }
        userRepository.fetchUser(forceFetch, false, userApiCall)
    }

    fun requestBinding(
        paymentMethod: PaymentMethod,
        redirectUrl: String?,
    ): LiveData<Resource<BindingPaymentResponse>>? {
        // A null or empty token becomes an empty string, so the repository always receives a
        // non-null token.
        var accessToken = AppContainer.getInstance().accessToken
        if (accessToken.isNullOrEmpty()) {
            accessToken = ""
        }
        return userRepository.bindPaymentMethod(paymentMethod.value, accessToken, redirectUrl)
    }

    fun requestStatus(accessToken: String): LiveData<Resource<StatusResponse>>? {
        return userRepository.getBindingStatus(accessToken)
    }
}
