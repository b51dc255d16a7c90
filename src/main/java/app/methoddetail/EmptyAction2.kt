/*
 * A second stateless singleton callback that does nothing when invoked.
 */
package app.methoddetail

internal object EmptyAction2 : () -> Unit {
  override fun invoke() {}
}
