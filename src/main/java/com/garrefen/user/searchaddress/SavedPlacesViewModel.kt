/*
 * Fetches the saved places through the user repository and publishes them as LiveData. A null
 * response and an error both become an empty list, so an observer always gets a list and never has
 * to handle null.
 */
package com.garrefen.user.searchaddress

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callback.ApiCallback
import com.garrefen.library.model.SavePlace
import javax.inject.Inject
import repository.UserRepository

class SavedPlacesViewModel @Inject constructor(private val userRepository: UserRepository) :
    ViewModel() {

    val savedPlaces = MutableLiveData<List<SavePlace>>()

    fun loadSavedPlaces() {
        // The result is written only from the callbacks, so savedPlaces keeps its previous value
        // until the repository answers.
        userRepository.getSavedPlaces(object : ApiCallback<List<SavePlace?>?>() {
            override fun onComplete() {}

            override fun onSuccess(response: List<SavePlace?>?) {
                if (response != null) {
                    savedPlaces.value = response as List<SavePlace>
                } else {
                    savedPlaces.value = ArrayList()
                }
            }

            override fun onError(e: Throwable): Boolean {
                savedPlaces.value = ArrayList()
                // The base error handling still runs after the empty list is published, and its
                // return value is passed on unchanged.
                return super.onError(e)
            }


        })
    }
}
