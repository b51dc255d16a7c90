/*
 * Runs a driver-search progress bar while the order is ASSIGNING, then checks the order again on
 * the main dispatcher when it is 25 s old and, for 2H and 4H services, at 50 s. After every wait,
 * updateLastOrder swaps in the presenter's latest order. If the order is no longer waiting at a
 * check, the scope is cancelled.
 */
package com.garrefen.userpostbooking.v2

import com.garrefen.library.model.Order
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Calendar

internal class WaitDriverProgressCoroutine(
    internal val lastOrder: Ref.ObjectRef<Order>,
    internal val orderDetailPresenter: OrderDetailPresenter
) {

    // Locks on the current order object, then replaces it with the presenter's latest order
    private suspend fun updateLastOrder() {
        synchronized(lastOrder.element) {

            orderDetailPresenter.order?.let {
                lastOrder.element = it
            }

        }
    }

    /**
     * Both ASSIGNING and IDLE count as still waiting, but the progress loop runs only for
     * ASSIGNING.
     */
    private fun isOrderWaitToFindDriver(order: Order): Boolean {
        return order.status == "ASSIGNING" || order.status == "IDLE"
    }

    suspend fun run ()
     {
        val maxTime = 15000
        var progress: Float
        var timePassed: Long
        while (lastOrder.element.status == "ASSIGNING") {
            // orderTime is in seconds, hence the multiplication by 1000. Progress is elapsed ms
            // divided by 15000, so an order placed 6 s ago gives 0.4.
            progress = (Calendar.getInstance().timeInMillis - (lastOrder.element.orderTime * 1000).toLong()) / maxTime.toFloat()
            orderDetailPresenter.orderDetailView.setProgress(progress)
            // Polling ends once 15 s have passed, after one value above 1 has already been sent to
            // the view.
            if (progress > 1) {
                break
            }
            delay(1000)
            updateLastOrder()
        }

        withContext(Dispatchers.Main) {
            if (isOrderWaitToFindDriver(lastOrder.element)) {

                orderDetailPresenter.orderDetailView.showOrderInfo(lastOrder.element)
                timePassed = Calendar.getInstance().timeInMillis - ((lastOrder.element.orderTime * 1000).toLong())

                // Waits until the order is 25 s old: at 18 s elapsed it delays 7 s, and past 25 s
                // it does not wait at all.
                if (timePassed < 25000L) {
                    delay((25000L - timePassed).coerceAtLeast(0L))
                }
                updateLastOrder()

                if (isOrderWaitToFindDriver(lastOrder.element)) {

                    orderDetailPresenter.orderDetailView.showOrderInfo(lastOrder.element)
                    when {
                        // Only 2H and 4H services get a third check at 50 s, and other services
                        // stop after the 25 s check.
                        lastOrder.element.is2HService() || lastOrder.element.is4HService() -> {
                            timePassed = Calendar.getInstance().timeInMillis - ((lastOrder.element.orderTime * 1000).toLong())
                            if (timePassed < 50000L) {
                                delay((50000L - timePassed).coerceAtLeast(0L))
                            }
                            updateLastOrder()
                            if (isOrderWaitToFindDriver(lastOrder.element)) {

                                orderDetailPresenter.orderDetailView.showOrderInfo(lastOrder.element)

                            } else {
                                cancel()
                            }
                        }
                    }
                } else {
                    cancel()
                }
            } else {
                // An order that is not waiting at the first check cancels the scope without
                // showing order info.
                cancel()
            }
        }
    }
}
