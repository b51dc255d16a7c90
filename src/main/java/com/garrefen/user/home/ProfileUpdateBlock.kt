/*
 * Refreshes the address, order status, points, challenge and reward data in this fixed order each
 * time it is called.
 */
package com.garrefen.user.home

import com.garrefen.library.model.User

internal class ProfileUpdateBlock(private val fragment: DynamicHomeFragment) {
    suspend operator fun invoke(user: User) {
        fragment.addressViewModel.refresh()
        fragment.orderStatusViewModel.refresh()
        fragment.homeViewModel.fetchPoints()
        fragment.homeViewModel.fetchChallenge()
        fragment.homeViewModel.fetchRewards()
    }
}
