package cyrinex.ui

import androidx.compose.runtime.MutableState
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq

internal class RecipientPhoneChangeHandler(
    private val stop: RouteStop,
    private val index: Int,
    private val mobileState: MutableState<String?>,
    private val phoneChanged: MutableState<Boolean>,
    private val orderState: MutableState<Order>,
    private val routeEnabled: MutableState<Boolean>,
    private val editRequest: MutableState<EditSenderRecipientInfoReq>,
    private val saveEnabled: MutableState<Boolean>,
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        // Stored before validation so the field keeps showing partial or invalid input.
        mobileState.value = newValue
        phoneChanged.value = !newValue.equals(stop.mobile, ignoreCase = false)
        // Only a valid number reaches the order path and the edit request; an invalid one just
        // disables saving.
        if (isValidMobile(newValue)) {
            getOrder(orderState).path?.get(index)?.mobile = newValue
            setRouteEnabled(routeEnabled, isRouteEnabled(routeEnabled) || phoneChanged.value)
            // Runs before the save check below, so the all-routes test already sees this number;
            // restoring the original number puts it back into the edit request as well.
            updateRoute(getEditData(editRequest), index, RouteMobileApplier(newValue))
            // Saving is allowed only when every route has a valid mobile number
            setSaveEnabled(saveEnabled, getEditData(editRequest).data.all { isValidMobile(it.mobile) })
        } else {
            setSaveEnabled(saveEnabled, false)
        }
    }
}
