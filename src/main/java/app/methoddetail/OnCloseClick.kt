/*
 * Click handler that forwards a close-icon tap to the given callback.
 */
package app.methoddetail

internal class OnCloseClick(private val onClick: () -> Unit) : () -> Unit {
  override fun invoke() {
    onClick()
  }
}
