/*
 * Mutable holder for one package's details form: user, short address, item descriptions, value,
 * weight, labels and display flags, with helpers that derive the current selection from
 * itemDescriptions.
 */
package app.d2d.ui

import com.garrefen.library.model.User
import com.garrefen.library.model.order.ItemDescription

data class ItemDetail(
    var user: User? = null,
    var shortAddress: String,
    var itemDescription: String? = null,
    var itemDescriptions: MutableList<ItemDescription>? = null,
    var trendingItemTypes: MutableList<ItemDescription>? = null,
    var itemValue: Double = 0.0,
    var weight: Float = 0f,
    var weightLabel: String,
    var currencySymbol: String,
    var isDataFilled: Boolean = false,
    var isExpand: Boolean = false,
    var errorMsg: String? = null
) {
    /**
     * Joins the text of each selected description with ", ", so selected A and B give "A, B". The
     * result is null only when itemDescriptions is null.
     */
    fun getSelectedItemsText(): String? {
        return getSelectedItems()?.joinToString(", ") { it.text }
    }

    fun getSelectedItems(): List<ItemDescription>? {
        return itemDescriptions?.filter { it.isSelected }
    }
}
