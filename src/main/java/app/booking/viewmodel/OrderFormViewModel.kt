/*
 * Holds a draft FormOrder that the form edits in place and then submits through
 * UserOrderRepository. updateDetails, updateAddress and fillCurrentAddress change the current
 * draftOrder value, or a new FormOrder when there is none; submitOrder sends the draft as a create
 * or an update and observes the result itself. Other loads return repository LiveData for the
 * caller to observe with orderListResultObs or orderDetailResultObs. The private observers map
 * each Resource status onto the shared loading flag, the data fields and error.
 */
package app.booking.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.analytics.EventTracker
import app.api.LocationRepository
import app.repository.UserOrderRepository
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.order.FormOrder
import com.garrefen.userprebooking.R
import livedata.repository.Resource
import livedata.repository.Status
import javax.inject.Inject
import app.util.NumberFormatter

class OrderFormViewModel @Inject constructor(
    private val orderRepository: UserOrderRepository,
    private val locationRepository: LocationRepository,
    private val eventTracker: EventTracker
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val orderSaved = MutableLiveData<Boolean>()
    val draftOrder = MutableLiveData<FormOrder>()
    val orderList = MutableLiveData<List<FormOrder>>()
    val error = MutableLiveData<Throwable>()
    /**
     * Set true only by orderDetailResult on success; read through getSubmittedState.
     */
    private val submitted = MutableLiveData<Boolean>()

    private val submitResult = Observer<Resource<FormOrder>> {
        when (it.status) {
            Status.LOADING -> loading.postValue(true)
            // The saved order, as returned by the repository, replaces the draft before orderSaved
            // is set true.
            Status.SUCCESS -> {
                loading.postValue(false)
                draftOrder.postValue(it.data)
                orderSaved.postValue(true)
            }
            Status.ERROR -> {
                loading.postValue(false)
                error.postValue(it.message)
            }
        }
    }

    private val orderListResult = Observer<Resource<List<FormOrder>>> {
        when (it.status) {
            Status.LOADING -> loading.postValue(true)
            Status.SUCCESS -> {
                loading.postValue(false)
                orderList.postValue(it.data)
            }
            // A failed list load only clears loading; nothing is posted to error or orderList.
            Status.ERROR -> {
                loading.postValue(false)
            }
        }
    }

    private val orderDetailResult = Observer<Resource<Unit>> {
        when (it.status) {
            Status.LOADING -> loading.postValue(true)
            Status.SUCCESS -> {
                loading.postValue(false)
                submitted.postValue(true)
            }
            Status.ERROR -> {
                loading.postValue(false)
                error.postValue(it.message)
            }
        }
    }

    private fun createOrder(formOrder: FormOrder): LiveData<Resource<FormOrder>> {
        return orderRepository.createFormOrder(formOrder)
    }

    /**
     * Returns null when the order has no id, so no request is made.
     */
    private fun updateOrder(formOrder: FormOrder): LiveData<Resource<FormOrder>>? {
        return formOrder.id?.let {
            orderRepository.updateFormOrder(it, formOrder)
        }
    }

    /**
     * Does nothing when there is no draft. The result is observed with context as lifecycle owner,
     * so delivery follows that owner's lifecycle.
     */
    fun submitOrder(context: LifecycleOwner) {
        draftOrder.value?.let {
            // A null or empty id means a new order: id "" goes to createOrder, while id "A1" goes
            // to updateFormOrder("A1", order).
            if (it.id.isNullOrEmpty() || it.id!!.isEmpty()) {
                createOrder(it).observe(context, submitResult)
                // The event is tracked when the request starts, not when it succeeds.
                eventTracker.trackEvent(category = "DraftOrder", action = "create_form_submit")

            } else {
                updateOrder(it)?.observe(context, submitResult)
                eventTracker.trackEvent(
                    category = "DraftOrder",
                    action = "main_screen_form_edit_save"
                )
            }
        }
    }

    fun deleteFormOrder(id: String): LiveData<Resource<Unit>> {
        return orderRepository.deleteFormOrder(id)
    }

    fun getSubmittedState(): MutableLiveData<Boolean> {
        return submitted
    }

    fun loadOrders(): LiveData<Resource<List<FormOrder>>> {
        return orderRepository.getFormOrders()
    }

    val orderListResultObs: Observer<Resource<List<FormOrder>>>
        get() {
            return orderListResult
        }

    val orderDetailResultObs: Observer<Resource<Unit>>
        get() {
            return orderDetailResult
        }

    fun fillCurrentAddress() {
        // If no address is saved, both arguments are null, so the draft's address is cleared, its
        // location kept, and the draft still posted.
        val address = locationRepository.getSavedAddress()
        updateAddress(address?.geoLocation, address?.formattedAddress, true)
    }

    fun updateDetails(note: String?, name: String?, phone: String?, addressDetail: String?) {
        // Mutates the existing draft object in place, so anyone holding draftOrder.value sees the
        // new fields before the post arrives.
        val order = draftOrder.value ?: FormOrder()
        order.note = note
        order.name = name
        order.mobile = phone
        order.addressDetail = addressDetail
        draftOrder.postValue(order)
    }

    fun updateAddress(location: GeoLocation?, address: String?, isUpdateUI: Boolean? = false) {
        val order = draftOrder.value ?: FormOrder()
        // Address is always overwritten, even with null; location changes only when one is given.
        order.address = address

        location?.let {
            order.setLocation(it)
        }
        // With the default false nothing is posted: an existing draft still changes because it is
        // the same object, but a draft created here is not stored when draftOrder was null.
        if (isUpdateUI == true) {
            draftOrder.postValue(order)
        }
    }

    fun validatePhone(context: Context, phoneNumber: String): String? {
        // Order matters: an empty number returns null, one failing isVnMobile returns
        // invalid_mobile_phone, and only a number that passes it but isOldVnNumber returns
        // invalid_old_mobile_phone; null means valid.
        return when {
            phoneNumber.isNotEmpty() && !NumberFormatter.instance.isVnMobile(phoneNumber) ->
                context.getString(R.string.invalid_mobile_phone)
            phoneNumber.isNotEmpty() && NumberFormatter.instance.isOldVnNumber(phoneNumber) -> {
                context.getString(R.string.invalid_old_mobile_phone)
            }
            else -> null
        }
    }
}
