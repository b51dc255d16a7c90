/*
 * Holds an order's reimbursement data in LiveData, loads it through the order repository and picks
 * a payment method string from its purchased flag. A load needs an order id passed in or set on
 * orderId first.
 */
package app.order.route

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.api.model.ConfirmPaidRequest
import app.repository.UserOrderRepository
import app.repository.UserRepository
import app.task.RequestCallback
import com.garrefen.library.model.Order
import com.garrefen.library.model.order.ReimbursementData
import javax.inject.Inject
import livedata.repository.Resource

/**
 * ViewModel quản lý dữ liệu hoàn tiền của đơn hàng.
 */
class ReimbursementViewModel @Inject constructor(
    private val orderRepository: UserOrderRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    var orderId: String? = null
    val reimbursementLiveData: MutableLiveData<ReimbursementData> = MutableLiveData()
    var currency: String? = null
        get() = field ?: "đ"

    fun updateReimbursement(reimbursementData: ReimbursementData?) {
        // setValue must run on the main thread, as LiveData requires; a null argument clears the
        // value.
        reimbursementLiveData.setValue(reimbursementData)
    }

    fun resolvePaymentMethod(reimbursement: ReimbursementData? = null): String {
        // The argument's flag is checked first, then the current LiveData value, so either being
        // purchased gives "PaymentLogReim".
        val isPurchased = reimbursement?.isPurchased == true ||
            reimbursementLiveData.getValue()?.isPurchased == true
            
        return if (isPurchased) "PaymentLogReim"
        else "PaymentReim"
    }

    fun confirmPaid(orderId: String, method: String, images: List<String>?): LiveData<Resource<Unit>> =
        orderRepository.confirmPaid(ConfirmPaidRequest(
            orderId,
            method,
            images
        ))

    fun loadReimbursement(orderId: String? = null) {
        // With neither id available the call returns without requesting anything.
        val id = orderId ?: this.orderId ?: return
        
        orderRepository.fetchOrderDetail(
            id,
            null,
            null,
            object : RequestCallback<Order>() {
                // Returns false for every error and leaves the LiveData unchanged.
                override fun onError(error: Throwable): Boolean = false

                override fun onRequest() {}

                override fun onSuccess(result: Order) {
                    updateReimbursement(result?.reimbursement)
                }
            }
        )
    }
}
