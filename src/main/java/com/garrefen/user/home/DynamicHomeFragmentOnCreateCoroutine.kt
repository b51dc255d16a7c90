package com.garrefen.user.home

import wz.CoroutineScope
import zz.collectLatest

/**
 * Wrapped as a suspend function object so a coroutine builder can run this collection.
 */
internal class DynamicHomeFragmentOnCreateCoroutine(
    private val fragment: DynamicHomeFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Hands every emission of the view model's flow to the fragment's collector
        fragment.orderStatusViewModel.orderStatusFlow.collectLatest(
            DynamicHomeFragmentOnCreateCollector(fragment)
        )
    }
}
