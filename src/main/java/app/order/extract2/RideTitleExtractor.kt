/*
 * Holds a string resource id and an optional format argument for a message, and reports type 56
 * when the last extracted order was a ride, otherwise 25.
 */
package app.order.extract2

import android.content.Context
import com.garrefen.library.model.Order
import app.order.extract.OrderExtractor

/**
 * Extended order extractor for a resource-based message (type 25, or 56 for rides).
 */
open class RideTitleExtractor : OrderExtractor {

    private var messageResId: Int? = null
    private var messageArg: String = ""
    var rideId: Long? = null
    private var ride: Boolean = false

    override fun getType(): Int = if (ride) 56 else 25

    /**
     * Uses the plain resource when no argument is set; setMessageResId must have been given a
     * non-null id first, or this throws.
     */
    fun getMessage(context: Context): String {
        return if (messageArg.isEmpty()) {
            context.getString(messageResId!!)
        } else {
            context.getString(messageResId!!, messageArg)
        }
    }

    fun setMessageArg(messageArg: String) {
        this.messageArg = messageArg
    }

    fun setMessageResId(messageResId: Int?) {
        this.messageResId = messageResId
    }

    override fun extractFromOrder(order: Order?, param: Any?) {
        ride = order?.isRide ?: false
    }
}
