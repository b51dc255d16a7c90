/*
 * Holds the state for binding a payment method and loading the user. bindPaymentMethod returns
 * repository LiveData that the caller observes with bindingResult, which turns each Resource
 * status into updates of loading, redirectUrl, deepLink or errorMessage for the screen to watch.
 * fetchUser fills user from the repository, and verifyAccessToken passes straight through to it.
 */
package com.garrefen.user.order.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.garrefen.library.api.response.BindingPaymentResponse
import com.garrefen.library.api.response.StatusResponse
import com.garrefen.library.model.User
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.user.App
import e8.UserRepository
import i7.Resource
import i7.ResourceStatus
import s7.ApiException
import v6.ApiCallback
import javax.inject.Inject

class OrderPaymentMethodViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    val user = MutableLiveData<User>()
    val deepLink = MutableLiveData<String>()
    val redirectUrl = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    fun bindPaymentMethod(
        paymentMethod: PaymentMethod,
        returnUrl: String?
    ): LiveData<Resource<BindingPaymentResponse>> {
        // A missing access token is sent as an empty string rather than null.
        return userRepository.bindPayment(
            paymentMethod.value,
            App.R.session().accessToken() ?: "",
            returnUrl
        )
    }

    /**
     * On success a non-empty web redirect URL wins over a deep link; if neither is present,
     * errorMessage is set to an empty string, the same value used for an error with no usable
     * message.
     */
    val bindingResult = Observer<Resource<BindingPaymentResponse>> {
        when (it.status) {
            ResourceStatus.LOADING -> {
                loading.value = true
            }
            ResourceStatus.SUCCESS -> {
                loading.value = false
                val response = it.data
                if (response?.redirectUrlWeb?.isNotEmpty() == true) {
                    redirectUrl.value = response.redirectUrlWeb
                } else if (response?.deepLink?.isNotEmpty() == true) {
                    deepLink.value = response.deepLink
                } else {
                    errorMessage.value = ""
                }
            }
            ResourceStatus.ERROR -> {
                loading.value = false
                val apiException = it.error
                // Only an ApiException with a non-empty possibleMessage yields a specific text;
                // any other error, including a null one, falls back to the empty string.
                if (apiException is ApiException && apiException.possibleMessage.isNotEmpty()) {
                    errorMessage.value = apiException.possibleMessage
                } else {
                    errorMessage.value = ""
                }
            }
        }
    }

    /**
     * A non-null user from onSuccess is published; onLoaded publishes again only when
     * isLatestFromServer is true, and loading is cleared whatever the outcome.
     */
    fun fetchUser(isLatestFromServer: Boolean) {
        userRepository.loadUser(isLatestFromServer, false, object : ApiCallback<User>() {
            override fun onSuccess(user: User?) {
                user?.let { this@OrderPaymentMethodViewModel.user.value = user }
            }

            override fun onLoaded(user: User?) {
                super.onLoaded(user)
                if (isLatestFromServer && user != null) {
                    this@OrderPaymentMethodViewModel.user.value = user
                }
            }

            override fun onFinally() {
                loading.value = false
            }
        })
    }

    fun verifyAccessToken(accessToken: String): LiveData<Resource<StatusResponse>> {
        return userRepository.verifyAccessToken(accessToken)
    }
}
