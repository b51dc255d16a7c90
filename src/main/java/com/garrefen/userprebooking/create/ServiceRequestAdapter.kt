/*
 * Shows a list of service requests in a RecyclerView, with one row layout for each request type.
 * getItemViewType maps each request's type string to a view-type number, and onCreateViewHolder
 * and onBindViewHolder switch on those same numbers, so the three mappings must stay in step or
 * the holder casts fail. Click listeners are set once when a holder is created, and each bind
 * writes the row position into view tags so the shared listeners can find the row. The optional
 * fee detail is read only by distance-percentage rows and can be swapped with setFeeDetail.
 */
package com.garrefen.userprebooking.create

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.api.model.ServiceRequest
import app.binding4.CommissionDistanceItemBinding
import app.binding4.CommissionPercentageItemBinding
import app.binding4.OtherRequestItemBinding
import app.binding4.RequestBooleanItemBinding
import app.binding4.RequestCommissionFlatItemBinding
import app.binding4.RequestPerUnitItemBinding
import app.binding4.RequestTierItemBinding
import app.util.NumberFormatter
import app.util.ViewUtils

import com.garrefen.library.model.EstimateFeeDetail
import com.garrefen.userprebooking.R
import com.squareup.picasso.Picasso

/**
 * context is used only to load strings. fee may be null, and then distance-percentage rows show no
 * price. onClickListener is shared by every button and info icon, and onItemViewClick by every
 * row, so each listener has to tell rows apart by the view's tag.
 */
