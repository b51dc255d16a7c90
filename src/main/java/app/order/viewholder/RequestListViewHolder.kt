/*
 * Shows a titled list of service requests in a nested RecyclerView. setData filters and merges the
 * requests, then builds a fresh RequestAdapter on every call. Each row picks its label and amount
 * by the request's pricing mode. The adapter and its holders read the outer listener and the last
 * bound data at bind or click time, so a listener added after setData still receives the view-all
 * action.
 */
package app.order.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.model.ServiceRequest
import app.util.DecimalFormatter
import app.order.extract.OrderExtractor
import app.order.extract.RequestsInfo
import app.util.NumberFormatter
import app.util2.setOnViewClick
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.bumptech.glide.Glide

class RequestListViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView),
    BaseViewHolder {
    private var listener: OrderActionListener? = null

    private val header: TextView = convertView.findViewById(R.id.request_header)
    private val list: RecyclerView = convertView.findViewById(R.id.request_list)
    /**
     * Created on the first bind only, then kept on the nested list.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * The last bound part. Row binding reads its eDocument flag to decide whether view-all buttons
     * appear.
     */
    private var data: RequestsInfo? = null

    override fun setData(part: OrderExtractor) {
        if (part !is RequestsInfo) return
        data = part
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(header.context)
            layoutManager?.orientation = LinearLayoutManager.VERTICAL
            list.layoutManager = layoutManager
        }
        val newRequests = mutableListOf<ServiceRequest>()
        var dr_service: ServiceRequest? = null
        // Requests that are not delivery options pass through unchanged. Inactive delivery options
        // are dropped. All active ones merge into the first active one, whose value becomes the
        // sum of their base amounts and whose quantity becomes their count. For example, base
        // amounts 2, 3 and 5 give one row with value 10 and quantity 3. That first object is
        // changed in place, but its value is reset to its base amount first, so binding the same
        // data again does not double it.
        part.requests?.also { requests ->
            for (request in requests) {
                if (!request.isDeliveryOption) {
                    newRequests.add(request)
                } else {
                    if (request.isActive) {
                        if (dr_service != null) {
                            dr_service.value += request.baseAmount
                            dr_service.quantity += 1
                        } else {
                            request.value = request.baseAmount
                            request.quantity = 1.0
                            newRequests.add(request)
                            dr_service = request
                        }
                    }
                }
            }
        }
        val currencySymbol = part.currency

        list.adapter = RequestAdapter(newRequests, currencySymbol)
        // A null rideOrRental is treated as false and gives the special_requests header.
        if (part.rideOrRental == true) {
            header.setText(R.string.add_ons)
        } else {
            header.setText(R.string.special_requests)
        }
    }

    inner class RequestAdapter(private val mRequests: List<ServiceRequest>, private val mCurrency: String) : RecyclerView.Adapter<RequestAdapter.ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.request_recycler_view_item_v2,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return mRequests.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val request = mRequests[position]

            // Quantity, value and view-all are hidden first because row holders are recycled, and
            // each branch shows only what it fills.
            holder.quantityView.visibility = View.GONE
            holder.valueView.visibility = View.GONE
            // Hide View All button by default
            holder.viewAllButton?.visibility = View.GONE

            var value = 0.0
            val pricingMode = request.type
            // The label is optionText, or name() when that text is empty or null. A BOOLEAN
            // request with no selected option falls through to the final branch.
            if ("BOOLEAN" == pricingMode && request.resolveSelectedOption() != null) {
                val opt = request.resolveSelectedOption()
                val optionLabel = opt?.optionText?.takeIf { opt != null && it.isNotEmpty() } ?: opt?.name()
                holder.quantityView.text = optionLabel
                holder.quantityView.visibility = View.VISIBLE
                value = request.baseAmount
            } else if ("TIER" == pricingMode) {
                val tier = request.resolveTier()
                holder.quantityView.text = (tier?.name() ?: "") + ": " + (tier?.description() ?: "")
                holder.quantityView.visibility = View.VISIBLE
                value = request.baseAmount
            } else if ("PER_UNIT" == pricingMode || "ITEM" == pricingMode) {
                holder.quantityView.text = "x" + DecimalFormatter.format(request.quantity)
                holder.quantityView.visibility = View.VISIBLE
                value = request.baseAmount
            } else {
                // Commission modes use value only when it is above zero. A delivery option uses
                // value, which holds the merged total from setData. Everything else uses
                // baseAmount.
                if (request.value > 0 && ("COMMISSION_FLAT" == pricingMode || "COMMISSION_PERCENTAGE" == pricingMode || "COMMISSION_DISTANCE_PERCENTAGE" == pricingMode)) {
                    value = request.value
                } else if (request.isDeliveryOption) {
                    value = request.value
                } else {
                    value = request.baseAmount
                }
            }
            // Amounts of zero or less leave the value text hidden.
            if (value > 0) {
                holder.valueView.visibility = View.VISIBLE
                holder.valueView.text = String.format("%s%s", mCurrency, NumberFormatter.instance.formatSmart(value))
            }
            holder.nameView.text = request.localizedName
            holder.iconView?.let {
                Glide.with(itemView.context)
                    .load(request.iconUrl)
                    .into(it)
            }
            
            // Handle E-Document view all button visibility
            holder.viewAllButton?.apply {
                // A request counts as an e-document by its group id or a category containing the
                // marker text. The button also needs eDocument to be true on the last bound data.
                val isEDocument = request.groupId == "ELECTRONIC_DOCUMENT"
                    || (request.category != null && request.category!!.contains("ELECTRONIC-DOCUMENT"))
                visibility = if (isEDocument && data?.eDocument == true) View.VISIBLE else View.GONE
            }
            
            // Show divider only for items that are not the last
            holder.divider?.visibility = if (position < mRequests.size - 1) View.VISIBLE else View.INVISIBLE
        }

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val valueView: TextView = itemView.findViewById(R.id.request_value)
            val quantityView: TextView = itemView.findViewById(R.id.request_quantity)
            val nameView: TextView = itemView.findViewById(R.id.request_name)
            val iconView: ImageView? = itemView.findViewById(R.id.iconImg)
            val divider: View? = itemView.findViewById(R.id.vDivider)
            val viewAllButton: View? = itemView.findViewById(R.id.lnViewAllDocument)
            
            /**
             * The tap reads the outer holder's listener at click time and sends action code 55
             * with no payload.
             */
            init {
                viewAllButton?.run {
                    setOnViewClick(this) {
                        listener?.onReceiveAction(55, null)
                    }
                }
            }
        }
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }
}
