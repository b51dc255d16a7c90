/*
 * Lists an order's reimbursements under a single header row. Adapter position 0 is the header, and
 * each later position p shows reimbursements[p - 1]. updateData swaps in the list, currency and
 * tracking screen together, then redraws everything. Each row fills in its name, amount, optional
 * types, optional time range and photos, and a tap on the name shows a toast and logs an analytics
 * event.
 */
package com.garrefen.userpostbooking.v2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsManager
import app.binding2.AdditionFeeDescriptionBinding
import app.binding2.OrderFeeDetailBindingBase
import app.util.DateFormatUtils
import app.util.DisplayUtils
import app.util.NumberFormatter
import app.util.ToastHelper
import app.util.ViewUtils
import com.garrefen.library.model.order.Reimbursement
import com.garrefen.userpostbooking.PhotoAdapter

class ReimbursementAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until updateData runs; a null list is handled as empty everywhere it is read.
     */
    private var reimbursements: List<Reimbursement>? = null

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var currency = "đ"
    /**
     * Used as the analytics screen name and handed to each row's PhotoAdapter.
     */
    private var trackingScreen: String = ""

    // One extra row for the header
    override fun getItemCount(): Int {
        // With three reimbursements this returns 4. With a null list it returns 1, so the header
        // still shows.
        return (reimbursements?.size ?: 0) + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so only position 0 maps to viewType 0 (the
        // header), and holders are not reused between different rows.
        return position
    }

    fun updateData(data: List<Reimbursement>, currency: String, trackingScreen: String) {
        this.reimbursements = data
        this.currency = currency
        this.trackingScreen = trackingScreen
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReimbursementViewHolder) {
            // The header takes position 0, so position 1 binds index 0; getOrNull skips any index
            // past the end.
            reimbursements?.getOrNull(position - 1)?.run(holder::bind)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) return HeaderViewHolder(
            AdditionFeeDescriptionBinding.inflate(
                inflater,
                parent,
                false
            )
        )

        return ReimbursementViewHolder(
            OrderFeeDetailBindingBase.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    inner class HeaderViewHolder(private val binding: AdditionFeeDescriptionBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ReimbursementViewHolder(private val binding: OrderFeeDetailBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        private var imageAdapter: PhotoAdapter? = null

        init {
            binding.tvName.setOnClickListener { view -> onItemClick(view) }
        }

        private fun onItemClick(view: View) {
            // If the holder is detached, absoluteAdapterPosition is NO_POSITION (-1),
            // getOrNull(-2) returns null and the tap does nothing.
            reimbursements?.getOrNull(absoluteAdapterPosition - 1)?.run {
                ToastHelper.showToast(
                    itemView.context,
                    description(),
                    DisplayUtils.dpToPx(itemView.context, 140f).toInt()
                )
                val bundle = Bundle()
                bundle.putString("id", this.id)
                AnalyticsManager.logEvent(trackingScreen, "information", null, bundle)
            }
        }

        fun bind(fee: Reimbursement) {
            binding.tvName.text = fee.name()
            binding.tvAmount.text = NumberFormatter.formatCurrency(
                itemView.context,
                currency,
                fee.amount?.toDouble() ?: 0.0
            )
            var visible = false
            if (!fee.types.isNullOrEmpty()) {
                visible = true
                val name = StringBuilder()
                // Joins the type labels one per line: labels A and B become "A\nB", and a null
                // label adds an empty line.
                fee.types?.forEach {
                    if (name.isNotEmpty()) name.append("\n")
                    name.append(it.type.orEmpty())
                }
                binding.tvTypes.text = name.toString()
                ViewUtils.show(binding.layoutTypes)
            } else ViewUtils.hide(binding.layoutTypes)

            // Times are scaled by 1000 before formatting; startTime 1700000000 becomes
            // 1700000000000. The range is shown only when both ends are present.
            if (fee.startTime != null && fee.endTime != null) {
                binding.tvStartTime.text = DateFormatUtils.formatDate(
                    fee.startTime!! * 1000L,
                    DateFormatUtils.getDateFormatPattern() + " HH:mm"
                )
                binding.tvEndTime.text = DateFormatUtils.formatDate(
                    fee.endTime!! * 1000L,
                    DateFormatUtils.getDateFormatPattern() + " HH:mm"
                )
                ViewUtils.show(binding.layoutTime)
                ViewUtils.show(binding.layoutDetail)
            } else {
                ViewUtils.hide(binding.layoutTime)
                // The detail container stays visible without times if type labels were shown, and
                // is hidden only when it has neither.
                if (!visible) ViewUtils.hide(binding.layoutDetail) else ViewUtils.show(binding.layoutDetail)
            }

            // The PhotoAdapter is created on the first bind and reused afterwards, so it keeps the
            // trackingScreen value from that first bind.
            if (imageAdapter == null) {
                imageAdapter = PhotoAdapter(itemView.context, trackingScreen)
                binding.rvImages.setAdapter(imageAdapter)
            }
            // Runs on every bind, so the photos always follow the reimbursement currently shown.
            imageAdapter?.setData(fee.imageUrls, fee.id)
        }
    }
}
