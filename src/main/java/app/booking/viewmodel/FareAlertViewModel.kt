/*
 * Connects fare-alert and surge-price requests to UserRepository: each load, create or cancel
 * method returns the repository's LiveData of Resource unchanged, and the caller observes it with
 * one of the exposed Observer properties. Those observers turn each Resource status into updates
 * on the public LiveData fields: LOADING sets loading to true, SUCCESS clears it and posts the
 * data, ERROR clears it and posts the message to error. All observers share the same loading and
 * error fields, so whichever request posts last decides their value. Values go through postValue,
 * so the observers may run on any thread.
 */
package app.booking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.repository.UserRepository
import com.garrefen.library.api.response.MessageResponse
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.api.request.FareAlertBody
import com.garrefen.usercore.api.response.SurgePriceResponse
import livedata.repository.Resource
import livedata.repository.Status
import javax.inject.Inject

class FareAlertViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Shared busy flag: every observer below sets it true on LOADING and false on SUCCESS or
     * ERROR.
     */
    val loading = MutableLiveData<Boolean>()
    val promoCode = MutableLiveData<String>()
    val surgePrice = MutableLiveData<SurgePriceResponse>()
    val fareAlert = MutableLiveData<FareAlertBody>()
    val codeVerification = MutableLiveData<MessageResponse>()
    val alertMessage = MutableLiveData<MessageResponse>()

    /**
     * Receives the failure from any of the four observers; the latest failing request overwrites
     * an earlier one.
     */
    val error = MutableLiveData<Throwable>()

    private val surgePriceResult = Observer<Resource<SurgePriceResponse>> {
        when (it.status) {
            Status.LOADING -> loading.postValue(true)
            Status.SUCCESS -> {
                loading.postValue(false)
                surgePrice.postValue(it.data)
            }
            Status.ERROR -> {
                loading.postValue(false)
                error.postValue(it.message)
            }
        }
    }

    private val codeVerificationResult = Observer<Resource<MessageResponse>> {
        when (it.status) {
            Status.LOADING -> loading.postValue(true)
            Status.SUCCESS -> {
                loading.postValue(false)
                codeVerification.postValue(it.data)
            }
            Status.ERROR -> {
                loading.postValue(false)
                error.postValue(it.message)
            }
        }
    }

    private val alertMessageResult = Observer<Resource<MessageResponse>> {
        when (it.status) {
            Status.LOADING -> loading.postValue(true)
            Status.SUCCESS -> {
                loading.postValue(false)
                alertMessage.postValue(it.data)
            }
            Status.ERROR -> {
                loading.postValue(false)
                error.postValue(it.message)
            }
        }
    }

    /**
     * Keeps only the first alert of the list: a null or empty list posts null to fareAlert, and a
     * list of three posts only its element at index 0.
     */
    private val fareAlertListResult = Observer<Resource<List<FareAlertBody>>> {
        when (it.status) {
            Status.LOADING -> loading.postValue(true)
            Status.SUCCESS -> {
                loading.postValue(false)
                fareAlert.postValue(it.data?.getOrNull(0))
            }
            Status.ERROR -> {
                loading.postValue(false)
                error.postValue(it.message)
            }
        }
    }

    /**
     * Its type matches the LiveData from loadFareAlerts; the getter returns the same Observer
     * instance on every read.
     */
    val fareAlertListResultObs: Observer<Resource<List<FareAlertBody>>>
        get() {
            return fareAlertListResult
        }

    /**
     * Cancels the fare alert [code].
     */
    fun cancelFareAlert(code: String?): LiveData<Resource<MessageResponse>> {
        // Returns the repository LiveData directly; nothing reaches this ViewModel's fields unless
        // the caller observes it with a matching observer such as codeVerificationResultObs or
        // alertMessageResultObs.
        return userRepository.cancelFareAlert(code)
    }

    val codeVerificationResultObs: Observer<Resource<MessageResponse>>
        get() {
            return codeVerificationResult
        }

    fun loadFareAlerts(): LiveData<Resource<List<FareAlertBody>>> {
        return userRepository.getFareAlerts()
    }

    fun loadFareAlert(code: String?): LiveData<Resource<FareAlertBody>> {
        return userRepository.getFareAlert(code)
    }
    fun loadSurgePriceByLocation(
        serviceId: String,
        lat: Double,
        lng: Double
    ): LiveData<Resource<SurgePriceResponse>> {
        return userRepository.getSurgePrice(serviceId, lat, lng)
    }
    fun loadSurgePriceByDistrict(
        serviceId: String,
        district: String?
    ): LiveData<Resource<SurgePriceResponse>> {
        return userRepository.getSurgePriceByLocation(serviceId, district)
    }

    val surgePriceResultObs: Observer<Resource<SurgePriceResponse>>
        get() {
            return surgePriceResult
        }

    fun createFareAlert(
        serviceId: String,
        distance: Double,
        routeStop: List<RouteStop>,
        isShortAlert: Boolean
    ): LiveData<Resource<MessageResponse>> {
        // The alert kind is sent as a string: isShortAlert true gives "short_time", false gives
        // "long_time"; distance and route stops are passed as given.
        return userRepository.addRouteStops(
            serviceId,
            distance,
            routeStop,
            if (isShortAlert) "short_time" else "long_time"
        )
    }

    /**
     * Its type matches the results of createFareAlert and cancelFareAlert; on success it posts to
     * alertMessage rather than codeVerification.
     */
    val alertMessageResultObs: Observer<Resource<MessageResponse>>
        get() = alertMessageResult

}
