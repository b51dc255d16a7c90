/*
 * Fetches saved places through the user repository and publishes them on the savedPlaces LiveData.
 * Both a null result and an error publish an empty list, so observers receive a list after every
 * load.
 */
package com.garrefen.user.searchaddress

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.UserRepository
import app.task.RequestCallback
import com.garrefen.library.model.SavePlace
import javax.inject.Inject

class SearchAddressViewModel @Inject constructor(private val userRepository: UserRepository) :
    ViewModel() {

    val savedPlaces = MutableLiveData<List<SavePlace>>()

    fun loadSavedPlaces() {
        userRepository.getSavedPlaces(object : RequestCallback<List<SavePlace>?>() {
            override fun onRequest() {}
            override fun onSuccess(result: List<SavePlace>?) {
                if (result != null)
                    savedPlaces.value = result
                else {
                    savedPlaces.value = ArrayList()
                }
            }

            override fun onError(error: Throwable): Boolean {
                savedPlaces.value = ArrayList()
                // The empty list goes out first, and then the base handler's return value is
                // passed back to the caller.
                return super.onError(error)
            }
        })
    }


}
