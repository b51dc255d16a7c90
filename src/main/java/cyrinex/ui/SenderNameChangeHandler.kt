package cyrinex.ui

import androidx.compose.runtime.MutableState
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq

/**
 * Applies a new name to the first stop of the order and, once the route is marked as
 * changed, to the first route of the edit request.
 */
internal class SenderNameChangeHandler(
  private val stop: RouteStop,
  private val routeEnabled: MutableState<Boolean>,
  private val order: MutableState<Order>,
  private val recipientName: MutableState<String>,
  private val editData: MutableState<EditSenderRecipientInfoReq>,
) : (String) -> Unit {
  override fun invoke(it: String) {
    // Once true, this stays true even if the name is changed back to the stop's original.
    setRouteEnabled(
      routeEnabled,
      isRouteEnabled(routeEnabled) || !it.equals(
        other = stop.name,
        ignoreCase = false
      )
    )
    getOrder(order).path?.firstOrNull()?.name = it

    setRecipientName(recipientName, it)

    // Checked after the update above, so the first name that differs from the stop's already
    // reaches route 0.
    if (isRouteEnabled(routeEnabled)) {
      updateRoute(getEditData(editData), 0) { this?.name = it }
    }
  }
}
