/*
 * Suspends while it collects the recipient info flow into the fragment's views, until the flow
 * completes or the calling coroutine is cancelled.
 */
package com.garrefen.userprebooking.intercity

internal class UpdateRecipientInfoUiJob(private val fragment: IntercityRecipientInfoFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.recipientInfoFlow.collect(RecipientInfoCollector(this.fragment))
    }
}
