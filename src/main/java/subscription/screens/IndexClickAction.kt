/*
 * Binds a fixed index to a callback to make a no-argument click handler.
 */
package subscription.screens

internal class IndexClickAction(
    private val onIndexClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        onIndexClick(index)
    }
}
