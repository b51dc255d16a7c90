/*
 * Exposes items as a Flow; count defaults to FlowKt.m applied to a fresh flow().
 */
package state

import kotlinx.coroutines.flow.Flow

interface ItemSource<T> {
  val count: Int
    get() {
      return FlowKt.m(flow())
    }

  fun flow(): Flow<T>
}
