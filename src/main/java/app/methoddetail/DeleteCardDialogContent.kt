/*
 * Renders the confirmation dialog shown before removing a card, as a Compose column on a white
 * background. The close icon and the back button both call onClose, and the remove button calls
 * onRemove. Each callback is wrapped in a small click object that is remembered per callback, so a
 * recomposition with the same lambda reuses the same handler. All texts come from the fragment's
 * string resources, so the fragment must be attached while this composes.
 */
package app.methoddetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.ui2.AppColors
import app.bottomsheet.AppTypography
import com.garrefen.user.R

internal class DeleteCardDialogContent(
  private val fragment: Fragment,
  private val onClose: () -> Unit,
  private val flags: Int,
  private val onRemove: () -> Unit,
) {
  // Body of the delete-card confirmation dialog: header image with a close icon,
  // title, description and a row with the back and remove buttons.
  @Composable
  operator fun invoke() {
    // Padding comes after the background, so the white fills the whole area including the 16 dp
    // inset.
    Column(modifier = Modifier.background(Color.White).padding(16.dp)) {
      Row(modifier = Modifier.fillMaxWidth()) {
        Image(
          painter = painterResource(R.drawable.img_delete_card_confirmation),
          contentDescription = ""
        )
        // The weighted spacer takes all leftover width, pushing the close icon to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        // The remembered OnCloseClick is rebuilt only when onClose changes, keeping the clickable
        // modifier stable across recompositions.
        Image(
          painter = painterResource(R.drawable.ic_action_close_new),
          contentDescription = "",
          modifier = Modifier.clickable(onClick = remember(onClose) { OnCloseClick(onClose) })
        )
      }

      Text(
        text = fragment.getString(R.string.remove_card_label),
        style = AppTypography.title,
        modifier = Modifier.padding(vertical = 12.dp)
      )
      Text(
        text = fragment.getString(R.string.remove_card_des),
        style = AppTypography.body.copy(color = AppColors.descriptionText)
      )

      // Both buttons carry weight 1f, so they share the row width equally; their 8 dp inner
      // paddings add up to a 16 dp gap between them.
      Row(modifier = Modifier.padding(top = 16.dp)) {
        // Modifier order matters: the 8 dp end padding precedes clickable and background, so it
        // stays an untappable, uncolored gap, while the 14 dp vertical padding follows them and
        // enlarges the tappable, colored area.
        Text(
          text = fragment.getString(R.string.back),
          style = AppTypography.button.copy(color = AppColors.secondaryButtonText),
          textAlign = TextAlign.Center,
          modifier = Modifier
            .weight(1f)
            .padding(end = 8.dp)
            .clickable(onClick = remember(onClose) { OnBackClick(onClose) })
            .background(AppColors.secondaryButtonBackground, RoundedCornerShape(4.dp))
            .padding(vertical = 14.dp)
        )
        // Mirrors the back button with its 8 dp padding on the start side and the primary colors,
        // and triggers onRemove.
        Text(
          text = fragment.getString(R.string.remove_card),
          style = AppTypography.button.copy(color = AppColors.primaryButtonText),
          textAlign = TextAlign.Center,
          modifier = Modifier
            .weight(1f)
            .padding(start = 8.dp)
            .clickable(onClick = remember(onRemove) { OnRemoveClick(onRemove) })
            .background(AppColors.primaryButtonBackground, RoundedCornerShape(4.dp))
            .padding(vertical = 14.dp)
        )
      }
    }
  }
}
