package flow

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider : DispatcherProvider {

  /**
   * This is a getter, so Dispatchers.IO is called on every read.
   */
  override val dispatcher: CoroutineDispatcher
    get() = Dispatchers.IO

}
