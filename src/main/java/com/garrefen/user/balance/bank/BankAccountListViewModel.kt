package com.garrefen.user.balance.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import api.ApiCallback
import com.garrefen.library.model.User
import javax.inject.Inject
import repository.BaseRepository

class BankAccountListViewModel @Inject constructor(private var userRepository: BaseRepository) :
    ViewModel() {
    private var userLiveData: d0_2<User> = d0_2()

    fun getUserLiveData(): d0_2<User> = userLiveData

    fun loadAccounts() {
        // Both the cached and the fetched user go into the same live data, so observers can see
        // two values; a null user is passed on unchanged.
        userRepository.getUser(true, true, object : ApiCallback<User>() {
            override fun onComplete() {}

            override fun onCached(t: User?) {
                userLiveData.m(t)
            }

            override fun onSuccess(t: User?) {
                userLiveData.m(t)
            }
        })
    }
}
