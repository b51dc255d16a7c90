/*
 * Loads payment methods by type and caches each successful result under the type reported in the
 * response. setPaymentType drives paymentMethods through switchMap, and a forever observer
 * attached in init stores the list in paymentsByType and updates selectedType. That observer is
 * removed in onCleared. The remaining methods call the repository directly, and getOrderPayment
 * looks up the cached "order" payment whose refId matches.
 */
package com.garrefen.usercore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.api.response.CardConnectUrl
import f9.PaymentRepository
import javax.inject.Inject
import m7.Resource
import m7.Status

class OrderPaymentViewModel @Inject constructor(
    val userRepository: PaymentRepository
) : ViewModel() {

    private val paymentType = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Cleared by connectCard; while it is null or empty, getOrderPayment returns null.
     */
    var refId: String? = null

    private val paymentsByType = HashMap<String?, List<Payment>?>()

    val selectedType = MutableLiveData<String>()

    /**
     * Issues a new repository query each time paymentType gets a value.
     */
    val paymentMethods = Transformations.switchMap(paymentType) {
        userRepository.getPaymentMethodsByUserProfile(it)
    }

    fun getPaymentsByType(type: String) = paymentsByType[type]


    private val paymentMethodsObserver = Observer<Resource<DataResponse<List<Payment>>>> {
        if (it.status == Status.SUCCESS) {
            // The cache key comes from the response, not the requested type; non-success statuses
            // are ignored.
            paymentsByType[it.data?.type] = it.data?.data
            selectedType.value = it.data?.type
        }
    }

    init {
        // observeForever keeps the chain active with no lifecycle owner, which is why onCleared
        // must remove it.
        paymentMethods.observeForever(paymentMethodsObserver)
    }


    fun setPaymentType(type: String) {
        paymentType.value = type
    }

    /**
     * Returns fresh repository data without touching paymentsByType or selectedType.
     */
    fun loadPaymentMethods(type: String) : LiveData<Resource<DataResponse<List<Payment>>>> {
        return userRepository.getPaymentMethodsByUserProfile(type)
    }

    fun setDefaultMethod(methodId: String): LiveData<Resource<Unit>> {
        return userRepository.setDefaultPaymentMethod(methodId)
    }

    fun updatePaymentMethod(methodId: String, active: Boolean): LiveData<Resource<Unit>> {
        return userRepository.updatePaymentMethod(methodId, active)
    }

    fun connectCard(cardType: String): LiveData<Resource<CardConnectUrl>> {
        refId = null
        return userRepository.getCardConnectUrl(cardType)
    }

    override fun onCleared() {
        super.onCleared()
        paymentMethods.removeObserver(paymentMethodsObserver)
    }

    fun getOrderPayment(): Payment? {
        // For example, with refId "A" this returns the first cached order payment whose
        // extraData.refId is "A".
        return if (refId.isNullOrEmpty()) null else getPaymentsByType("order")?.firstOrNull {
            it.extraData?.refId == refId
        }
    }

    companion object
}
