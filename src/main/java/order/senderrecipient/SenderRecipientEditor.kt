/*
 * updateSenderRecipientInfo is injected via its constructor. It passes only the order's id and the
 * edit request to UserOrderRepository and returns whatever that suspend call returns.
 */
package order.senderrecipient

import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.Order
import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq
import app.repository.UserOrderRepository
import javax.inject.Inject

class SenderRecipientEditor @Inject constructor(
    private val cacheManager: CacheManager,
    private val orderRepository: UserOrderRepository
) {
    suspend fun updateSenderRecipientInfo(
        order: Order,
        data: EditSenderRecipientInfoReq
    ) = orderRepository.updateSenderRecipientOrderInfo(order.id, data)
}
