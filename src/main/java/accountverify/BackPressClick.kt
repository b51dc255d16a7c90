/*
 * Back-button action that forwards to the owner's back dispatcher; a null owner makes it do
 * nothing.
 */
package accountverify

import androidx.activity.OnBackPressedDispatcherOwner

class BackPressClick(private val onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner?) :
    () -> Unit {
    override fun invoke() {
        onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
    }
}
