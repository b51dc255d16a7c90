/*
 * Backs a price-alert screen: each load, create or cancel method returns a repository LiveData,
 * which the caller can observe with one of the observer getters. The four private handlers share
 * one pattern. They set loadingLiveData to true on LOADING and to false otherwise, send failures
 * to the shared errorLiveData and put success data in a LiveData of their own. Surge-price results
 * go to surgePriceLiveData, and the two MessageResponse observers write to messageResponseLiveData
 * and alertMessageLiveData respectively. The fare-alert list handler keeps only the first entry.
 */
package com.garrefen.userprebooking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.api.request.FareAlertBody
import com.garrefen.usercore.api.response.SurgePriceResponse
import f9.ApiRepository
import livedata.repository.Resource
import livedata.repository.Status
import javax.inject.Inject

class PriceAlertViewModel @Inject constructor(private val userRepository: ApiRepository) : ViewModel() {


    /**
     * One flag is shared by every handler, so it shows the last status change among all observed
     * requests rather than the state of any single request.
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    val textLiveData = MutableLiveData<String>()



    val surgePriceLiveData = MutableLiveData<SurgePriceResponse>()

    /**
     * Observers are stored in fields so each getter returns the same instance, letting the caller
     * remove it later.
     */
    private val surgePriceObserver = Observer<Resource<SurgePriceResponse>> {
        handleSurgePrice(it)
    }

    fun getSurgePriceObserver() = surgePriceObserver

    val fareAlertLiveData = MutableLiveData<FareAlertBody>()

    private val messageObserver = Observer<Resource<MessageResponse>> {
        handleMessage(it)
    }

    fun getMessageObserver() = messageObserver

    private val alertMessageObserver = Observer<Resource<MessageResponse>> {
        handleAlertMessage(it)
    }

    fun getAlertMessageObserver() = alertMessageObserver

    /**
     * finalPrice and amount are passed through unchanged; the result reaches surgePriceLiveData
     * only once it is observed with getSurgePriceObserver.
     */
    fun loadSurgePrice(serviceId: String, finalPrice: Double, amount: Double): LiveData<Resource<SurgePriceResponse>> {
        return userRepository.getSurgePrice(serviceId, finalPrice, amount)
    }

    fun loadSurgePriceForTime(serviceId: String, time: String?): LiveData<Resource<SurgePriceResponse>> {
        return userRepository.getSurgePriceForTime(serviceId, time)
    }

    val messageResponseLiveData = MutableLiveData<MessageResponse>()


    val alertMessageLiveData = MutableLiveData<MessageResponse>()

    /**
     * Holds the Resource's message field, which carries a Throwable in every handler here.
     */
    val errorLiveData = MutableLiveData<Throwable>()

    private fun handleSurgePrice(it: Resource<SurgePriceResponse>) {
        when (it.status) {
            Status.LOADING -> {
                loadingLiveData.setValue(true)
            }
            Status.SUCCESS -> {
                loadingLiveData.setValue(false)
                surgePriceLiveData.setValue(it.data)
            }
            Status.ERROR -> {
                loadingLiveData.setValue(false)
                errorLiveData.setValue(it.message)
            }
        }
    }

    private fun handleMessage(it: Resource<MessageResponse>) {
        when (it.status) {
            Status.LOADING -> {
                loadingLiveData.setValue(true)
            }
            Status.SUCCESS -> {
                loadingLiveData.setValue(false)
                messageResponseLiveData.setValue(it.data)
            }
            Status.ERROR -> {
                loadingLiveData.setValue(false)
                errorLiveData.setValue(it.message)
            }
        }
    }

    /**
     * Identical to handleMessage except that success writes alertMessageLiveData, so the observer
     * a request is given decides which LiveData the screen sees.
     */
    private fun handleAlertMessage(it: Resource<MessageResponse>) {
        when (it.status) {
            Status.LOADING -> {
                loadingLiveData.setValue(true)
            }
            Status.SUCCESS -> {
                loadingLiveData.setValue(false)
                alertMessageLiveData.setValue(it.data)
            }
            Status.ERROR -> {
                loadingLiveData.setValue(false)
                errorLiveData.setValue(it.message)
            }
        }
    }


    /**
     * shortOrLong picks the alert type string: true sends "short_time" and false sends
     * "long_time".
     */
    fun createFareAlert(serviceId: String, finalPrice: Double, routeStop: List<RouteStop>, shortOrLong: Boolean): LiveData<Resource<MessageResponse>>? {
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
                loadingLiveData.setValue(true)
            }
            Status.SUCCESS -> {
                loadingLiveData.setValue(false)
                val list = it.data
                // getOrNull(0) turns null data or an empty list into a null value; with three
                // alerts, only the first is published.
                fareAlertLiveData.setValue(list?.getOrNull(0))
            }
            Status.ERROR -> {
                loadingLiveData.setValue(false)
                errorLiveData.setValue(it.message)
            }
        }
    }

}
