/*
 * Loads the current user through the repository and publishes it to a LiveData. Both the cached
 * copy and the fresh result are set, so one load can deliver two values to observers, the later
 * one replacing the earlier.
 */
package com.garrefen.user.balance.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.ApiCallback
import com.garrefen.library.model.User
import javax.inject.Inject
import repository.BaseRepository

class BankAccountListViewModel @Inject constructor(private var userRepository: BaseRepository) :
    ViewModel() {
    private var userLiveData: MutableLiveData<User> = MutableLiveData()

    fun getUserLiveData(): MutableLiveData<User> = userLiveData

    fun loadAccounts() {
        // Both flags are true here, while BankAccountsViewModel passes false as the first one.
        userRepository.getUser(true, true, object : ApiCallback<User>() {
            override fun onComplete() {}

            override fun onCached(t: User?) {
                userLiveData.setValue(t)
            }

            override fun onSuccess(t: User?) {
                userLiveData.setValue(t)
            }
        })
    }
}
