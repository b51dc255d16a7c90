/*
 * Keeps pending focus states per focus node plus callbacks queued during a focus transaction.
 * commitChanges drops the pending states, runs the queued callbacks and empties the queue.
 * discardUncommitted instead calls C2 on every node with a pending state before clearing both.
 */
package app.focus

import androidx.collection.MutableScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.runtime.collection.MutableVector

class FocusTransactionManager {
    private var commitPending = false
    private val uncommittedStates: MutableScatterMap<FocusTargetNode, FocusStateImpl> =
        mutableScatterMapOf()
    private val callbacks = MutableVector<() -> Unit>(arrayOfNulls(16), 0)

    private fun setPending() {
        commitPending = true
    }

    fun getUncommittedFocusState(node: FocusTargetNode): FocusStateImpl? {
        return uncommittedStates[node]
    }

    /**
     * A null state throws IllegalStateException; setting the same node twice keeps only the latest
     * state.
     */
    fun setUncommittedFocusState(node: FocusTargetNode, state: FocusStateImpl?) {
        if (state == null) {
            throw IllegalStateException("requires a non-null focus state")
        } else {
            uncommittedStates[node] = state
        }
    }

    /**
     * States are cleared before the callbacks run, so a callback reading getUncommittedFocusState
     * sees null.
     */
    private fun commitChanges() {
        uncommittedStates.clear()
        commitPending = false
        // Run the callbacks queued during the transaction
        val size = callbacks.q()
        if (size > 0) {
            val content = callbacks.p()
            var index = 0
            do {
                (content[index] as () -> Unit)()
            } while (++index < size)
        }
        callbacks.j()
    }

    private fun discardUncommitted() {
        uncommittedStates.forEachKey { node ->
            node.C2()
        }
        uncommittedStates.clear()
        commitPending = false
        callbacks.j()
    }
}
