/*
 * Adapts a plain function into a lifecycle Observer whose equality and hash follow the wrapped
 * function, so two adapters around the same function count as the same observer, for example when
 * one is removed.
 */
package app.methoddetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
  private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?) {
    function(value)
  }

  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter &&
      functionDelegate == other.functionDelegate

  override fun hashCode(): Int = functionDelegate.hashCode()

  override fun getFunctionDelegate(): Function<*> = function
}
