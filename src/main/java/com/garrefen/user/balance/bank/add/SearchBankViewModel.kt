/*
 * Fetches the bank list through the repository and exposes it as LiveData for a bank picker.
 * Cached and fresh lists are both published, so observers may receive the list twice in one
 * search.
 */
package com.garrefen.user.balance.bank.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.ApiCallback
import com.garrefen.library.model.bank.Bank
import javax.inject.Inject
import repository.BaseRepository

class SearchBankViewModel @Inject constructor(private val baseRepository: BaseRepository) :
    ViewModel() {

    private val banksLiveData: MutableLiveData<List<Bank>> = MutableLiveData()

    fun getBanksLiveData(): MutableLiveData<List<Bank>> = banksLiveData

    fun searchBanks() {
        baseRepository.getBanks(2131886101, object : ApiCallback<List<Bank>>() {
            override fun onSuccess(t: List<Bank>?) {
                banksLiveData.setValue(t)
            }

            // The cached list is set first when it exists; a later onSuccess overwrites it with
            // the fresh list.
            override fun onCached(t: List<Bank>?) {
                banksLiveData.setValue(t)
            }

            // Prints the trace and then returns whatever the base callback's handling returns.
            // banksLiveData keeps its previous value on error.
            override fun onError(error: Throwable): Boolean {
                error.printStackTrace()
                return super.onError(error)
            }

            override fun onComplete() {}
        })
    }
}
