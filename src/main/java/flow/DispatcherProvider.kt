package flow

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Implementations choose the dispatcher; DefaultDispatcherProvider returns b1_2.b().
 */
interface DispatcherProvider {
  val dispatcher: CoroutineDispatcher
}
