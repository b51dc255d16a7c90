/*
 * Shows a paged list of Promo vouchers in a RecyclerView, with an optional banner row before them
 * and an optional network-state footer row after them. The Paging library supplies the voucher
 * items. The banner and the footer are state kept in the adapter and placed around those items, so
 * any adapter position is moved back by one when a banner exists before it is passed to getItem.
 * setBanner and setNetworkState change that state and send the matching RecyclerView
 * notifications. The view holders pass clicks to the three callbacks given to the constructor.
 */
package com.garrefen.userprebooking.voucher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.usercore.model.Promo
import com.garrefen.usercore.model.VoucherBanner
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.NetworkStateItemViewHolder
import com.squareup.picasso.Picasso
import app.binding4.ItemVoucherHorizontalBinding
import app.binding4.VoucherHeaderBinding
import livedata.repository.NetworkState
import app.util.NumberFormatter
import app.util.ViewUtils
import app.util.DateFormatUtils

class VoucherListAdapter(
    context: Context,
    private val onBannerActionClick: (VoucherBanner) -> Unit,
    private val onItemClick: (Promo) -> Unit,
    private val onApplyClick: (Promo) -> Unit
) : PagingDataAdapter<Promo, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Null means there is no banner row; a non-null value takes position 0 and moves every voucher
     * down by one.
     */
    private var banner: VoucherBanner? = null


    private fun hasBanner(): Boolean {
        return banner != null
    }

    private fun hasNetworkFooter(): Boolean {
        // The footer exists only while the state equals NetworkState.loading; any other state,
        // including null, shows no footer.
        return networkState == NetworkState.loading
    }

    override fun getItemCount(): Int {
        // Adds the optional banner and footer rows to the paged count; for example, 10 vouchers
        // with a banner and a loading state give 12 rows.
        return super.getItemCount() + (if (hasBanner()) 1 else 0) + (if (hasNetworkFooter()) 1 else 0)
    }

    // View types: 0 = banner, 1 = voucher, 2 = network state footer
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && hasBanner() -> 0
            // itemCount already includes the footer, so the last index is the footer; with 10
            // vouchers, a banner and a loading state, position 11 is the footer.
            position == itemCount - 1 && hasNetworkFooter() -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            (holder as BannerViewHolder).bind(banner)
        } else if (getItemViewType(position) == 2) {
            (holder as NetworkStateItemViewHolder).bindTo(networkState)
        } else {
            // Subtracts the banner offset to turn the adapter position into a paging index; if
            // getItem returns null, the holder is left as it was.
            getItem(position - (if (hasBanner()) 1 else 0))?.let {
                (holder as PromoViewHolder).bind(it)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = VoucherHeaderBinding.inflate(inflater, parent, false)
                BannerViewHolder(binding)
            }
            2 -> {
                NetworkStateItemViewHolder.create(parent)
            }
            else -> {
                val binding = ItemVoucherHorizontalBinding.inflate(inflater, parent, false)
                PromoViewHolder(binding)
            }
        }

    }

    /**
     * A full refresh is used because adding or removing the banner moves every voucher position by
     * one.
     */
    fun setBanner(voucherBanner: VoucherBanner?) {
        this.banner = voucherBanner
        // notify  recyclerview to rebind view
        notifyDataSetChanged()
    }

    private var networkState: NetworkState? = null
    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState = this.networkState
        // Records whether the footer was present before the state changes, so the change can be
        // reported as an insert, a removal or an in-place change.
        val hadFooter = hasNetworkFooter()
        this.networkState = newNetworkState
        val hasFooter = hasNetworkFooter()
        if (hadFooter != hasFooter) {
            if (hadFooter) {
                // The footer's index is the paged count plus the banner offset; for example, 10
                // vouchers with a banner put the footer at index 11.
                notifyItemRemoved(super.getItemCount() + (if (hasBanner()) 1 else 0))
            } else {
                notifyItemInserted(super.getItemCount() + (if (hasBanner()) 1 else 0))
            }
        } else if (hasFooter && previousState != newNetworkState) {
            // The footer stays but the state object differs, so only the last row is rebound.
            notifyItemChanged(itemCount - 1)
        }
    }

    // region VIEW HOLDERS

    inner class BannerViewHolder(private val binding: VoucherHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // Reads the adapter's current banner when the click happens, not the value that
                // was passed to bind.
                banner?.let(onBannerActionClick)
            }
        }
        fun bind(banner: VoucherBanner?) {
            if (banner != null) {
                binding.tvTitle.text = banner.getTitle() ?: ""
                binding.tvDescription.text = banner.getDescription() ?: ""
                // Falls back to the learn_more string when the banner has no button text.
                binding.tvAction.text = banner.getButton() ?: itemView.context.getString(R.string.learn_more)
                // A null or empty background URL sets the bundled drawable directly; otherwise the
                // same drawable shows as the placeholder while Picasso loads.
                if (banner.backgroundUrl?.isNotEmpty() == true) {
                    Picasso.get()
                        .load(banner.backgroundUrl)
                        .placeholder(R.drawable.bg_banner_blue)
                        .into(binding.imvBannerBackground)
                } else {
                    binding.imvBannerBackground.setImageResource(R.drawable.bg_banner_blue)
                }

                if (banner.iconUrl?.isNotEmpty() == true) {
                    Picasso.get().load(banner.iconUrl).into(binding.imvThumb)
                    ViewUtils.show(binding.imvThumb)
                } else {
                    ViewUtils.hide(binding.imvThumb)
                }
            }
        }
    }

    inner class PromoViewHolder(private val binding: ItemVoucherHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Copied from the bound voucher in bind and read by the apply click listener.
         */
        private var isValid = true
        init {
            itemView.setOnClickListener {
                // Looks up the voucher when the click happens, using bindingAdapterPosition minus
                // the banner offset, so the click matches the row's current position.
                val v = getItem(bindingAdapterPosition - if (hasBanner()) 1 else 0)
                v?.also { onItemClick.invoke(v) }
            }
            binding.tvApply.setOnClickListener {
                if (isValid) {
                    val v = getItem(bindingAdapterPosition - if (hasBanner()) 1 else 0)
                    v?.also { onApplyClick.invoke(v) }
                } else {
                    // For an invalid voucher, the apply tap is sent to the row's click listener,
                    // so onItemClick runs instead of onApplyClick.
                    itemView.performClick()
                }
            }
        }
        fun bind(voucher: Promo) {
            isValid = voucher.isValid
            // Uses localeDescription when it is non-empty and falls back to the voucher id
            // otherwise.
            binding.tvTitle.text = voucher.localeDescription?.takeIf { it.isNotEmpty() }
                ?.let { voucher.localeDescription } ?: voucher.id
            // endTime is treated as seconds and turned into milliseconds, for example 120 becomes
            // 120000; when it is missing, the current time is used.
            val endTime = (voucher.endTime?.toLong() ?: (System.currentTimeMillis() / 1000)) * 1000
            binding.tvExpiredAt.text = itemView.context.getString(
                R.string.ends_time,
                DateFormatUtils.formatDate(endTime, "dd/MM/yyyy, HH:mm")
            )

            // Shows "x" plus the formatted count only when remainingUse is positive; zero,
            // negative and null all hide the count.
            voucher.remainingUse?.also {
                if (it.toDouble() > 0) {
                    binding.tvCount.text = "x${NumberFormatter.formatSmart(it.toDouble())}"
                    binding.tvCount.visibility = View.VISIBLE
                } else {
                    binding.tvCount.visibility = View.GONE
                }
            }?:run {
                binding.tvCount.visibility = View.GONE
            }

            if (voucher.imageUrl?.isNotEmpty() == true) {
                Picasso.get()
                    .load(voucher.imageUrl)
                    .error(R.drawable.placeholder_voucher)
                    .placeholder(R.drawable.placeholder_voucher)
                    .into(binding.imvVoucherThumb)
            } else {
                binding.imvVoucherThumb.setImageResource(R.drawable.placeholder_voucher)
            }
            // Invalid vouchers are dimmed to 60% opacity and their apply text uses the grey
            // colour.
            if (isValid) {
                itemView.alpha = 1f
                binding.tvApply.setTextColor(
                    itemView.context.resources.getColor(
                        R.color.btn_orange_selector,
                        binding.root.context.theme
                    )
                )
            } else {
                itemView.alpha = 0.6f
                binding.tvApply.setTextColor(
                    itemView.context.resources.getColor(
                        R.color.neutral_ink300,
                        binding.root.context.theme
                    )
                )
            }
        }
    }

    // endregion

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Promo>() {
            override fun areItemsTheSame(oldItem: Promo, newItem: Promo): Boolean {
                // Rows are matched by promo id, so a voucher whose other fields change keeps its
                // row and is only rebound.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Promo, newItem: Promo): Boolean {
                // Relies on Promo's equals to decide whether a matched row must be rebound.
                return oldItem == newItem
            }
        }
    }

}
