/*
 * Fetches surge prices, alerts and message results from the user repository and turns their
 * Resource states into LiveData for a price-alert screen. Each load method returns repository
 * LiveData that the caller observes with one of the stored observers. Those handlers share one
 * loading flag and one error LiveData across all requests. Each handler publishes data on success
 * and the message on error.
 */
package com.garrefen.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.api.response.SurgePriceResponse
import com.garrefen.library.model.RouteStop
import userdata.UserRepository
import resource.Resource
import resource.ResourceStatus
import javax.inject.Inject
import remote.ViewUtils

class PriceAlertViewModel @Inject constructor(private val userRepository: UserRepository) :
    ViewModel() {

    private val title = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    private val surgePrice = MutableLiveData<SurgePriceResponse>()
    private val messageResult = MutableLiveData<MessageResponse>()
    private val alertResult = MutableLiveData<MessageResponse>()
    private val alert = MutableLiveData<ViewUtils>()
    private val error = MutableLiveData<Throwable?>()

    fun getSurgePrice(): MutableLiveData<SurgePriceResponse> = surgePrice

    fun getLoading(): MutableLiveData<Boolean> = loading

    fun getError(): MutableLiveData<Throwable?> = error

    fun getAlertResult(): MutableLiveData<MessageResponse> = alertResult

    fun getMessageResult(): MutableLiveData<MessageResponse> = messageResult

    fun getTitle(): MutableLiveData<String> = title

    fun getAlert(): MutableLiveData<ViewUtils> = alert

    fun loadSurgePrice(
        serviceId: String,
        lat: Double,
        lon: Double
    ): LiveData<Resource<SurgePriceResponse>> {
        // Both surge lookups return the same response type and are handled by surgePriceObserver,
        // one by coordinates and one by a code that may be null.
        return userRepository.getSurgePriceByLocation(serviceId, lat, lon)
    }

    fun loadSurgePriceByCode(
        serviceId: String,
        code: String?
    ): LiveData<Resource<SurgePriceResponse>> {
        return userRepository.getSurgePriceByCode(serviceId, code)
    }

    fun loadAlerts(): LiveData<Resource<List<ViewUtils>>> {
        return userRepository.getAlerts()
    }

    fun loadAlert(id: String?): LiveData<Resource<ViewUtils>> {
        return userRepository.getAlertById(id)
    }

    fun createRouteAlert(
        serviceId: String,
        totalDistance: Double,
        routeStop: List<RouteStop>,
        pricingType: Boolean
    ): LiveData<Resource<MessageResponse>> {
        // The boolean becomes a string: true sends "short_time" and false sends "long_time".
        return userRepository.createRouteAlert(
            serviceId,
            totalDistance,
            routeStop,
            if (pricingType) "short_time" else "long_time"
        )
    }

    fun sendAlert(message: String?): LiveData<Resource<MessageResponse>> {
        return userRepository.sendMessage(message)
    }

    /**
     * Observers are held in fields so that each getter returns the same instance, which lets a
     * caller remove exactly the observer it added.
     */
    private val surgePriceObserver = Observer<Resource<SurgePriceResponse>> { res ->
        handleSurgePrice(
            res
        )
    }

    fun getSurgePriceObserver(): Observer<Resource<SurgePriceResponse>> = surgePriceObserver

    private val messageObserver = Observer<Resource<MessageResponse>> { res ->
        handleMessage(
            res
        )
    }

    fun getMessageObserver(): Observer<Resource<MessageResponse>> = messageObserver

    private val alertObserver = Observer<Resource<MessageResponse>> { res ->
        handleAlertResult(
            res
        )
    }

    fun getAlertObserver(): Observer<Resource<MessageResponse>> = alertObserver

    private val alertsObserver = Observer<Resource<List<ViewUtils>>> { res ->
        handleAlerts(
            res
        )
    }

    fun getAlertsObserver(): Observer<Resource<List<ViewUtils>>> = alertsObserver

    private fun handleSurgePrice(res: Resource<SurgePriceResponse>) {
        when (res.status) {
            // Because loading is shared, it reflects the last state change from any of the four
            // handlers, not each request separately.
            ResourceStatus.LOADING -> loading.value = true
            ResourceStatus.SUCCESS -> {
                loading.value = false
                surgePrice.value = res.data
            }
            ResourceStatus.ERROR -> {
                loading.value = false
                // On failure error receives the Resource message, and surgePrice keeps its
                // previous value.
                error.value = res.message
            }
        }
    }

    private fun handleMessage(res: Resource<MessageResponse>) {
        when (res.status) {
            ResourceStatus.LOADING -> loading.value = true
            ResourceStatus.SUCCESS -> {
                loading.value = false
                // messageObserver and alertObserver take the same Resource type but publish to
                // different LiveData, so the observer attached to a request decides whether its
                // result reaches messageResult or alertResult.
                messageResult.value = res.data
            }
            ResourceStatus.ERROR -> {
                loading.value = false
                error.value = res.message
            }
        }
    }

    private fun handleAlertResult(res: Resource<MessageResponse>) {
        when (res.status) {
            ResourceStatus.LOADING -> loading.value = true
            ResourceStatus.SUCCESS -> {
                loading.value = false
                alertResult.value = res.data
            }
            ResourceStatus.ERROR -> {
                loading.value = false
                error.value = res.message
            }
        }
    }

    private fun handleAlerts(res: Resource<List<ViewUtils>>) {
        when (res.status) {
            ResourceStatus.LOADING -> loading.value = true
            ResourceStatus.SUCCESS -> {
                loading.value = false
                // Only the first alert of the list is published; an empty or missing list
                // publishes null.
                alert.value = res.data?.getOrNull(0)
            }
            ResourceStatus.ERROR -> {
                loading.value = false
                error.value = res.message
            }
        }
    }
}
