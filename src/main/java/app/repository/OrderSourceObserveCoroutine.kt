package app.repository

import androidx.lifecycle.LiveData
import com.garrefen.library.model.Order
import livedata.repository.Resource

/**
 * Coroutine body `{ source.value.observeForever(observer) }` used by
 * UserOrderRepository.updateSenderRecipientOrderInfo. Subscribes [observer]
 * to the order-detail LiveData source.
 */
internal class OrderSourceObserveCoroutine(
    private val observer: LoadStateObserver,
    private val source: Lazy<LiveData<Resource<Order>>>,
) {
    /**
     * Reading the Lazy creates the source on first access; later reads of this Lazy return that
     * same instance.
     */
    fun run() {
        source.value.observeForever(observer)
    }
}
