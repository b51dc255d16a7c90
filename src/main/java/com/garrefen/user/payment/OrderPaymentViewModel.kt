/*
 * Keeps payment methods from the repository, grouped by payment type. Each type given to
 * setPaymentType feeds paymentType, and switchMap turns it into a new repository request.
 * paymentObserver is handed to paymentMethods in init and again in onCleared. Successful results
 * are cached in paymentsByType, and their type is passed to selectedType, so callers can then read
 * the cached list with getPayments.
 */
package com.garrefen.user.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.model.payment.Payment

import repository.UserRepository

import resource.Resource
import resource.ResourceStatus

import javax.inject.Inject

class OrderPaymentViewModel @Inject constructor(val userRepository: UserRepository) : ViewModel() {

    private val paymentType = MutableLiveData<String>()
    private val paymentMethods = Transformations.switchMap(paymentType) {
        userRepository.getPaymentMethods(it)
    }
    /**
     * Only SUCCESS resources touch the cache. Entries are keyed by the type echoed back in the
     * response rather than the requested one, so a response without a type is stored under a null
     * key.
     */
    private val paymentObserver = Observer<Resource<DataResponse<List<Payment>?>>> {
        if (it.status == ResourceStatus.SUCCESS) {
            paymentsByType[it.data?.type] = it.data?.data
            selectedType.m(it.data?.type)
        }
    }
    private val paymentsByType = HashMap<String?, List<Payment>?>()
    private val selectedType = MutableLiveData<String?>()

    fun getSelectedType() = selectedType

    fun getPayments(payType: String) = paymentsByType[payType]

    init {
        paymentMethods.j(paymentObserver)
    }

    fun setPaymentType(type: String) {
        paymentType.m(type)
    }

    override fun onCleared() {
        super.onCleared()
        paymentMethods.n(paymentObserver)
    }

    companion object
}
