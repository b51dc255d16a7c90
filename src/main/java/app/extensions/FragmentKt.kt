/*
 * Replaces whatever fragment occupies the container with the given one and uses its class name as
 * the tag.
 */
package app.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.addFragment(
    fragment: Fragment,
    intAnim: Int? = null,
    outAnim: Int? = null,
    container: Int,
    allowAddToBackStack: Boolean = false
) {
    val transaction = beginTransaction()
    // Animations apply only when both are given; a single one is ignored.
    if (intAnim != null && outAnim != null) {
        transaction.setCustomAnimations(intAnim, outAnim)
    }
    val replaceTransaction = transaction.replace(container, fragment, fragment::class.java.name)
    if (allowAddToBackStack) {
        replaceTransaction.addToBackStack(fragment::class.java.name)
    }
    replaceTransaction.commit()
}