class ServiceRequestAdapter(
        private val context: Activity,
        private val serviceRequests: List<ServiceRequest>,
        private val currencySymbol: String,
        private var fee: EstimateFeeDetail?,
        private val onClickListener: View.OnClickListener,
        private val onItemViewClick: View.OnClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = serviceRequests.size

    /**
     * Unlisted or misspelled type strings fall through to DEFAULT_VIEW_TYPE and get the generic
     * quantity row, not a crash. Matching is exact and case-sensitive.
     */
    override fun getItemViewType(position: Int): Int {
        return when (serviceRequests[position].type) {
            "BOOLEAN" -> 1
            "COMMISSION_DISTANCE_PERCENTAGE" -> 2
            "COMMISSION_FLAT" -> 3
            "COMMISSION_PERCENTAGE" -> 4
            "PER_UNIT" -> 6
            "TIER" -> 7
            else -> DEFAULT_VIEW_TYPE
        }
    }

    /**
     * Only stores the new fee and does not notify the adapter, so rows already on screen keep
     * their old price until the caller triggers a rebind.
     */
    fun setFeeDetail(fee: EstimateFeeDetail?) {
        this.fee = fee
    }

    /**
     * Holders are recycled, so every branch sets both the active and the inactive look
     * (background, line, button text). Skipping one side would leave another row's styling in
     * place.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val serviceRequest = serviceRequests[position]

        // The listeners only receive the clicked View, so the position tag is how they map a click
        // back to serviceRequests. The safe call leaves layouts without infoImg untouched.
        holder.itemView.tag = position
        holder.itemView.findViewById<View>(R.id.infoImg)?.run { tag = position }

        // Re-deriving the view type keeps this switch in step with the holder classes created in
        // onCreateViewHolder.
        when (getItemViewType(position)) {
            1 -> {
                val boolVH = holder as BooleanViewHolder
                Picasso.get().load(serviceRequest.iconUrl).into(boolVH.binding.serviceIcon)
                boolVH.binding.requestName.text = serviceRequest.displayName
                boolVH.binding.priceText.text = currencySymbol + NumberFormatter.formatSmart(serviceRequest.baseAmount)
                boolVH.binding.addButton.tag = position
                boolVH.binding.addButton.isSelected = serviceRequest.isActive

                if (serviceRequest.isActive) {
                    boolVH.binding.addButton.text = context.getString(R.string.deselect)
                    holder.itemView.setBackgroundResource(R.color.light_orange)
                    ViewUtils.visible(boolVH.binding.leftLine)
                } else {
                    boolVH.binding.addButton.text = context.getString(R.string.select_request)
                    holder.itemView.setBackgroundResource(R.color.white)
                    // The line is made invisible here but gone in the other row types, so a
                    // boolean row keeps its layout space when not selected.
                    ViewUtils.invisible(boolVH.binding.leftLine)
                }
                boolVH.binding.priceText.isSelected = serviceRequest.isActive
            }

            2 -> {
                val commDist = holder as DistancePercentageViewHolder
                Picasso.get().load(serviceRequest.iconUrl).into(commDist.binding.serviceIcon)

                commDist.binding.requestName.text = serviceRequest.displayName
                commDist.binding.addButton.tag = position
                commDist.binding.addButton.isSelected = serviceRequest.isActive

                if (serviceRequest.isActive) {
                    commDist.binding.addButton.text = context.getString(R.string.deselect)
                    holder.itemView.setBackgroundResource(R.color.light_orange)
                    ViewUtils.visible(commDist.binding.leftLine)
                } else {
                    commDist.binding.addButton.text = context.getString(R.string.select_request)
                    holder.itemView.setBackgroundResource(R.color.white)
                    ViewUtils.gone(commDist.binding.leftLine)
                }

                // The price is serviceFee times baseAmount, rounded up to a multiple of 1000. For
                // example, 12,300 becomes 12,300 - 300 + 1000 = 13,000, while 12,000 stays as it
                // is. A negative product has a remainder of zero or less under Kotlin's %, so it
                // is left unrounded.
                if (fee != null) {
                    // Round the fee up to the next thousand
                    var price = fee!!.serviceFee * serviceRequest.baseAmount
                    if (price % 1000 > 0) {
                        price = price - price % 1000 + 1000
                    }
                    commDist.binding.priceText.text = currencySymbol + NumberFormatter.formatSmart(price)
                } else {
                    // With no fee detail yet, the price is cleared, not left from a recycled row.
                    commDist.binding.priceText.text = ""
                }
                commDist.binding.priceText.isSelected = serviceRequest.isActive
            }

            3 -> {
                val holderCFl = holder as FlatFeeViewHolder
                Picasso.get().load(serviceRequest.iconUrl).into(holderCFl.binding.cfServiceIcon)
                holderCFl.binding.cfRequestName.text = serviceRequest.displayName
                // Shows the request's value and then baseAmount as the fee, both prefixed with the
                // currency symbol.
                holderCFl.binding.cfPriceTxt.text = currencySymbol +
                        NumberFormatter.formatSmart(serviceRequest.value) +
                        " - " + context.getString(R.string.fee) + " " + currencySymbol +
                        NumberFormatter.formatSmart(serviceRequest.baseAmount)
                holderCFl.binding.cfAddBtn.tag = position
                holderCFl.binding.cfAddBtn.isSelected = serviceRequest.isActive

                if (serviceRequest.isActive) {
                    holderCFl.binding.cfAddBtn.text = context.getString(R.string.deselect)
                    holder.itemView.setBackgroundResource(R.color.light_orange)
                    ViewUtils.visible(holderCFl.binding.cfLeftLine)
                    ViewUtils.visible(holderCFl.binding.cfPriceTxt)
                } else {
                    holderCFl.binding.cfAddBtn.text = context.getString(R.string.enter_value)
                    holder.itemView.setBackgroundResource(R.color.white)
                    ViewUtils.gone(holderCFl.binding.cfLeftLine)
                    // Invisible rather than gone, so the price text still takes its space in an
                    // inactive row while the side line collapses.
                    ViewUtils.invisible(holderCFl.binding.cfPriceTxt)
                }
                holderCFl.binding.cfPriceTxt.isSelected = serviceRequest.isActive
            }

            4 -> {
                val percentageFeeVH = holder as PercentageFeeViewHolder
                Picasso.get().load(serviceRequest.iconUrl).into(percentageFeeVH.binding.cpServiceIcon)
                percentageFeeVH.binding.cpRequestName.text = serviceRequest.displayName
                // The fee part is baseAmount × value, formatted. For example, baseAmount 200 and
                // value 3 show as value 3 with a fee of 600.
                percentageFeeVH.binding.cpPriceTxt.text = currencySymbol +
                        NumberFormatter.formatSmart(serviceRequest.value) +
                        " - " + context.getString(R.string.fee) + " " + currencySymbol +
                        NumberFormatter.formatSmart(serviceRequest.baseAmount * serviceRequest.value)
                percentageFeeVH.binding.cpAddBtn.tag = position
                percentageFeeVH.binding.cpAddBtn.isSelected = serviceRequest.isActive

                if (serviceRequest.isActive) {
                    percentageFeeVH.binding.cpAddBtn.text = context.getString(R.string.deselect)
                    holder.itemView.setBackgroundResource(R.color.light_orange)
                    ViewUtils.visible(percentageFeeVH.binding.cpLeftLine)
                    ViewUtils.visible(percentageFeeVH.binding.cpPriceTxt)
                } else {
                    percentageFeeVH.binding.cpAddBtn.text = context.getString(R.string.enter_value)
                    holder.itemView.setBackgroundResource(R.color.white)
                    ViewUtils.gone(percentageFeeVH.binding.cpLeftLine)
                    ViewUtils.invisible(percentageFeeVH.binding.cpPriceTxt)
                }
                percentageFeeVH.binding.cpPriceTxt.isSelected = serviceRequest.isActive
            }

            6 -> {
                val otherRequestVH = holder as PerUnitViewHolder

                Picasso.get().load(serviceRequest.iconUrl).into(otherRequestVH.binding.serviceIcon)
                otherRequestVH.binding.requestNameText.text = serviceRequest.displayName
                // The price scales with quantity only above 1, so quantity 0 or 1 both show
                // baseAmount. For example, base 50 with quantity 3 shows 150.
                var price = serviceRequest.baseAmount
                if (serviceRequest.quantity > 1) {
                    price *= serviceRequest.quantity
                }
                otherRequestVH.binding.priceText.text = currencySymbol +
                        NumberFormatter.formatSmart(price)
                otherRequestVH.binding.plusButton.tag = position
                otherRequestVH.binding.minusButton.tag = position

                // toInt() truncates, so a fractional quantity such as 2.7 is shown as 2.
                otherRequestVH.binding.quantityText.setText(serviceRequest.quantity.toInt().toString())
                // A null minimum counts as 0. Minus looks disabled at zero or at the minimum, but
                // only the icon changes and the click listener stays attached.
                if (serviceRequest.quantity <= 0 || serviceRequest.quantity <= (serviceRequest.getMinInput() ?: 0)) {
                    otherRequestVH.binding.minusButton.setImageResource(R.drawable.ic_minus_round_rect_disable)
                } else {
                    otherRequestVH.binding.minusButton.setImageResource(R.drawable.ic_minus_round_rect)
                }
                // A null maximum counts as 0, so any quantity of zero or more shows plus as
                // disabled.
                if (serviceRequest.quantity >= (serviceRequest.getMaxInput() ?: 0)) {
                    otherRequestVH.binding.plusButton.setImageResource(R.drawable.ic_plus_round_rect_disable)
                } else {
                    otherRequestVH.binding.plusButton.setImageResource(R.drawable.ic_plus_round_rect)
                }

                // Per-unit rows have no select button, so being active only changes the background
                // and the side line.
                if (serviceRequest.isActive) {
                    holder.itemView.setBackgroundResource(R.color.light_orange)
                    ViewUtils.visible(otherRequestVH.binding.leftLine)
                } else {
                    holder.itemView.setBackgroundResource(R.color.white)
                    ViewUtils.gone(otherRequestVH.binding.leftLine)
                }
                otherRequestVH.binding.priceText.isSelected = serviceRequest.isActive
            }

            7 -> {
                val tierViewHolder = holder as TierViewHolder

                Picasso.get().load(serviceRequest.iconUrl).into(tierViewHolder.binding.serviceIcon)
                tierViewHolder.binding.requestNameText.text = serviceRequest.displayName
                // The result can be null, and the let/run pair below handles both the null and the
                // non-null tier.
                val tier = serviceRequest.resolveTier()
                // A tier price that is null or not above zero blanks the price but still shows
                // "name: description", with missing parts shown as empty. With no tier, the price
                // and description are cleared.
                tier?.let {
                    val priceVal = it.price ?: 0.0
                    if (priceVal > 0) {
                        tierViewHolder.binding.priceText.text =
                                currencySymbol + NumberFormatter.formatSmart(priceVal)
                        tierViewHolder.binding.descriptionText.text = "${it.name() ?: ""}: ${it.description() ?: ""}"
                    } else {
                        tierViewHolder.binding.priceText.text = ""
                        tierViewHolder.binding.descriptionText.text = "${it.name() ?: ""}: ${it.description() ?: ""}"
                    }
                } ?: run {
                    tierViewHolder.binding.priceText.text = ""
                    tierViewHolder.binding.descriptionText.text = ""
                }
                // Tagged so the click wrapper set in onCreateViewHolder can pass the row position
                // on to onClickListener.
                tierViewHolder.binding.addTierButton.tag = position
                tierViewHolder.binding.addTierButton.isSelected = serviceRequest.isActive

                if (serviceRequest.isActive) {
                    tierViewHolder.binding.addTierButton.text = context.getString(R.string.deselect)
                    holder.itemView.setBackgroundResource(R.color.light_orange)
                    ViewUtils.visible(tierViewHolder.binding.leftLine)
                } else {
                    tierViewHolder.binding.addTierButton.text = context.getString(R.string.select_request)
                    holder.itemView.setBackgroundResource(R.color.white)
                    ViewUtils.gone(tierViewHolder.binding.leftLine)
                }
                tierViewHolder.binding.priceText.isSelected = serviceRequest.isActive
            }

            else -> {
                // Catches DEFAULT_VIEW_TYPE, meaning every type string not named in
                // getItemViewType.
                val requestViewHolder = holder as RequestViewHolder

                Picasso.get().load(serviceRequest.iconUrl).into(requestViewHolder.binding.serviceIcon)
                requestViewHolder.binding.requestName.text = serviceRequest.displayName
                // The price text for this row is filled by the request itself, not by this
                // adapter.
                serviceRequest.bindPrice(requestViewHolder.binding.priceTxt, currencySymbol)
                requestViewHolder.binding.minusBtn.tag = position
                requestViewHolder.binding.plusBtn.tag = position

                requestViewHolder.binding.quantityTxt.text = serviceRequest.quantity.toInt().toString()
                // Uses the same minimum and maximum rules as the per-unit row, with null limits
                // treated as 0.
                if (serviceRequest.quantity <= 0 || serviceRequest.quantity <= (serviceRequest.getMinInput() ?: 0)) {
                    requestViewHolder.binding.minusBtn.setImageResource(R.drawable.ic_minus_round_rect_disable)
                } else {
                    requestViewHolder.binding.minusBtn.setImageResource(R.drawable.ic_minus_round_rect)
                }
                if (serviceRequest.quantity >= (serviceRequest.getMaxInput() ?: 0)) {
                    requestViewHolder.binding.plusBtn.setImageResource(R.drawable.ic_plus_round_rect_disable)
                } else {
                    requestViewHolder.binding.plusBtn.setImageResource(R.drawable.ic_plus_round_rect)
                }

                if (serviceRequest.isActive) {
                    holder.itemView.setBackgroundResource(R.color.light_orange)
                    ViewUtils.visible(requestViewHolder.binding.leftLine)
                } else {
                    holder.itemView.setBackgroundResource(R.color.white)
                    ViewUtils.gone(requestViewHolder.binding.leftLine)
                }
                requestViewHolder.binding.priceTxt.isSelected = serviceRequest.isActive
            }
        }
    }

    /**
     * Listeners are attached here once for each holder, not on each bind, so binding only has to
     * refresh tags and state.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val viewHolder = when (viewType) {
            1 -> BooleanViewHolder(RequestBooleanItemBinding.inflate(inflater, parent, false)).also {
                it.binding.addButton.setOnClickListener(onClickListener)
            }
            2 -> DistancePercentageViewHolder(CommissionDistanceItemBinding.inflate(inflater, parent, false)).also {
                it.binding.addButton.setOnClickListener(onClickListener)
            }
            3 -> FlatFeeViewHolder(RequestCommissionFlatItemBinding.inflate(inflater, parent, false)).also {
                it.binding.cfAddBtn.setOnClickListener(onClickListener)
            }
            4 -> PercentageFeeViewHolder(CommissionPercentageItemBinding.inflate(inflater, parent, false)).also {
                it.binding.cpAddBtn.setOnClickListener(onClickListener)
            }
            6 -> PerUnitViewHolder(RequestPerUnitItemBinding.inflate(inflater, parent, false)).also {
                it.binding.plusButton.setOnClickListener(onClickListener)
                it.binding.minusButton.setOnClickListener(onClickListener)
            }
            7 -> TierViewHolder(RequestTierItemBinding.inflate(inflater, parent, false)).also {
                // Wraps the shared listener instead of passing it directly.
                it.binding.addTierButton.setOnClickListener { view ->
                    // Clear this button's selection before passing the click on
                    it.binding.addTierButton.isSelected = false
                    onClickListener.onClick(view)
                }
            }
            else -> RequestViewHolder(OtherRequestItemBinding.inflate(inflater, parent, false)).also {
                it.binding.plusBtn.setOnClickListener(onClickListener)
                it.binding.minusBtn.setOnClickListener(onClickListener)
            }
        }

        // The whole row and its inner buttons use different listeners, so a tap on a button goes
        // to onClickListener and not to onItemViewClick.
        viewHolder.itemView.setOnClickListener(onItemViewClick)
        // The lookup result is used without a null check, so every layout inflated above must
        // contain a view with id infoImg. onBindViewHolder only tags it when it is present.
        viewHolder.itemView.findViewById<View>(R.id.infoImg).setOnClickListener(onClickListener)

        return viewHolder
    }

    /**
     * Each holder keeps its generated binding, so bind code reaches child views directly, without
     * repeated findViewById calls.
     */
    inner class BooleanViewHolder(val binding: RequestBooleanItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class DistancePercentageViewHolder(val binding: CommissionDistanceItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class FlatFeeViewHolder(val binding: RequestCommissionFlatItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class PercentageFeeViewHolder(val binding: CommissionPercentageItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class RequestViewHolder(val binding: OtherRequestItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class PerUnitViewHolder(val binding: RequestPerUnitItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class TierViewHolder(val binding: RequestTierItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * The view type used for every request type string that getItemViewType does not list.
         */
        private const val DEFAULT_VIEW_TYPE = 8
    }
}
