package app.prebooking.listener

import com.garrefen.library.model.order.ItemDescription

/** Told by the size and weight sheets of an item description when the user confirms: key is "TOTAL_SIZE" or "TOTAL_WEIGHT". */
interface ItemDescriptionListener {
    fun onResult(key: String, itemDescription: ItemDescription)
}
