/*
 * Splits the repository's vehicle types into two lists by code and reports loading state alongside
 * them. Each observeAlternatives call maps the repository LiveData, emitting null while loading or
 * after an error and a pair of lists on success, while loading is updated through postValue.
 */
package com.garrefen.userprebooking.truck.v2.fragments.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.garrefen.library.model.supplier.VehicleTypeInfo
import app.repository.UserRepository
import javax.inject.Inject
import livedata.repository.Status

class AlternativeVehiclesViewModel @Inject constructor(private val userOderRepository: UserRepository) :
    ViewModel() {
    private val loading = MutableLiveData<Boolean>()

    fun observeAlternatives(
        default: List<String>,
        alternative: List<String>
    ): LiveData<Pair<List<VehicleTypeInfo>, List<VehicleTypeInfo>>?> {
        // Transformations.map runs this only while the returned LiveData has an active observer,
        // so loading changes only while someone observes it.
        return Transformations.map(userOderRepository.vehicleTypes()) {
            var result: Pair<List<VehicleTypeInfo>, List<VehicleTypeInfo>>? = null
            when (it.status) {
                Status.LOADING -> loading.postValue(true)
                Status.SUCCESS -> {
                    loading.postValue(false)
                    // Both lists keep the repository's order, and a code may land in both.
                    // Example: default ["A"], alternative ["B","A"], data codes A, B, C give ([A],
                    // [A, B]); null data gives two empty lists.
                    result = Pair(
                        it.data?.filter { default.contains(it.code) } ?: listOf(),
                        it.data?.filter { alternative.contains(it.code) } ?: listOf()
                    )
                }
                Status.ERROR -> {
                    loading.postValue(false)
                }
            }
            result
        }
    }

    fun getLoading() = loading
}
