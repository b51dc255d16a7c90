/*
 * Lets the user enter a building for each route stop except the last, and turns those entries into
 * the service requests kept on DeliveryViewModel. The dialog reads newOrderInfo from the
 * activity-scoped view model and builds RouteStopAdapter from its stops and current service. The
 * adapter re-checks the confirm button through the onValueChange callback whenever a row changes.
 * Each row pairs a cloned stop with an optional request: typing or ticking a row gives it a
 * selected copy of the shared request, and unticking deselects it. On confirm, the entered
 * buildings go back onto the order's stops and the selected requests are stored, or the selection
 * is cleared, before confirmListener runs and the dialog closes.
 */
package app.d2d.ui

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.api.model.ServiceRequest
import app.binding4.DialogInputD2dInfoBinding
import app.binding4.ItemInputD2dInfoBinding
import app.booking.viewmodel.DeliveryViewModel
import app.util.AppUtil
import app.util.NumberFormatter
import app.util2.setupHideKeyboard
import com.garrefen.library.model.RouteStop
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.BasePopupDialog

class RouteStopDialog() : BasePopupDialog() {

    private lateinit var binding: DialogInputD2dInfoBinding
    /**
     * Runs after either confirm branch, just before dismissal; the back button dismisses without
     * calling it.
     */
    var confirmListener: (() -> Unit)? = null

    private val deliveryViewModel: DeliveryViewModel by activityViewModels()
    /**
     * A getter, so each use reads newOrderInfo from the view model again instead of keeping one
     * snapshot.
     */
    private val order get() = deliveryViewModel.newOrderInfo

