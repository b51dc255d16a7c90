package flow

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Implementations choose the dispatcher; DefaultDispatcherProvider returns Dispatchers.IO.
 */
interface DispatcherProvider {
  val dispatcher: CoroutineDispatcher
}
