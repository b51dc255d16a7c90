/*
 * Loads the current user through the repository and publishes it to a LiveData. Only the success
 * result is forwarded, because onCached is not overridden here.
 */
package com.garrefen.user.balance.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.ApiCallback
import com.garrefen.library.model.User
import javax.inject.Inject
import repository.BaseRepository

class BankAccountsViewModel @Inject constructor(private var userRepository: BaseRepository) :
    ViewModel() {
    private var userLiveData: MutableLiveData<User> = MutableLiveData()

    fun getUserLiveData(): MutableLiveData<User> = userLiveData

    fun loadAccounts() {
        // The first flag is false here, unlike the true passed by BankAccountListViewModel.
        userRepository.getUser(false, true, object : ApiCallback<User>() {
            override fun onComplete() {}

            override fun onSuccess(t: User?) {
                userLiveData.setValue(t)
            }
        })
    }

}
