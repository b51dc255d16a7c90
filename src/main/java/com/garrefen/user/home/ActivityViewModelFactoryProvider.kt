/*
 * Returns the hosting activity's default view-model factory, read fresh on each call.
 */
package com.garrefen.user.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    public override operator fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not yet attached to an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
