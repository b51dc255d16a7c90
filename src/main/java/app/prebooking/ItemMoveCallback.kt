package app.prebooking

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemTouchHelper callback over an ItemTouchHelperAdapter: a row the adapter lets drag moves up
 * and down on long press, a row it lets swipe goes sideways; the adapter hears each move, the
 * end of the drag and the swipe.
 */
class ItemMoveCallback(private val adapter: ItemTouchHelperAdapter?) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val adapter = adapter ?: return 0
        val position = viewHolder.absoluteAdapterPosition
        val dragFlags = if (adapter.canDragItem(position)) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        val swipeFlags = if (adapter.isItemViewSwipeEnabled(position)) ItemTouchHelper.START or ItemTouchHelper.END else 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = adapter?.onItemMove(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition) ?: false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.absoluteAdapterPosition
        adapter?.onItemSwiped(position)
        adapter?.onItemDismiss(position)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter?.onDragFinished()
    }
}
