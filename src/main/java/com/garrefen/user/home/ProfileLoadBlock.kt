/*
 * Collects the user flow, where each new user cancels any running refresh and starts a fresh one.
 */
package com.garrefen.user.home

import kotlinx.coroutines.flow.collectLatest

internal class ProfileLoadBlock(private val fragment: DynamicHomeFragment) {
    suspend operator fun invoke() = fragment.homeViewModel.user.collectLatest { ProfileUpdateBlock(fragment)(it) }
}
