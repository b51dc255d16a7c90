package app.focus

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.requireOwner

/**
 * Unlike focusTransactionManagerOf, this yields null when any link from the node up to the owner
 * is missing, instead of failing.
 */
fun transactionManagerOf(node: FocusTargetNode): FocusTransactionManager? {
    return focusTransactionManager(node)
}

fun clearFocus(node: FocusTargetNode) {
    node.requireOwner().focusOwner.j(node)
}

fun focusTransactionManagerOf(node: FocusTargetNode): FocusTransactionManager {
    return node.requireOwner().focusOwner.d()
}

// Goes from the node through its coordinator and layout node to the owner; null if any link is missing.
private fun focusTransactionManager(node: FocusTargetNode): FocusTransactionManager? {
    return node.u0().X1()?.L1()?.m0()?.focusOwner?.d()
}
