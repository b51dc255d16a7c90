/*
 * Builds a package size label, weight and item description texts from an order. Optional size
 * definitions turn the size code into a readable label. Call extractFromOrder first; before that
 * the texts list is empty.
 */
package app.order.extract

import com.garrefen.library.api.response.PackageSizeDefinition
import com.garrefen.library.model.Order
import com.garrefen.library.model.order.ItemDescription

class PackageSizeSummary(private val packageSizeDefinitions: List<PackageSizeDefinition>?) : OrderExtractor {
    override fun getType(): Int = 53
    var packageSize: String? = null
        private set
    var packageWeight: Double? = null
        private set
    private var itemDescriptions: List<ItemDescription>? = null

    override fun extractFromOrder(order: Order?, param: Any?) {
        // Matches by size code. For example, size "S" with description "Small" gives "S (Small)".
        // Without a match or any definitions, the raw size is kept.
        val resolvedSize = packageSizeDefinitions?.firstOrNull { it.size == order?.packageSize }?.let {
            "${it.size} (${it.description})"
        }
        packageSize = resolvedSize ?: order?.packageSize
        packageWeight = order?.packageWeight
        itemDescriptions = order?.itemDescriptions
    }

    /**
     * A null list and an empty list both give an empty result.
     */
    fun getItemDescriptionTexts(): List<String> =
        itemDescriptions?.takeIf { it.isNotEmpty() }?.map { it.text } ?: emptyList()
}
