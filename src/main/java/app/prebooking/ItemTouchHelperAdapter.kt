package app.prebooking

/**
 * A list adapter whose rows ItemMoveCallback lets the user drag to reorder (and, where enabled,
 * swipe away). onItemMove runs for each step of a drag, onDragFinished once when it ends.
 */
interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onDragFinished(): Boolean

    fun isLongPressDragEnabled(position: Int): Boolean

    fun canDragItem(position: Int): Boolean = true

    fun isItemViewSwipeEnabled(position: Int): Boolean = false

    fun onItemSwiped(position: Int) {}

    fun onItemDismiss(position: Int) {}
}
