/*
 * Keeps a booking form draft in LiveData, sends it to the repository, and publishes loading,
 * saved, submitted, error and order-list state for the UI. Views edit the draft through
 * updateDraft and updateLocation. submit then either creates or updates the order and attaches
 * createObserver under the caller's lifecycle owner. For order status and the order list, the view
 * observes the repository LiveData itself, using getStatusObserver and getListObserver. All three
 * observers write to the same loading flag.
 */
package com.garrefen.userprebooking.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import util.PhoneValidator
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.order.FormOrder
import com.garrefen.userprebooking.R
import repository.UserRepository
import resource.Resource
import resource.Status
import core.EmptyResult
import analytics.AnalyticsTracker
import network.ApiCallback
import javax.inject.Inject

class FormViewModel @Inject internal constructor(private val orderRepository: UserRepository) :
    ViewModel() {
    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    private val saved: MutableLiveData<Boolean> = MutableLiveData()
    private val draftOrder: MutableLiveData<FormOrder> = MutableLiveData()
    private val orderList: MutableLiveData<List<FormOrder>> = MutableLiveData()
    private val errors: MutableLiveData<Throwable> = MutableLiveData()

    private val submitted: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * On success, the returned order replaces the draft. If that order carries an id, a later
     * submit takes the update path instead of creating again.
     */
    private val createObserver: Observer<Resource<FormOrder>> = Observer {
        when (it.status) {
            Status.SUCCESS -> {
                loading.value = false
                draftOrder.value = it.data
                saved.value = true
            }
            Status.LOADING -> {
                loading.value = true
            }
            Status.ERROR -> {
                loading.value = false
                errors.value = it.error
            }
            else -> {

            }
        }
    }

    /**
     * Serves order-status requests. Success sets submitted, not saved, so views can tell a status
     * check from a save.
     */
    private val statusObserver: Observer<Resource<EmptyResult>> = Observer {
        when (it.status) {
            Status.SUCCESS -> {
                loading.value = false
                submitted.value = true
            }
            Status.LOADING -> {
                loading.value = true

            }
            Status.ERROR -> {
                loading.value = false
                errors.value = it.error
            }
            else -> {

            }
        }
    }

    /**
     * Edits the existing draft object, or a new FormOrder if there is none. Null arguments are
     * assigned too, so they clear those fields. Reassigning the same object still notifies
     * observers.
     */
    fun updateDraft(note: String?, name: String?, mobile: String?, addressDetail: String?) {
        val order = draftOrder.value ?: FormOrder()
        order.note = note
        order.name = name
        order.mobile = mobile
        order.addressDetail = addressDetail
        draftOrder.value = order
    }

    // The draft order is only republished when isPicking is true.
    fun updateLocation(location: GeoLocation?, address: String?, isPicking: Boolean? = false) {
        // The shared draft object is changed even when isPicking is false. The change is only left
        // unannounced. A null address overwrites the old one, while a null location keeps the
        // stored one.
        val order = draftOrder.value ?: FormOrder()
        order.address = address
        if (location != null) {
            order.setLocation(location)
        }
        if(isPicking == true) {
            draftOrder.value = order
        }
    }

    /**
     * An empty number is not an error and returns null. The invalid check runs first, so a number
     * that fails both checks gets the invalid-mobile message.
     */
    fun validatePhone(context: Context, phoneNumber: String): String? {
        if (phoneNumber.isNotEmpty() && !PhoneValidator.isValidMobile(phoneNumber)) {
            return context.getString(R.string.invalid_mobile_phone)
        }
        if (phoneNumber.isNotEmpty() && PhoneValidator.isOldMobile(phoneNumber)) {
            return context.getString(R.string.invalid_old_mobile_phone)
        }
        return null
    }

    private fun createOrder(order: FormOrder): LiveData<Resource<FormOrder>> {
        return orderRepository.createFormOrder(order)
    }

    fun getOrderStatus(id: String): LiveData<Resource<EmptyResult>> {
        return orderRepository.getOrderStatus(id)
    }

    fun getDraftOrder(): MutableLiveData<FormOrder> {
        return draftOrder
    }

    fun getSaved(): MutableLiveData<Boolean> {
        return saved
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getOrderList(): MutableLiveData<List<FormOrder>> {
        return orderList
    }

    fun getOrders(): LiveData<Resource<List<FormOrder>>> {
        return orderRepository.getFormOrders()
    }

    fun getSubmitted(): MutableLiveData<Boolean> {
        return submitted
    }

    fun getErrors(): MutableLiveData<Throwable> {
        return errors
    }

    fun getStatusObserver(): Observer<Resource<EmptyResult>> {
        return statusObserver
    }

    private fun updateOrder(order: FormOrder): LiveData<Resource<FormOrder>>? {
        // An order without an id cannot be updated. The null result makes submit attach no
        // observer.
        val id = order.id ?: return null
        return orderRepository.updateFormOrder(id, order)
    }

    /**
     * Here an error only clears loading. Nothing is pushed into errors.
     */
    private val listObserver: Observer<Resource<List<FormOrder>>> = Observer {
        when (it.status) {
            Status.SUCCESS -> {
                loading.value = false
                orderList.value = it.data
            }
            Status.LOADING -> {
                loading.value = true
            }
            Status.ERROR -> {
                loading.value = false
            }
            else -> {
            }
        }
    }

    fun getListObserver(): Observer<Resource<List<FormOrder>>> {
        return listObserver
    }

    fun loadServiceProvider() {
        // Only cached data is used: its location is written into the draft and republished through
        // isPicking = true. Success and completion are ignored.
        orderRepository.getServiceProviders(object : ApiCallback<ListOfServiceProvider>() {
            override fun onComplete() {

            }

            override fun onCache(cache: ListOfServiceProvider) {
                super.onCache(cache)
                updateLocation(cache.location, cache.location?.address, true)
            }

            override fun onSuccess(result: ListOfServiceProvider) {

            }
        })
    }

    // Orders that already have an id are updated, others are created.
    fun submit(context: LifecycleOwner) {
        // With no draft, nothing is sent.
        val order = draftOrder.value ?: return
        // A null or empty id counts as a new order. The analytics event is logged when the request
        // is made, whatever its result.
        if (order.id?.isNotEmpty() == true) {
            val liveData = updateOrder(order)
            liveData?.observe(context, createObserver)
            AnalyticsTracker.instance.logEvent("DraftOrder", "main_screen_form_edit_save")
        } else {
            createOrder(order).observe(context, createObserver)
            AnalyticsTracker.instance.logEvent("DraftOrder", "create_form_submit")
        }
    }
}
