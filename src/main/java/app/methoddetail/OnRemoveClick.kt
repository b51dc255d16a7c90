/*
 * Click handler that forwards a remove-button tap to the given callback.
 */
package app.methoddetail

internal class OnRemoveClick(private val onClick: () -> Unit) : () -> Unit {
  override fun invoke() {
    onClick()
  }
}
