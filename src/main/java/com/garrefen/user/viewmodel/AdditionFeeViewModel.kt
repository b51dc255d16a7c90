/*
 * Holds the reimbursement, currency and payment method chosen on an addition-fee screen, and
 * forwards payment calls to the order and user repositories. The setters only store values.
 * submitPayment and loadPayments return repository LiveData that the caller observes.
 * resolvePaymentRoute reads the stored reimbursement to pick a route name.
 */
package com.garrefen.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.model.order.ReimbursementData
import com.garrefen.library.model.payment.Payment
import userdata.UserRepository
import resource.Resource
import javax.inject.Inject
import orderdata.OrderRepository
import remote.PaymentRequest

class AdditionFeeViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val reimbursement = MutableLiveData<ReimbursementData>()
    private val payments = MutableLiveData<List<Payment>>()
    private var currency: String? = null
    private var paymentMethod: String? = null

    /*LiveData */
    fun getReimbursement() = reimbursement

    fun getPayments() = payments

    /**
     * Falls back to the fixed symbol whenever setCurrency has not been called or was given null.
     */
    fun getCurrency() = currency ?: "đ"

    fun getPaymentMethod() = paymentMethod

    /*LiveData */
    fun setReimbursement(value: ReimbursementData?) {
        reimbursement.value = value
    }

    fun setCurrency(value: String?) {
        currency = value
    }

    fun setPaymentMethod(value: String?) {
        paymentMethod = value
    }

    /*API */

    fun submitPayment(
        orderId: String,
        method: String,
        receiveIds: List<String>?
    ): LiveData<Resource<Unit>> {
        val payload = PaymentRequest(orderId, method, receiveIds)
        return orderRepository.payOrder(payload)
    }

    fun loadPayments(): LiveData<Resource<DataResponse<List<Payment>>>> {
        // The payment list is always requested with the fixed "reimbursement" argument.
        return userRepository.getPayments("reimbursement")
    }

    /*UI*/
    fun resolvePaymentRoute(data: ReimbursementData? = null): String {
        // The log route is chosen if either the argument or the stored reimbursement is purchased;
        // for example, a null argument with a stored purchased reimbursement still returns
        // "PaymentLogReim".
        return if (data?.isPurchased == true || reimbursement.value?.isPurchased == true)
            "PaymentLogReim"
        else
            "PaymentReim"
    }
}
