/*
 * Renders a modal discard warning with a title and two buttons, and reports the user's choice as a
 * Boolean through onConfirm. The composable keeps no state of its own. It stays visible for as
 * long as the caller composes it, so both the confirm path and the dismiss path depend on the
 * caller to remove it.
 */
package app.prebooking.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import aha.textfield.AhaButton
import aha.textfield.ButtonType
import app.ui2.TextStyles2
import com.garrefen.userprebooking.R
import app.ui2.AppColors

@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    onConfirm: (Boolean) -> Unit,
) {

    // Compose's Dialog invokes this on back press or on a tap outside. Neither button routes here,
    // so after onConfirm the caller must also stop showing the dialog.
    Dialog(
        onDismissRequest = {
            onDismissRequest()
        },
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
        ) {
            Box(modifier = Modifier.padding(16.dp)) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.discard_warning_title),
                        style = TextStyles2.titleSmallStyle.copy(color = AppColors.gray)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both halves use weight 1f, so the row width left after the fixed 12dp
                        // spacer is split evenly. For example, a 300dp row gives each button
                        // 144dp.
                        Box(modifier = Modifier.weight(1f)) {
                            // Secondary styling marks the choice that reports false, meaning leave
                            // without saving.
                            AhaButton(
                                text = stringResource(R.string.dont_save),
                                buttonType = ButtonType.SECONDARY,
                                onClick = {
                                    onConfirm(false)
                                }
                            )
                        }
                        Spacer(modifier = Modifier.width(12.dp))
                        Box(modifier = Modifier.weight(1f)) {
                            // No buttonType is passed, so this button takes AhaButton's own
                            // default, and it reports true to request saving.
                            AhaButton(
                                text = stringResource(R.string.save),
                                onClick = {
                                    onConfirm(true)
                                }
                            )
                        }
                    }

                }
            }
        }
    }
}
