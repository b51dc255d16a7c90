package state

import uz.h_2
import uz.k_2

interface ItemSource<T> {
  val count: Int
    get() {
      // Each read calls flow() again, so count is never cached.
      return k_2.m(flow())
    }

  fun flow(): h_2<T>
}
