/*
 * Feeds an infinite pager with voucher banners. The base class turns the banner list into a larger
 * virtual item count, and getRealPosition maps each virtual position back to a list index. Both
 * binding and clicks go through that mapping, so one banner appears at many positions. setBanners
 * swaps the whole list and redraws everything.
 */
package app.order.viewholder

import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemBannerBinding
import com.garrefen.usercore.model.VoucherBanner
import com.garrefen.userwidget.infiniteviewpager.InfinitePagerAdapter

class VoucherBannerAdapter(
    private val onAction: (VoucherBanner?) -> Unit
) : InfinitePagerAdapter<VoucherBannerAdapter.VoucherBannerViewHolder>() {

    private var banners: List<VoucherBanner> = emptyList()

    override fun getItemCount(): Int {
        return getTotalItemCount(banners)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VoucherBannerViewHolder {
        val binding = ItemBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return VoucherBannerViewHolder(binding)
    }

    fun setBanners(banners: List<VoucherBanner>) {
        this.banners = banners
        notifyDataSetChanged()
    }

    /**
     * getOrNull gives null for an index outside the list, and bind then leaves the image cleared.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? VoucherBannerViewHolder)?.bind(banners.getOrNull(getRealPosition(position)))
    }

    inner class VoucherBannerViewHolder(private val binding: ItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set once when the holder is created. It looks up the banner from
         * the current position at tap time, so it stays right after the holder is rebound.
         */
        init {
            binding.root.setOnClickListener {
                onAction(banners.getOrNull(getRealPosition(absoluteAdapterPosition)))
            }
        }

        fun bind(item: VoucherBanner?) {
            // Both sources are cleared first so a recycled holder never shows the previous
            // banner's image.
            binding.setImageUrl(null)
            binding.setPlaceholder(null)
            // A non-empty image URL wins; otherwise fall back to the bundled resource
            item?.backgroundUrl?.let {
                if (it.isNotEmpty()) {
                    binding.setImageUrl(it)
                    // Returning here skips the placeholder, so a URL and a resource are never both
                    // set.
                    return
                }
            }

            item?.backgroundRes?.let {
                // backgroundRes is converted to an Int and used as a drawable resource id.
                binding.setPlaceholder(ContextCompat.getDrawable(binding.root.context, it.toInt()))
            }
        }
    }
}
