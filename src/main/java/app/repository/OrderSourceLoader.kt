package app.repository

import androidx.lifecycle.LiveData
import com.garrefen.library.model.Order
import livedata.repository.Resource

/**
 * Lambda `{ getOrderDetail(orderId) }` used by
 * UserOrderRepository.updateSenderRecipientOrderInfo. Returns the
 * order-detail LiveData source.
 */
internal class OrderSourceLoader(
    private val userRepository: UserOrderRepository,
    private val orderId: String,
) : Function0<LiveData<Resource<Order>>> {
    /**
     * Every invoke calls getOrderDetail again; nothing here caches the returned source.
     */
    override fun invoke(): LiveData<Resource<Order>> = userRepository.getOrderDetail(orderId)
}
