package com.garrefen.userprebooking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.api.request.FareAlertBody
import com.garrefen.usercore.api.response.SurgePriceResponse
import f9.ApiRepository
import m7.Resource
import m7.Status
import javax.inject.Inject

/**
 * loadingLiveData and errorLiveData are shared by all four handlers. Whichever request reports
 * last decides the loading value that is shown.
 */
class PriceAlertViewModel @Inject constructor(private val userRepository: ApiRepository) : ViewModel() {


    val loadingLiveData = d0_2<Boolean>()

    val textLiveData = d0_2<String>()



    val surgePriceLiveData = d0_2<SurgePriceResponse>()

    private val surgePriceObserver = Observer<Resource<SurgePriceResponse>> {
        handleSurgePrice(it)
    }

    fun getSurgePriceObserver() = surgePriceObserver

    /**
     * Holds only the first alert returned by loadFareAlerts, not the whole list.
     */
    val fareAlertLiveData = d0_2<FareAlertBody>()

    private val messageObserver = Observer<Resource<MessageResponse>> {
        handleMessage(it)
    }

    fun getMessageObserver() = messageObserver

    /**
     * messageObserver and alertMessageObserver both take MessageResponse but publish to different
     * LiveData, so the results of different calls stay apart.
     */
    private val alertMessageObserver = Observer<Resource<MessageResponse>> {
        handleAlertMessage(it)
    }

    fun getAlertMessageObserver() = alertMessageObserver

    fun loadSurgePrice(serviceId: String, finalPrice: Double, amount: Double): LiveData<Resource<SurgePriceResponse>> {
        return userRepository.getSurgePrice(serviceId, finalPrice, amount)
    }

    fun loadSurgePriceForTime(serviceId: String, time: String?): LiveData<Resource<SurgePriceResponse>> {
        return userRepository.getSurgePriceForTime(serviceId, time)
    }

    val messageResponseLiveData = d0_2<MessageResponse>()


    val alertMessageLiveData = d0_2<MessageResponse>()

    val errorLiveData = d0_2<Throwable>()

    private fun handleSurgePrice(it: Resource<SurgePriceResponse>) {
        when (it.status) {
            Status.LOADING -> {
                loadingLiveData.m(true)
            }
            Status.SUCCESS -> {
                loadingLiveData.m(false)
                surgePriceLiveData.m(it.data)
            }
            Status.ERROR -> {
                loadingLiveData.m(false)
                // it.message is published as the Throwable and may be null.
                errorLiveData.m(it.message)
            }
        }
    }

    private fun handleMessage(it: Resource<MessageResponse>) {
        when (it.status) {
            Status.LOADING -> {
                loadingLiveData.m(true)
            }
            Status.SUCCESS -> {
                loadingLiveData.m(false)
                messageResponseLiveData.m(it.data)
            }
            Status.ERROR -> {
                loadingLiveData.m(false)
                errorLiveData.m(it.message)
            }
        }
    }

    private fun handleAlertMessage(it: Resource<MessageResponse>) {
        when (it.status) {
            Status.LOADING -> {
                loadingLiveData.m(true)
            }
            Status.SUCCESS -> {
                loadingLiveData.m(false)
                alertMessageLiveData.m(it.data)
            }
            Status.ERROR -> {
                loadingLiveData.m(false)
                errorLiveData.m(it.message)
            }
        }
    }


    fun createFareAlert(serviceId: String, finalPrice: Double, routeStop: List<RouteStop>, shortOrLong: Boolean): LiveData<Resource<MessageResponse>>? {
        // true sends "short_time" and false sends "long_time". No other value is possible.
        return userRepository.createFareAlert(serviceId, finalPrice, routeStop, if (shortOrLong) "short_time" else "long_time")
    }

    fun cancelFareAlert(fareAlertId: String?): LiveData<Resource<MessageResponse>> {
        return userRepository.cancelFareAlert(fareAlertId)
    }

    fun loadFareAlerts(): LiveData<Resource<List<FareAlertBody>>> {
        return userRepository.getFareAlerts()
    }

    fun loadFareAlert(fareAlertId: String?): LiveData<Resource<FareAlertBody>> {
        return userRepository.getFareAlert(fareAlertId)
    }


    private val fareAlertsObserver = Observer<Resource<List<FareAlertBody>>> {
        handleFareAlerts(it)
    }

    fun getFareAlertsObserver() = fareAlertsObserver

    private fun handleFareAlerts(it: Resource<List<FareAlertBody>>) {
        when (it.status) {
            Status.LOADING -> {
                loadingLiveData.m(true)
            }
            Status.SUCCESS -> {
                loadingLiveData.m(false)
                val list = it.data
                // A null or empty list yields null here rather than an error.
                fareAlertLiveData.m(list?.getOrNull(0))
            }
            Status.ERROR -> {
                loadingLiveData.m(false)
                errorLiveData.m(it.message)
            }
        }
    }

}
