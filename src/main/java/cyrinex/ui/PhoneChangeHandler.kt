package cyrinex.ui

import androidx.compose.runtime.MutableState
import com.garrefen.library.model.Order
import com.garrefen.library.model.RouteStop
import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq

/**
 * Applies a new mobile number; a valid number is written to the first stop of the order and,
 * if it differs from the stop's original one, to the first route of the edit request.
 */
internal class PhoneChangeHandler(
  private val stop: RouteStop,
  private val changed: MutableState<Boolean>,
  private val mobile: MutableState<String>,
  private val order: MutableState<Order>,
  private val routeEnabled: MutableState<Boolean>,
  private val editData: MutableState<EditSenderRecipientInfoReq>,
  private val saveEnabled: MutableState<Boolean>
) : (String) -> Unit {
  override fun invoke(phone: String) {
    // Case-sensitive comparison with the stop's original mobile; typing the original back resets
    // this to false.
    changed.value = !phone.equals(other = stop.mobile, ignoreCase = false)
    setMobile(mobile, phone)

    // An invalid number only updates the text and disables saving; the order and edit request keep
    // the last valid mobile.
    if (isValidMobile(phone)) {
      getOrder(order).path?.firstOrNull()?.mobile = phone

      // Never switches back off here once true.
      setRouteEnabled(
        routeEnabled,
        isRouteEnabled(routeEnabled) || changed.value
      )

      // When the number matches the original, route 0 keeps its previous mobile.
      if (changed.value) {
        updateRoute(getEditData(editData), 0) { this?.mobile = phone }
      }

      // Saving needs a valid mobile on every route
      val recipientsValid = getEditData(editData).data.all { isValidMobile(it.mobile) }
      setSaveEnabled(saveEnabled, recipientsValid)
    } else {
      setSaveEnabled(saveEnabled, false)
    }
  }
}
