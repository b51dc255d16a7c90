/*
 * Shows a modal information dialog built from the caller's text: a title, a close icon, a
 * description and one primary action button. Dismissal goes back through onDismissRequest, and the
 * button reports through onConfirm. The dialog stays on screen as long as this function is
 * composed, so the caller must stop composing it from those callbacks to close it.
 */
package app.prebooking.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.garrefen.userprebooking.R
import app.bottomsheet.PrimaryButton
import app.ui2.TextStyles2
import app.ui2.AppColors

@Composable
fun InformationDialog(title: String,
                      description: String,
                      actionText: String,
                      onDismissRequest: () -> Unit,
                      onConfirm: (Boolean) -> Unit) {
    // Tapping outside is turned off, so this onDismissRequest fires only from the system back
    // action.
    Dialog(
        onDismissRequest = { onDismissRequest.invoke() },
        properties = DialogProperties(
            dismissOnClickOutside = false
        )) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(4.dp)
        ) {
            Box(
                modifier = Modifier
                    .padding(16.dp)
            ) {
                Column {
                    Row {
                        // weight(1f) gives the title all the width the close icon leaves free, so
                        // a long title wraps instead of pushing the icon out of the row.
                        Text(text = title, modifier = Modifier.weight(1f),
                            style = TextStyles2.titleMediumStyle.copy(color = AppColors.darkGray))
                        Image(
                            painter = painterResource(id = R.drawable.ic_dialog_close_black),
                            contentDescription = null,
                            modifier = Modifier
                                .clickable {
                                    // The close icon uses the same callback as the back action, so
                                    // callers cannot tell the two apart.
                                    onDismissRequest.invoke()
                                }
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(text = description, style = TextStyles2.bodyMediumStyle.copy(color = AppColors.gray))
                    Spacer(modifier = Modifier.height(16.dp))
                    Row {
                        Box(modifier = Modifier.weight(1f)) {
                            // The weighted Box stretches the button across the full row. onConfirm
                            // always receives true here and is never called with false.
                            PrimaryButton(text = actionText, onClick = { onConfirm.invoke(true) })
                        }
                    }
                }
            }
        }
    }
}
