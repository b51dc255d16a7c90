/*
 * Shows service requests as rows, each with a price line worked out from the request's type. The
 * owner pushes data through updateServiceRequests, which refills serviceRequests, stores the
 * currency symbol and fee, submits the list and marks rows changed. onBindViewHolder reads rows
 * back from serviceRequests, and ServiceViewHolder.bind resets the row, then picks a bind helper
 * by type. Taps go to the constructor callbacks as adapter positions. The two total callbacks are
 * read only during binding, so a new total appears only after that row is bound again.
 */
package app.d2d.ui

import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.api.model.ServiceRequest
import app.binding4.ItemSpecialRequestBinding
import app.util.NumberFormatter
import app.util.ViewUtils
import app.util2.dpToPx
import app.util2.matchingIndices
import app.util2.setSafeClick
import com.garrefen.userprebooking.R

/**
 * Only onShowDetail and the two total suppliers have defaults. With the defaults, detail taps do
 * nothing, and the D2D and load/unload totals show as 0.
 */
class ServiceListAdapter(
    private val onSelect: (Int) -> Unit,
    private val onRemove: (Int) -> Unit,
    private val onShowDetail: (Int) -> Unit = {},
    private val onInfoClick: (Int) -> Unit,
    private val getTotalD2dRequest: () -> Int = { 0 },
    private val getTotalLoadUnloadPrice: () -> Double = { 0.0 },
    private val hideServiceIconFlag: Boolean? = false
) : ListAdapter<ServiceRequest, ServiceListAdapter.ServiceViewHolder>(ServiceDiffCallback) {

    // The same list object is kept for the adapter's whole life: updates clear it and refill it.
    // Callers can read it but not replace it.
    var serviceRequests: ArrayList<ServiceRequest> = ArrayList()
        private set
    // Stays "VND" only until the first updateServiceRequests call, which stores "" if it gets a
    // null symbol.
    private var currencySymbol: String = "VND"
    // Read only by bindDefaultPrice. While it is null, default-priced rows show an empty price
    // line.
    private var serviceFee: Double? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val binding = ItemSpecialRequestBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ServiceViewHolder(binding)
    }

    // Reads from serviceRequests rather than the submitted list. If the position is beyond that
    // list, the holder is left as it was.
    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val request = serviceRequests.getOrNull(position) ?: return
        holder.bind(request, hideServiceIconFlag)
    }

    fun updateServiceRequests(serviceRequests: List<ServiceRequest>, serviceFee: Double?, currencySymbol: String?) {
        // The lambda is true when any of category, type, baseAmount, isActive or quantity differs
        // between two entries. It runs against the old contents before they are cleared.
        val changedIndices = serviceRequests.matchingIndices(this.serviceRequests) { t1, t2 ->
            !(t1.category == t2.category && t1.type == t2.type && t1.baseAmount == t2.baseAmount && t1.isActive == t2.isActive && t1.quantity == t2.quantity)
        }
        // The incoming list is copied in, so later changes to the caller's list do not reach this
        // adapter.
        this.serviceRequests.clear()
        this.serviceRequests.addAll(serviceRequests)
        this.currencySymbol = currencySymbol ?: ""
        this.serviceFee = serviceFee
        // Passes the same list object that updateService later edits in place.
        submitList(this.serviceRequests)
        // If matchingIndices returns nothing, every row is redrawn. Otherwise only the returned
        // indices are marked changed.
        if (changedIndices.isNotEmpty()) {
            changedIndices.forEach { index ->
                notifyItemChanged(index)
            }
        } else {
            notifyDataSetChanged()
        }
    }

    // Swaps in the first entry with the same category and redraws only that row. If no category
    // matches, index is -1 and nothing happens.
    fun updateService(service: ServiceRequest) {
        val index = serviceRequests.indexOfFirst { it.category == service.category }
        if (index in serviceRequests.indices) {
            serviceRequests[index] = service
            notifyItemChanged(index)
        }
    }

    // Inner class so the bind helpers can read currencySymbol, serviceFee and the total suppliers
    // that belong to the adapter.
    inner class ServiceViewHolder(
        private val itemBinding: ItemSpecialRequestBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Holds the last bound request, so the click listeners set once in init can check its
         * current state.
         */
        private var request: ServiceRequest? = null

        init {
            // A tap on the whole row opens details only for an active delivery option.
            itemBinding.root.setSafeClick { v ->
                if (request?.isActive == true && request?.isDeliveryOption == true) {
                    onShowDetail(absoluteAdapterPosition)
                }
            }
            // Matches bindLoadUnloadTier, which shows tvViewDetail only for an active isBocxepTier
            // request.
            itemBinding.tvViewDetail.setSafeClick { v ->
                if (request?.isActive == true && request?.isBocxepTier == true) {
                    onShowDetail(absoluteAdapterPosition)
                }
            }
            itemBinding.ivAddService.setSafeClick { v ->
                onSelect(absoluteAdapterPosition)
            }
            itemBinding.ivRemoveService.setSafeClick { v ->
                onRemove(absoluteAdapterPosition)
            }
            // Sends the tap to one of the two buttons. If required is true, it removes; otherwise,
            // if enabled is true, it adds. bind sets required to true, and only ITEM and PER_UNIT
            // rows change it, so for other types this tap always goes to remove.
            itemBinding.flAction.setSafeClick { v ->
                if (itemBinding.required == true) {
                    itemBinding.ivRemoveService.performClick()
                } else if (itemBinding.enabled == true) {
                    itemBinding.ivAddService.performClick()
                }
            }
            itemBinding.ivServiceInfo.setSafeClick { v ->
                onInfoClick(absoluteAdapterPosition)
            }
        }

        fun bind(request: ServiceRequest, hideServiceIcon: Boolean?) {
            this.request = request
            itemBinding.apply {
                setItem(request)
                // Holders are reused, so every field that any helper may set is reset first. A
                // leftover title or detail link would otherwise show on the wrong row.
                setTitle("")
                setFormattedText(null)
                setSubtitle("")
                enabled = true
                required = true
                setMaxLength(-1)
                ViewUtils.hide(tvViewDetail)
                // The margin is set only when hiding. When the flag is false, the margin is left
                // as it is.
                if (hideServiceIcon == true) {
                    ViewUtils.hide(iconThree)
                    (contentFrame.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 12.dpToPx()
                }
                // Both a null type and an unknown type fall back to the fee-based default price.
                when (request.type) {
                    null -> bindDefaultPrice(itemBinding, request)
                    "PER_UNIT" -> bindPerUnit(itemBinding, request)
                    "BOOLEAN" -> bindBooleanService(itemBinding, request)
                    "ITEM" -> bindItemService(itemBinding, request)
                    "TIER" -> {
                        if (request.isBocxepTier) {
                            bindLoadUnloadTier(itemBinding, request)
                        } else {
                            bindTier(itemBinding, request)
                        }
                    }

                    "COMMISSION_PERCENTAGE" -> bindCommissionPercentage(itemBinding, request)
                    "COMMISSION_FLAT" -> bindCommissionFlat(itemBinding, request)
                    else -> bindDefaultPrice(itemBinding, request)
                }
            }
        }

        /**
         * Without the delivery option, the line is just the base amount.
         */
        private fun bindBooleanService(
            itemBinding: ItemSpecialRequestBinding,
            it: ServiceRequest
        ) {
            var subTitle = currencySymbol + NumberFormatter.instance.formatSmart(it.baseAmount)
            // An active delivery option is multiplied by the current D2D request count: base
            // 30,000 with 3 requests shows 90,000. An inactive one puts the unit price into the
            // d2d_price_unit string.
            if (it.isDeliveryOption) {
                subTitle = if (it.isActive) {
                    currencySymbol + NumberFormatter.instance.formatSmart(
                        it.baseAmount * getTotalD2dRequest()
                    )
                } else {
                    itemBinding.root.context.getString(
                        R.string.d2d_price_unit,
                        subTitle
                    )
                }
            }

            itemBinding.apply {
                setSubtitle(subTitle)
                enabled = !it.isActive
                setChecked(it.isActive)
            }
        }

        /**
         * The price is baseAmount times serviceFee, rounded up to the next thousand.
         */
        private fun bindDefaultPrice(
            itemBinding: ItemSpecialRequestBinding,
            it: ServiceRequest
        ) {
            val price = serviceFee?.let { fee ->
                val rawPrice = it.baseAmount * fee
                // Round up to nearest 1000 (e.g., 29,400 -> 30,000, 10,200 -> 11,000)
                val remainder = rawPrice % 1000
                // 12,345 has remainder 345 and becomes 13,000. An exact multiple such as 12,000
                // stays the same. A negative product has a remainder that is not positive, so it
                // is left unrounded.
                val roundedPrice = if (remainder > 0) rawPrice - remainder + 1000 else rawPrice
                currencySymbol + NumberFormatter.instance.formatSmart(roundedPrice)
            } ?: ""
            itemBinding.apply {
                setSubtitle(price)
                enabled = !it.isActive
                setChecked(it.isActive)
            }
        }

        private fun bindCommissionFlat(
            itemBinding: ItemSpecialRequestBinding,
            it: ServiceRequest
        ) {
            itemBinding.apply {
                setSubtitle(currencySymbol + NumberFormatter.instance.formatSmart(it.baseAmount))
                enabled = !it.isActive
                setChecked(it.isActive)
            }
        }

        private fun bindCommissionPercentage(
            itemBinding: ItemSpecialRequestBinding,
            request: ServiceRequest
        ) {
            itemBinding.apply {
                setSubtitle(currencySymbol + NumberFormatter.instance.formatSmart(request.value) + " - " +
                        root.context.getString(R.string.fee) + " " +
                        currencySymbol + NumberFormatter.instance.formatSmart(request.baseAmount * request.value))
                enabled = !request.isActive
                setChecked(request.isActive)
            }
        }

        /**
         * formatPrice may return plain text or styled text. Each goes into its own binding
         * variable, and the other one stays as bind reset it.
         */
        private fun bindItemService(
            itemBinding: ItemSpecialRequestBinding,
            it: ServiceRequest
        ) {
            when (val price = it.formatPrice(currencySymbol)) {
                is String -> {
                    itemBinding.setSubtitle(price)
                }

                is Spannable -> {
                    itemBinding.setFormattedText(price)
                }
            }
            itemBinding.apply {
                enabled = true
                // Checked only when the quantity is positive and above the minimum, with a null
                // minimum taken as 0. Quantity 2 with minimum 2 is not checked.
                setChecked(it.quantity > 0 && it.quantity > (it.getMinInput() ?: 0))
                // A null maximum counts as 0, so required turns false for any quantity that is not
                // negative.
                required = it.quantity < (it.getMaxInput() ?: 0)
                setMaxLength(it.quantity.toInt())
            }
        }

        /**
         * Active: shows the total from getTotalLoadUnloadPrice, locks the row and shows the detail
         * link. Inactive: shows a description title and no price.
         */
        private fun bindLoadUnloadTier(
            itemBinding: ItemSpecialRequestBinding,
            it: ServiceRequest
        ) {
            if (it.isActive) {
                itemBinding.apply {
                    setSubtitle(currencySymbol + NumberFormatter.instance.formatSmart(
                        getTotalLoadUnloadPrice()
                    ))
                    enabled = false
                    setChecked(true)
                    ViewUtils.show(tvViewDetail)
                }
            } else {
                itemBinding.apply {
                    setTitle(root.context.getString(R.string.load_unload_des))
                    enabled = true
                    setChecked(false)
                }
            }
        }

        /**
         * The title is "name: description", with missing parts left empty. If resolveTier returns
         * null, the title and price are both blank.
         */
        private fun bindTier(
            itemBinding: ItemSpecialRequestBinding,
            it: ServiceRequest
        ) {
            val tier = it.resolveTier()
            var subTitle = ""
            val title = when {
                tier != null -> {
                    val price = tier.price ?: 0.0
                    subTitle = currencySymbol + NumberFormatter.instance.formatSmart(price)
                    // Written as a negation so a zero or NaN price both clear the subtitle, as
                    // well as a missing one.
                    if (!(price > 0)) {
                        subTitle = ""
                    }
                    (tier.name() ?: "") + ": " + (tier.description() ?: "")
                }

                else -> ""
            }
            itemBinding.apply {
                setSubtitle(subTitle)
                this.setTitle(title)
                enabled = !it.isActive
                setChecked(it.isActive)
            }
        }

        /**
         * The flags and maxLength follow the same rules as bindItemService. Only the price line
         * differs.
         */
        private fun bindPerUnit(
            itemBinding: ItemSpecialRequestBinding,
            it: ServiceRequest
        ) {
            // Quantities up to 1, including 0, show the single-unit base amount. Quantity 3 with
            // base 20,000 shows 60,000.
            val cost = if (it.quantity <= 1) {
                it.baseAmount
            } else {
                it.baseAmount * it.quantity
            }
            itemBinding.apply {
                setSubtitle(currencySymbol + NumberFormatter.instance.formatSmart(cost))
                enabled = true
                setChecked(it.quantity > 0 && it.quantity > (it.getMinInput() ?: 0))
                required = it.quantity < (it.getMaxInput() ?: 0)
                setMaxLength(it.quantity.toInt())
            }
        }
    }

    // Two entries count as the same item only if category, isActive, type, baseAmount and
    // pathIndex all match. So a change to any of them makes DiffUtil treat the row as removed and
    // re-added, not updated.
    object ServiceDiffCallback : DiffUtil.ItemCallback<ServiceRequest>() {
        override fun areItemsTheSame(oldItem: ServiceRequest, newItem: ServiceRequest) =
            oldItem.category == newItem.category
                    && oldItem.isActive == newItem.isActive
                    && oldItem.type == newItem.type
                    && oldItem.baseAmount == newItem.baseAmount
                    && oldItem.pathIndex == newItem.pathIndex

        /**
         * Once the items match, only quantity, the min and max limits and iconUrl decide whether
         * the row is redrawn.
         */
        override fun areContentsTheSame(oldItem: ServiceRequest, newItem: ServiceRequest) =
            oldItem.quantity == newItem.quantity
                    && oldItem.getMinInput() == newItem.getMinInput()
                    && oldItem.getMaxInput() == newItem.getMaxInput()
                    && oldItem.iconUrl == newItem.iconUrl
    }
}
