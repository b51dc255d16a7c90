package com.garrefen.userprebooking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import com.garrefen.library.model.User
import com.garrefen.library.model.payment.PaymentMethod
import com.garrefen.usercore.api.response.BindingPaymentResponse
import com.garrefen.usercore.api.response.StatusResponse
import d9.AppContainer
import f9.ApiRepository
import m7.Resource
import m7.Status
import x7.BasicException
import y6.ApiCallback
import javax.inject.Inject

/**
 * Turns each binding Resource into exactly one screen outcome: a loading flag, then a web
 * redirect, an app deep link or a message.
 */
class OrderPaymentMethodViewModel @Inject constructor(private val userRepository: ApiRepository) :
    ViewModel() {
    val userLiveData = d0_2<User>()

    val deepLinkLiveData = d0_2<String>()

    val redirectUrlLiveData = d0_2<String>()

    val messageLiveData = d0_2<String>()

    val loadingLiveData = d0_2<Boolean>()

    /**
     * Held in a field so getBindingResponseObserver returns the same instance each time, and it
     * can be detached with the same reference.
     */
    private val bindingResponseObserver = Observer<Resource<BindingPaymentResponse>> {

        handleBindingResponse(it)
    }

    fun getBindingResponseObserver() = bindingResponseObserver

    private fun handleBindingResponse(resource: Resource<BindingPaymentResponse>) {
        when (resource.status) {
            Status.LOADING -> {
                loadingLiveData.m(true)
            }
            Status.SUCCESS -> {
                loadingLiveData.m(false)
                val bindingResponse = resource.data
                // A web redirect takes precedence over an app deep link.
                if (bindingResponse?.redirectUrlWeb.isNullOrEmpty().not()) {
                    redirectUrlLiveData.m(bindingResponse?.redirectUrlWeb.toString())
                } else if (bindingResponse?.deepLink.isNullOrEmpty().not()) {
                    deepLinkLiveData.m(bindingResponse?.deepLink.toString())
                } else {
                    // A success with neither a web URL nor a deep link still ends in an empty
                    // message, so every SUCCESS produces some result.
                    messageLiveData.m("")
                }
            }
            Status.ERROR -> {
                loadingLiveData.m(false)
                // resource.message is checked as a throwable. Only a BasicException with a
                // non-empty possibleMessage gives text; every other error gives an empty message.
                val throwable = resource.message
                if (throwable is BasicException) {
                    if (throwable.possibleMessage.isNotEmpty()) {
                        messageLiveData.m(throwable.possibleMessage)
                    } else {
                        messageLiveData.m("")
                    }
                } else {
                    messageLiveData.m("")
                }
            }
        }
    }


    fun loadUser(forceFetch: Boolean) {
        val userApiCall: ApiCallback<User> = object : ApiCallback<User>() {
            override fun onSuccess(user: User?) {
                super.onSuccess(user)
                // Without forceFetch, a successful user is not published. Only forced fetches and
                // onFailure set userLiveData.
                if (forceFetch && user != null) {
                    userLiveData.m(user)
                }
            }

            override fun onFailure(user: User?) {
                loadingLiveData.m(false)
                // A failure can still carry a user, which is published as well.
                if (user != null) {
                    userLiveData.m(user)
                }
            }

            override fun onComplete() {
                loadingLiveData.m(false)
            }
        }
        userRepository.fetchUser(forceFetch, false, userApiCall)
    }

    fun requestBinding(
        paymentMethod: PaymentMethod,
        redirectUrl: String?,
    ): LiveData<Resource<BindingPaymentResponse>>? {
        var accessToken = AppContainer.getInstance().accessToken
        // A missing or empty token is sent as an empty string, never null.
        if (accessToken.isNullOrEmpty()) {
            accessToken = ""
        }
        return userRepository.bindPaymentMethod(paymentMethod.value, accessToken, redirectUrl)
    }

    fun requestStatus(accessToken: String): LiveData<Resource<StatusResponse>>? {
        return userRepository.getBindingStatus(accessToken)
    }
}
