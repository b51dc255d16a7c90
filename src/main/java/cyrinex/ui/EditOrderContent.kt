/*
 * Draws the update button inside a full-width white bar that sits above the system navigation bar
 * and casts a soft shadow upward. The bar's look comes from one modifier chain, and the button's
 * enabled flag is worked out again on each composition.
 */
package cyrinex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bottomsheet.PrimaryButton
import aha.textfield.shadow
import com.garrefen.library.model.Order
import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq
import com.garrefen.userpostbooking.R
import androidx.compose.foundation.layout.navigationBarsPadding

/**
 * Update button area of the edit order info screen.
 *
 * The button is enabled only when both state flags and [canSave] are true; a click passes
 * the current order and edit request to [onUpdate].
 */
class EditOrderContent(
  private val canSave: Boolean,
  private val onUpdate: (Order, EditSenderRecipientInfoReq) -> Unit,
  private val order: MutableState<Order>,
  private val editData: MutableState<EditSenderRecipientInfoReq>,
  private val changed: Int,
  private val routeEnabled: MutableState<Boolean>,
  private val noteVisible: MutableState<Boolean>,
) {
  /**
   * Declared as the invoke operator, so a built instance is drawn by calling it like a composable
   * function.
   */
  @Composable
  operator fun invoke() {
    val shadowColor: Color = Color.Black.copy(alpha = 0.1F)
    // Order matters: the shadow and white background are applied before the navigation-bar inset,
    // so the white also fills behind the bar. The negative offsetY throws the shadow above the
    // bar.
    val paddingModifier = Modifier
        .shadow(color = shadowColor, offsetY = (-2).dp, blurRadius = 4.dp)
        .background(Color.White).navigationBarsPadding()
      .padding(16.dp)

    Box(
      modifier = paddingModifier,
      contentAlignment = Alignment.Center
    ) {
      // The click lambda calls getOrder and getEditData only when tapped, so onUpdate gets the
      // values held at tap time.
      PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.edit_sender_recipient_btn_update_title),
        enabled = isRouteEnabled(routeEnabled)
            && isNoteVisible(noteVisible)
            && canSave,
        onClick = { onUpdate(getOrder(order), getEditData(editData)) }
      )
    }
  }
}
