/*
 * Declares a parameterless composable whose empty body emits no UI.
 */
package subscription.screens

import androidx.compose.runtime.Composable

@Composable
fun ConfirmPaymentScreen() {
}