    /**
     * Built on first access in onViewCreated, after binding is set, so validateButton as
     * onValueChange never runs before binding exists. order.routeStops must hold at least one
     * stop, because take with a negative count throws; with stops A, B, C the rows are A and B.
     */
    private val adapter by lazy {
        RouteStopAdapter(
            routeStops = order.routeStops.take(order.routeStops.size - 1),
            d2dRequest = order.currentService?.d2DServiceRequest,
            pathD2dRequests = order.currentService?.requests?.filterTo(ArrayList()) { it.isDeliveryOption },
            onValueChange = ::validateButton,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogInputD2dInfoBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setupHideKeyboard {
            AppUtil.hideDialogKeyboard(this)
        }
        binding.navigationBar.setOnBackButtonClickListener(::onBackClicked)

        // Matches the number of rows, so 3 stops give a count of 2.
        binding.setCount(order.routeStops.size - 1)
        order.currentService?.let {
            binding.navigationBar.setTitle(it.d2DServiceRequest?.displayName ?: "")
            binding.setOrder(it.d2DServiceRequest)
            // Joins currencySymbol with the formatted baseAmount, using 0.0 when d2DServiceRequest
            // is null.
            binding.setTitle(getString(
                R.string.d2d_price,
                "${it.currencySymbol}${NumberFormatter.formatSmart(it.d2DServiceRequest?.baseAmount ?: 0.0)}",
            ))
        }

        binding.inputList.adapter = adapter
        // Sets the initial enabled state before any row has changed.
        validateButton()
        binding.confirmButton.setOnClickListener(::onConfirmClicked)
    }

    private fun onBackClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(view: View) {
        // takeIf turns an empty selection into null, so the elvis branch clears the route
        // selection instead.
        adapter.selectedRequests.takeIf(Collection<ServiceRequest>::isNotEmpty)
            ?.let {
                // The first stop is the pickup; the others take the building entered for them
                order.routeStops.forEachIndexed { index, routeStop ->
                    if (index > 0) {
                        // Stop k takes the building of row k-1, so with stops A, B, C, stop B gets
                        // row 0's building and C gets row 1's; a missing row leaves that stop
                        // unchanged.
                        adapter.items.getOrNull(index - 1)?.let { item ->
                            routeStop.building = item.routeStop.building
                        }
                    }
                }
                deliveryViewModel.selectedServiceRequests = it
            }
            ?: deliveryViewModel.clearRouteSelection()
        confirmListener?.invoke()
        dismissAllowingStateLoss()
    }

    private fun validateButton() {
        // With at most two stops there is one row, whose selection comes from the shared request,
        // so the button stays enabled. With three stops and two rows, at least one row must be
        // selected. The || also skips reading selectedRequests in the one-row case.
        binding.confirmButton.isEnabled =
            order.routeStops.size <= 2 || adapter.selectedRequests.isNotEmpty()
    }

    class RouteStopAdapter(
        routeStops: List<RouteStop>,
        private val d2dRequest: ServiceRequest?,
        pathD2dRequests: List<ServiceRequest>?,
        private val onValueChange: () -> Unit,
    ) : RecyclerView.Adapter<RouteStopAdapter.RouteStopViewHolder>() {

        /**
         * Row i pairs a clone of stop i with the delivery-option request whose pathIndex is i + 1,
         * so row 0 takes pathIndex 1; a row with no match starts with a null request.
         */
        val items = routeStops.mapIndexed { index, routeStop ->
            val pathIndex = index + 1
            ItemData(
                routeStop = routeStop.clone(),
                request = pathD2dRequests?.firstOrNull { it.pathIndex == pathIndex },
            )
        }.toCollection(ArrayList())

        // With a single item the shared request is selected for the first path
        val selectedRequests
            get() = when (itemCount) {
                // Each read mutates the shared d2dRequest itself; a null d2dRequest yields an
                // empty list.
                1 -> {
                    val pathRequest = d2dRequest?.apply {
                        selected = true
                        pathIndex = 1
                    }
                    listOfNotNull(pathRequest)
                }

                else -> buildList {
                    // Keeps, in row order, only requests whose selected is exactly true, so null
                    // or cleared rows drop out.
                    items.map { it.request }
                        .forEach { it?.takeIf { r -> r.selected == true }?.let { add(it) } }
                }
            }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RouteStopViewHolder {
            val itemBinding = ItemInputD2dInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return RouteStopViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: RouteStopViewHolder, position: Int) {
            // getOrNull skips binding, rather than throwing, when position lies outside items.
            items.getOrNull(position)?.let(holder::bind)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun assignBuilding(position: Int, value: String): ItemData? {
            // Replaces any earlier request on the row with a clone of d2dRequest selected for path
            // position + 1, so position 1 gives pathIndex 2, even when value is blank.
            return items.getOrNull(position)?.apply {
                routeStop.building = value
                request = this@RouteStopAdapter.d2dRequest?.clone()
                request?.selected = true
                request?.pathIndex = position + 1
            }.let {
                items.getOrNull(position)
            }
        }

        fun clearBuilding(position: Int): ItemData? {
            return items.getOrNull(position)?.apply {
                routeStop.building = null
                // The request stays on the row but unselected, so selectedRequests drops it until
                // assignBuilding replaces it.
                request?.selected = false
            }.let {
                items.getOrNull(position)
            }
        }

        data class ItemData(
            val routeStop: RouteStop,
            var request: ServiceRequest? = null,
        )

        inner class RouteStopViewHolder(
            private val itemBinding: ItemInputD2dInfoBinding,
        ) : RecyclerView.ViewHolder(itemBinding.root) {

            /**
             * Replaced by what assignBuilding or clearBuilding return, so it becomes null for an
             * unbound position.
             */
            private var item: ItemData? = null
            private val textWatcher = object : SimpleTextWatcher() {
                // Any text change assigns a fresh selected request, even when the trimmed text is
                // blank. It then refreshes itemBinding.item and calls onValueChange.
                override fun afterTextChanged(editable: Editable?) {
                    item = assignBuilding(
                        absoluteAdapterPosition,
                        editable?.toString()?.trim() ?: "",
                    )
                    itemBinding.setItem(item)
                    onValueChange()
                }
            }

            init {
                itemBinding.checkBox.setOnCheckedChangeListener { button, checked ->
                    if (!button.isPressed) return@setOnCheckedChangeListener
                    item = when (checked) {
                        // Ticking uses the current input text, so a row can become selected with a
                        // blank building.
                        false -> clearBuilding(absoluteAdapterPosition)
                        else -> assignBuilding(
                            absoluteAdapterPosition,
                            itemBinding.input.text.trim().toString(),
                        )
                    }
                    itemBinding.setItem(item)
                    onValueChange()
                }
            }

            fun bind(itemData: ItemData) {
                item = itemData
                itemBinding.setItem(itemData)
                itemBinding.setCount(itemCount)
                // A 1-based row position for the layout.
                itemBinding.setType(absoluteAdapterPosition + 1)
                // Detach the watcher while filling in the text so it doesn't write back
                itemBinding.input.removeTextWatcher(textWatcher)
                itemBinding.input.setText(itemData.routeStop.building)
                itemBinding.input.addTextWatcher(textWatcher)
                itemBinding.checkBox.isChecked = itemData.request?.isActive == true
            }
        }
    }
}
