/*
 * Requests a bank payment through the repository and, when the request succeeds, reloads the user.
 * Both calls set loading to true before they start and back to false in either callback. Failures
 * go to error. attemptCount counts submissions so that canRetry can limit retries.
 */
package com.garrefen.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callback.ApiCallback
import com.garrefen.library.model.User
import javax.inject.Inject
import repository.UserRepository

class BankPaymentViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    private val user = MutableLiveData<User>()
    private val loading = MutableLiveData<Boolean>()
    private val error = MutableLiveData<Throwable>()
    /**
     * Counts each call to submitBankPayment, whatever its outcome.
     */
    private var attemptCount = 0

    fun getUser() = user

    fun getLoading() = loading

    fun getError() = error

    fun submitBankPayment() {
        attemptCount++
        loading.value = true
        userRepository.requestBankPayment(object : ApiCallback<Unit>() {
            override fun onSuccess(response: Unit?) {
                loading.value = false

                // A null response is treated as a failure and reported with an empty Throwable.
                if (response == null) {
                    error.value = Throwable()
                } else {
                    // loadUser sets loading back to true until the user fetch finishes.
                    loadUser()
                }
            }

            override fun onError(e: Throwable): Boolean {
                loading.value = false
                error.value = e
                return true
            }

            override fun onComplete() {}
        })
    }

    fun loadUser() {
        loading.value = true
        userRepository.fetchUser(false, false, object : ApiCallback<User>() {
            override fun onSuccess(response: User?) {
                loading.value = false
                user.value = response
            }

            override fun onError(e: Throwable): Boolean {
                loading.value = false
                error.value = e
                return true
            }

            override fun onComplete() {}
        })
    }

    /**
     * True only before the first submission. After one call, attemptCount is 1 and this returns
     * false.
     */
    fun canRetry(): Boolean = attemptCount < 1
}
