/*
 * Applies each typed recipient name to the order path entry at index and, through
 * RouteNameApplier, to that route in the edit request.
 */
package cyrinex.ui

import androidx.compose.runtime.MutableState
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq

internal class RecipientNameChangeHandler(
    private val stop: RouteStop,
    private val index: Int,
    private val nameChanged: MutableState<Boolean>,
    private val orderState: MutableState<Order>,
    private val editRequest: MutableState<EditSenderRecipientInfoReq>,
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        // The comparison is case-sensitive: "anna" against "Anna" counts as a change, and a null
        // stop name makes any input differ.
        val nameDiffers = !newValue.equals(stop.name, ignoreCase = false)
        // Here the flag only ever goes from false to true, so reverting the name does not clear
        // it.
        setRouteEnabled(nameChanged, isRouteEnabled(nameChanged) || nameDiffers)
        getOrder(orderState).path?.get(index)?.name = newValue
        // The order path always takes the new name; the edit request does once the route flag is on.
        if (nameDiffers || isRouteEnabled(nameChanged)) {
            updateRoute(getEditData(editRequest), index, RouteNameApplier(newValue))
        }
    }
}
