/*
 * Keeps one FormOrder being edited in currentOrder and saves it through the order repository,
 * alongside listing and deleting orders. Screens fill the form with updateDetails and
 * updateAddress, or with loadServiceProvider's cached location. They then call submitOrder, which
 * picks update or create by the form's id and observes the result with orderObserver. The private
 * handlers turn Resource states into the shared loading flag, result LiveData and an error
 * Throwable.
 */
package com.garrefen.user.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.ListOfServiceProvider
import com.garrefen.library.model.order.FormOrder
import com.garrefen.user.R
import resource.Resource
import resource.ResourceStatus
import javax.inject.Inject
import analytics.Analytics
import orderdata.OrderRepository
import callback.RequestCallback
import utils.NumberFormatUtils

class FormViewModel @Inject constructor(
    private val orderRepository: OrderRepository
) : ViewModel() {

    private val currentOrder = MutableLiveData<FormOrder>()
    private val loading = MutableLiveData<Boolean>()
    private val orders = MutableLiveData<List<FormOrder>>()
    private val saveSuccess = MutableLiveData<Boolean>()
    private val updateSuccess = MutableLiveData<Boolean>()
    private val error = MutableLiveData<Throwable?>()

    fun getCurrentOrder(): MutableLiveData<FormOrder> = currentOrder

    fun getLoading(): MutableLiveData<Boolean> = loading

    fun getOrders(): MutableLiveData<List<FormOrder>> = orders

    fun getSaveSuccess(): MutableLiveData<Boolean> = saveSuccess

    fun getUpdateSuccess(): MutableLiveData<Boolean> = updateSuccess

    fun getError(): MutableLiveData<Throwable?> = error

    fun loadOrders(): LiveData<Resource<List<FormOrder>>> {
        return orderRepository.getOrders()
    }

    private val ordersObserver = Observer<Resource<List<FormOrder>>> { res -> handleOrdersList(res) }

    fun getOrdersObserver(): Observer<Resource<List<FormOrder>>> = ordersObserver

    fun deleteOrder(id: String): LiveData<Resource<Unit>> {
        return orderRepository.deleteOrder(id)
    }

    /**
     * Private, so new orders reach the repository only through submitOrder.
     */
    private fun createOrder(order: FormOrder): LiveData<Resource<FormOrder>> {
        return orderRepository.createOrder(order)
    }

    private val orderObserver = Observer<Resource<FormOrder>> { res -> handleOrderSaved(res) }

    fun getOrderObserver(): Observer<Resource<FormOrder>> = orderObserver

    private val updateObserver = Observer<Resource<Unit>> { res -> handleUpdate(res) }

    fun getUpdateObserver(): Observer<Resource<Unit>> = updateObserver

    private fun updateOrder(order: FormOrder): LiveData<Resource<FormOrder>>? {
        // Returns null instead of calling the repository when the order has no id.
        val id = order.id ?: return null
        return orderRepository.updateOrder(id, order)
    }

    /**
     * Does nothing if no form is held. The observation is bound to the given owner's lifecycle,
     * and the analytics event is logged as soon as the request starts, whatever its outcome.
     */
    fun submitOrder(context: LifecycleOwner) {
        val form = currentOrder.value ?: return
        // A non-empty id makes the form an update, and a null or empty id creates a new order;
        // both paths report through orderObserver.
        if (form.id.isNullOrEmpty().not()) {
            updateOrder(form)?.observe(context, orderObserver)
            Analytics.logEvent(
                "DraftOrder",
                "main_screen_form_edit_save"
            )
        } else {
            createOrder(form).observe(context, orderObserver)
            Analytics.logEvent(
                "DraftOrder",
                "create_form_submit"
            )
        }
    }

    fun loadServiceProvider() {
        orderRepository.getServiceProviders(object : RequestCallback<ListOfServiceProvider>() {
            // Only the cached result is applied: its location and that location's address are
            // written into the form and posted, while onSuccess and onComplete leave the form
            // unchanged.
            override fun onCache(cache: ListOfServiceProvider) {
                super.onCache(cache)
                updateAddress(cache.location, cache.location?.address, true)
            }

            override fun onComplete() {}

            override fun onSuccess(result: ListOfServiceProvider) {}
        })
    }

    fun updateDetails(note: String?, name: String?, phone: String?, detail: String?) {
        // Edits the held order in place, or starts a new FormOrder if none is held, then re-posts
        // it so observers see the change.
        val order = currentOrder.value ?: FormOrder()
        order.note = note
        order.name = name
        order.mobile = phone
        order.addressDetail = detail
        currentOrder.value = order
    }

    fun updateAddress(location: GeoLocation?, address: String?, post: Boolean? = false) {
        val order = currentOrder.value ?: FormOrder()
        order.address = address
        location?.let { order.location = it }
        // When post is not true, the fields still change on the held order but no observer is
        // notified; if no order was held, the new FormOrder is dropped.
        if (post == true) {
            currentOrder.value = order
        }
    }

    private fun handleOrdersList(res: Resource<List<FormOrder>>) {
        when (res.status) {
            ResourceStatus.LOADING -> loading.value = true
            ResourceStatus.SUCCESS -> {
                loading.value = false
                orders.value = res.data
            }
            // A failed list load only clears loading; nothing is published to error.
            ResourceStatus.ERROR -> loading.value = false
        }
    }

    private fun handleUpdate(res: Resource<Unit>) {
        when (res.status) {
            ResourceStatus.LOADING -> loading.value = true
            ResourceStatus.SUCCESS -> {
                loading.value = false
                updateSuccess.value = true
            }
            ResourceStatus.ERROR -> {
                loading.value = false
                error.value = Throwable(res.message)
            }
        }
    }

    private fun handleOrderSaved(res: Resource<FormOrder>) {
        when (res.status) {
            ResourceStatus.LOADING -> loading.value = true
            ResourceStatus.SUCCESS -> {
                loading.value = false
                // The saved order from the response replaces the form before saveSuccess fires, so
                // observers of saveSuccess read the saved version.
                currentOrder.value = res.data
                saveSuccess.value = true
            }
            ResourceStatus.ERROR -> {
                loading.value = false
                error.value = Throwable(res.message)
            }
        }
    }

    fun validatePhone(context: Context, phoneNumber: String): String? {
        // An empty number passes with null. Otherwise the validity check runs before the blocked
        // check, and the message of the first failing check is returned.
        if (phoneNumber.isNotEmpty() && NumberFormatUtils.isValidPhone(phoneNumber).not()) {
            return context.getString(R.string.invalid_mobile)
        }
        if (phoneNumber.isNotEmpty() && NumberFormatUtils.isBlockedPhone(phoneNumber)) {
            return context.getString(R.string.phone_is_blocked)
        }
        return null
    }
}
