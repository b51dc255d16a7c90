/*
 * Exposes the fragment's special-request removal as an (Int) -> Unit callback that takes the item
 * position.
 */
package com.garrefen.userprebooking.intercity

internal class RemoveSpecialRequestFunction(
    private val receiver: IntercityConfirmOrderFragment,
) : (Int) -> Unit {
    override fun invoke(position: Int) =
        receiver.onRemoveSpecialRequest(position)
}
