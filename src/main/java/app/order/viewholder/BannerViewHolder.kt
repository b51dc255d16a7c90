/*
 * Shows order-detail voucher banners in a looping view pager with a page indicator. The
 * constructor builds the adapter and a LoopingViewPagerHelper, then hands the helper once to the
 * caller's callback. Each setData pauses auto-scroll, loads the banners and sizes the indicator.
 * It then re-initialises the helper with the adapter's item count and drives the indicator from
 * its progress.
 */
package app.order.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemOrderDetailBannerBinding
import app.order.extract.OrderExtractor
import com.garrefen.usercore.model.OrderDetailBannerPart
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.infiniteviewpager.LoopingViewPagerHelper

class BannerViewHolder(private val binding: ItemOrderDetailBannerBinding, initLoopingHelperCallback: (LoopingViewPagerHelper) -> Unit) :
    RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var listener: OrderActionListener? = null
    private var adapter: VoucherBannerAdapter? = null
    private var loopingHelper: LoopingViewPagerHelper? = null

    init {
        // The click lambda reads listener at click time, so a listener added after construction
        // still receives code 53 with the clicked banner.
        adapter = VoucherBannerAdapter { banner ->
            listener?.onReceiveAction(53, banner)
        }

        binding.vpOrderDetailBanner.adapter = adapter
        loopingHelper = LoopingViewPagerHelper(binding.vpOrderDetailBanner).also(initLoopingHelperCallback)
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }

    override fun setData(part: OrderExtractor) {
        if (part !is OrderDetailBannerPart) return

        // Pause the autoscroll first
        loopingHelper?.pauseAutoScroll()

        // With no banners, setData returns after pausing: auto-scroll stays paused and the adapter
        // is not updated.
        if (part.banners.isNullOrEmpty()) return
        adapter?.setBanners(part.banners ?: emptyList())

        // Set indicator
        binding.indicator.setData(part.banners?.size ?: 0)

        loopingHelper?.initData(adapter?.itemCount ?: 0, onIndicatorProgress = { position ->
            binding.indicator.animatePageSelected(position)
        })
    }
}
