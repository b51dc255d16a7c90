/*
 * Supplies view-model CreationExtras from the given producer when one exists, otherwise the host
 * activity's defaults, which needs the fragment attached when invoked.
 */
package app.methoddetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val fragment: Fragment
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val extrasProducer = extrasProducer
    return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
  }
}
