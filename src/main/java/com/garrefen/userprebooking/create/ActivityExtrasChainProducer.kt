package com.garrefen.userprebooking.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Produces the creation extras from [extrasProducer], falling back to the host activity's defaults.
 */
class ActivityExtrasChainProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val viewModelStoreOwner: Fragment
) : () -> CreationExtras {
    /**
     * The host activity is looked up only when no producer was given; requireActivity throws if
     * detached.
     */
    override fun invoke(): CreationExtras = if (extrasProducer != null) extrasProducer() else {
        val hostActivity = viewModelStoreOwner.requireActivity()
        hostActivity.defaultViewModelCreationExtras
    }
}
