/*
 * Supplies the host activity's ViewModelStore, so view models are scoped to the activity; requires
 * an attached fragment.
 */
package app.methoddetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val fragment: Fragment) :
  () -> ViewModelStore {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
