/*
 * Loads the bank list through UserRepository from the raw resource banks_min and publishes it in
 * banks, which receives the cached copy and the fresh result whenever the repository delivers
 * each. LiveData.setValue must run on the main thread, so these callbacks are expected there; an
 * error leaves banks unchanged.
 */
package com.garrefen.user.balance.bank.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.UserRepository
import app.task.RequestCallback
import com.garrefen.library.model.bank.Bank
import com.garrefen.user.R
import javax.inject.Inject

class BankListViewModel @Inject constructor(private val baseRepository: UserRepository) : ViewModel() {

    val banks = MutableLiveData<List<Bank>>()

    fun loadBanks() {
        baseRepository.loadBanks(R.raw.banks_min, object : RequestCallback<List<Bank>>() {
            override fun onRequest() {
            }

            override fun onSuccess(result: List<Bank>) {
                banks.value = result
            }

            override fun onCacheLoaded(cache: List<Bank>) {
                banks.value = cache
            }

            override fun onError(error: Throwable): Boolean {
                error.printStackTrace()
                return super.onError(error)
            }
        })
    }
}
