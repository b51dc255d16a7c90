/*
 * Supplies the hosting activity's view-model store, so view models resolved through it live as
 * long as that activity.
 */
package com.garrefen.user.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ActivityViewModelStoreProvider2(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    public override operator fun invoke(): ViewModelStore {
        // Fails when the fragment is detached.
        val viewModelStore: ViewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
