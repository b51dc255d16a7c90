/*
 * Function object that runs the wrapped action each time it is invoked.
 */
package app.methoddetail

internal class ActionRunner(private val action: () -> Unit) : () -> Unit {
  override fun invoke() {
    action()
  }
}
