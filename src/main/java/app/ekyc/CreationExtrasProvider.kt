/*
 * Supplies CreationExtras for building a ViewModel: an explicit producer's result first, then the
 * owner's default extras, then CreationExtras.Empty.
 */
package app.ekyc

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Read only when extrasProducer is null, so the owner is not resolved otherwise.
     */
    private val storeOwner by ownerLazy

    override fun invoke(): CreationExtras =
        (extrasProducer?.invoke()
            ?: (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
}
