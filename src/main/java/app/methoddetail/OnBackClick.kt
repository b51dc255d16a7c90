/*
 * Click handler that forwards a back-button tap to the given callback.
 */
package app.methoddetail

internal class OnBackClick(private val onClick: () -> Unit) : () -> Unit {
  override fun invoke() {
    onClick()
  }
}
