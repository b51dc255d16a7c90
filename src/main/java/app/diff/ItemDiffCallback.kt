/*
 * Adapts two plain predicates into a DiffUtil.ItemCallback. When a predicate is omitted it falls
 * back to EqualityCheck, so by default both identity and content are judged by ==.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<T : Any>(
    private val areItemTheSame: (T, T) -> Boolean  = EqualityCheck(),
    private val areContentTheSame: (T, T) -> Boolean = EqualityCheck()
) : DiffUtil.ItemCallback<T>(){

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = areItemTheSame(oldItem, newItem)
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = areContentTheSame(oldItem, newItem)
}
