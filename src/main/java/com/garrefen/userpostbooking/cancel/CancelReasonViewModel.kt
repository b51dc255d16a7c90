/*
 * Fetches cancellation reasons from the repository as LiveData, either as a flat list or grouped
 * for an adapter, and mirrors the request's progress into a shared loading flag. Set the order
 * status and service id before calling either getter, because each call reads them once when it
 * builds its repository request. note and cancelReason are plain holders that nothing here reads.
 */
package com.garrefen.userpostbooking.cancel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.garrefen.library.model.reason.Reason
import repository.BaseRepository
import resource.Status
import javax.inject.Inject

class CancelReasonViewModel @Inject constructor(
    private val userRepository: BaseRepository
) : ViewModel() {
    /**
     * Both getters write this flag, so if both are observed at once, the latest update from either
     * one wins.
     */
    val loading = MutableLiveData<Boolean>()
    var note: String? = null

    private var _orderStatus: String? = null
    fun setOrderStatus(orderStatus: String?) {
        _orderStatus = orderStatus
    }

    private var _serviceId: String? = null
    fun setServiceId(serviceId: String?) {
        _serviceId = serviceId
    }

    /**
     * Each call starts a new repository query. LOADING and ERROR both map to null, so observers
     * see null while waiting and after a failure, and only loading tells the two apart.
     */
    fun getReasons(): LiveData<List<Reason>?> = Transformations.map(userRepository.getCancelReasons(orderStatus = _orderStatus, serviceId = _serviceId)) { resource ->
        when (resource.status) {
            Status.LOADING -> {
                loading.postValue(true)
                null
            }
            Status.SUCCESS -> {
                loading.postValue(false)
                resource.data
            }
            Status.ERROR -> {
                loading.postValue(false)
                null
            }
        }
    }

    /**
     * Uses the same mapping as getReasons, except that SUCCESS data goes through groupReasons; a
     * null data list yields null groups.
     */
    fun getReasonGroups(): LiveData<List<DeliveryReasonAdapter.ReasonGroup>?> = Transformations.map(userRepository.getCancelReasons(orderStatus = _orderStatus, serviceId = _serviceId)) { resource ->
        when (resource.status) {
            Status.LOADING -> {
                loading.postValue(true)
                null
            }
            Status.SUCCESS -> {
                loading.postValue(false)
                groupReasons(resource.data)
            }
            Status.ERROR -> {
                loading.postValue(false)
                null
            }
        }
    }

    // Groups reasons by their English group name, keeping first-seen order.
    private fun groupReasons(list: List<Reason>?): List<DeliveryReasonAdapter.ReasonGroup>? = list?.groupBy { it.groupEn }.let { groupedValue ->
        groupedValue?.entries?.map { entry -> DeliveryReasonAdapter.ReasonGroup.create(entry.value[0], entry.value) }
    }

    var cancelReason: String? = null
}
