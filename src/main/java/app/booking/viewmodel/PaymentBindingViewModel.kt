/*
 * Starts linking a payment wallet and turns the answer into screen state. bindPayment returns the
 * request's LiveData, and bindingResult is an Observer for that same type: it drives loading and
 * then publishes a web redirect, a deep link or an error message. fetchUser loads the current user
 * into user, and fetchStatus passes a payment status query straight to the repository.
 */
package app.booking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.repository.UserRepository
import app.task.RequestCallback
import com.garrefen.library.model.User
import com.garrefen.library.model.payment.Payment
import app.exception.ApiException
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.api.response.BindingPaymentResponse
import com.garrefen.usercore.api.response.StatusResponse
import javax.inject.Inject
import livedata.repository.Resource
import livedata.repository.Status

/**
 * ViewModel for binding a payment method
 */
class PaymentBindingViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    val user = MutableLiveData<User>()

    val deepLink = MutableLiveData<String>()

    val redirectUrl = MutableLiveData<String>()

    val errorMessage = MutableLiveData<String>()

    val loading = MutableLiveData<Boolean>()

    /**
     * LOADING only raises the flag. SUCCESS and ERROR both clear it before they publish a result,
     * so a spinner bound to loading stops on either outcome.
     */
    val bindingResult = Observer<Resource<BindingPaymentResponse>> {
        when (it.status) {
            Status.LOADING -> {
                loading.value = true
            }
            Status.SUCCESS -> {
                loading.value = false
                val bindingResponse = it.data
                val directUrl = bindingResponse?.redirectUrlWeb
                val deepLink = bindingResponse?.deepLink
                // The web redirect takes priority. The deep link is used only when the redirect is
                // null or empty. When both are missing, an empty errorMessage is published, so the
                // screen still gets an answer.
                if ((directUrl?.length ?: 0) > 0) {
                    redirectUrl.value = directUrl
                } else if ((deepLink?.length ?: 0) > 0) {
                    this.deepLink.value = deepLink
                } else {
                    errorMessage.value = ""
                }
            }
            Status.ERROR -> {
                loading.value = false
                // Only an ApiException supplies text; any other message yields an empty
                // errorMessage.
                val message = (it.message as? ApiException)?.message
                // A null or empty message takes the same path as a non-ApiException, so
                // errorMessage always receives a value on ERROR.
                if ((message?.length ?: 0) > 0) {
                    errorMessage.value = message
                } else {
                    errorMessage.value = ""
                }
            }
        }
    }

    fun bindPayment(payment: Payment, returnUrl: String?): LiveData<Resource<BindingPaymentResponse>> {
        // A missing phone number is sent as an empty string rather than null.
        return userRepository.bindPaymentWallet(payment.paymentCode,
            UserBaseApp.instance.userPhone ?: "", returnUrl)
    }

    fun fetchUser(updateCache: Boolean) {
        userRepository.refreshUser(updateCache, false, object : RequestCallback<User>() {
            override fun onRequest() {
                loading.value = false
            }

            // The cached user reaches user only when updateCache is true. A plain refresh waits
            // for onSuccess.
            override fun onCacheLoaded(cachedUser: User) {
                super.onCacheLoaded(cachedUser)
                if (updateCache && cachedUser != null) {
                    user.value = cachedUser
                }
            }

            override fun onSuccess(loadedUser: User) {
                loading.value = false
                loadedUser?.let {
                    user.value = it
                }
            }
        })
    }

    fun fetchStatus(accessToken: String): LiveData<Resource<StatusResponse>> {
        return userRepository.getPaymentStatus(accessToken)
    }

}
