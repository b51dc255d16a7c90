/*
 * Holds a user LiveData that loadUser fills from the repository's refreshUser call. Only onSuccess
 * posts a value, so observers see nothing until the request succeeds; onRequest does nothing and
 * no other callback is overridden.
 */
package com.garrefen.user.balance.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrefen.library.model.User
import javax.inject.Inject
import app.repository.UserRepository
import app.task.RequestCallback

class BankRefreshViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {
    val user: MutableLiveData<User> = MutableLiveData()

    fun loadUser() {
        userRepository.refreshUser(false, true, object : RequestCallback<User>() {
            override fun onRequest() {}

            override fun onSuccess(user: User) {
                // The qualified this is needed because, inside the anonymous callback, the plain
                // name user refers to the parameter.
                this@BankRefreshViewModel.user.value = user
            }

        })
    }
}
