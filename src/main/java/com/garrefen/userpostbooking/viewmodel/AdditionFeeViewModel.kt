/*
 * Holds state for paying an additional fee: reimbursement details and payment options live in
 * LiveData, and payment creation and method lookup go to two repositories. When
 * resolvePaymentMethod gets no argument, it relies on the stored reimbursement, so
 * setReimbursementData must have been delivered first.
 */
package com.garrefen.userpostbooking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.model.order.ReimbursementData
import com.garrefen.library.model.payment.Payment
import repository.BaseRepository
import repository.UserRepository
import request.PaymentRequest
import resource.Resource
import javax.inject.Inject

class AdditionFeeViewModel @Inject constructor(private val orderRepository: UserRepository,private val userRepository: BaseRepository):ViewModel() {
    var paymentNote:String? = null
    val reimbursement = MutableLiveData<ReimbursementData>()
    val payments = MutableLiveData<List<Payment>>()
    private var currencyValue: String? = null
    fun requestPayment(
        orderId: String,
        method: String,
        paymentMeans: List<String>?
    ): LiveData<Resource<Unit>> {
        return orderRepository.createPayment(
            PaymentRequest(
                orderId,
                method,
                paymentMeans
            )
        )
    }

    /**
     * postValue delivers asynchronously, so reimbursement.value can still hold the old data right
     * after this call.
     */
    fun setReimbursementData(data: ReimbursementData?) =
        reimbursement.postValue(data)

    /**
     * Returns "PaymentLogReim" if either the argument or the stored reimbursement has isPurchased
     * true; for example, a null argument with stored isPurchased false gives "PaymentReim".
     */
    fun resolvePaymentMethod(data: ReimbursementData? = null): String =
        if (data?.isPurchased == true || reimbursement.value?.isPurchased == true)
            "PaymentLogReim"
        else "PaymentReim"

    fun fetchReimbursementPayments(): LiveData<Resource<DataResponse<List<Payment>>>> {
        return userRepository.getPaymentMethods("reimbursement")
    }

    /**
     * The getter returns "đ" while currencyValue is null, so setting null restores that default.
     */
    var currency: String?
        get() = currencyValue ?: "đ"
        set(value) {
            currencyValue = value
        }
}
