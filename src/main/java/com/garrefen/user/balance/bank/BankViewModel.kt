/*
 * Exposes the current user as LiveData to BankAccountFragment, which calls refresh once per
 * created view. Both onCacheLoaded and onSuccess write into the same LiveData, so an observer may
 * get a cached user first and then the fresh one, and rebinds each time.
 */
package com.garrefen.user.balance.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrefen.library.model.User
import javax.inject.Inject
import app.repository.UserRepository
import app.task.RequestCallback

class BankViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {

    val user: MutableLiveData<User> = MutableLiveData()

    fun refresh() {
        userRepository.refreshUser(true, true, object : RequestCallback<User>() {
            override fun onRequest() {}

            override fun onSuccess(user: User) {
                this@BankViewModel.user.value = user
            }

            override fun onCacheLoaded(user: User) {
                // Setting value requires the main thread, so this relies on the repository calling
                // back there.
                this@BankViewModel.user.value = user
            }
        })
    }

}
