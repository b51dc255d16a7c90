package flow

import kotlinx.coroutines.CoroutineDispatcher
import wz.b1_2

class DefaultDispatcherProvider : DispatcherProvider {

  /**
   * This is a getter, so b1_2.b() is called on every read.
   */
  override val dispatcher: CoroutineDispatcher
    get() = b1_2.b()

}
