/*
 * Drives the in-progress order card on the home screen, reaching its views through a weak binding
 * reference. The constructor wires click handlers that forward the stored order to onAction.
 * setOrder stores the order, fills the order view, and expands or collapses the card. When
 * isUserSuspended is true, setOrder ignores updates and onSuspended disables the root.
 */
package app.home2

import android.view.View
import app.databinding.HomeInProgressOrderBinding
import app.util.disable
import app.util2.collapseHeight
import app.util2.expandHeight
import com.garrefen.library.model.Order
import java.lang.ref.WeakReference

class OrderItemController(
    onAction: (Int, Any?) -> Unit,
    private val bindingRef: WeakReference<HomeInProgressOrderBinding>?,
) : BaseController(null, onAction) {

    private var order: Order? = null
    /**
     * Resolved on every access, so once the binding is collected this returns null and each view
     * call below quietly does nothing.
     */
    private val binding: HomeInProgressOrderBinding? get() = bindingRef?.get()

    init {
        binding?.orderView?.isShowRentalInfo = false
        // 7: label clicked, 8: order clicked, 24: reimbursement clicked
        binding?.tvOrderLabel?.setOnClickListener { onAction(7, null) }
        // The handler reads the order field at click time, so it sends whatever setOrder last
        // stored, which is null before the first call.
        binding?.orderView?.setOnClickListener { onAction(8, order) }
        binding?.orderView?.onReimbursementClick = { onAction(24, order) }
    }

    override fun onSuspended() {
        binding?.root?.disable()
    }

    fun setOrder(order: Order?) {
        // Returning before the assignment keeps the previous order for the click handlers.
        if (isUserSuspended) return
        this.order = order
        order?.let {
            binding?.orderView?.setData(it)
            // Expanding only a card that is not visible keeps repeated updates from re-running the
            // animation.
            binding?.root?.let { v ->
                if (v.visibility != View.VISIBLE) {
                    v.expandHeight()
                }
            }
        } ?: binding?.root?.let {
            // A null order collapses the card only while it is still visible.
            if (it.visibility == View.VISIBLE) {
                it.collapseHeight()
            }
        }

    }
}
