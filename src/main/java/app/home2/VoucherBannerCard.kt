/*
 * Shows voucher banners in a looping ViewPager2 with a page indicator and a parallax shift on each
 * page's image. setBanners hides the loading layout and rewires the pager through bindPager. It
 * then hands the list to BannerPagerAdapter, sizes the indicator and starts LoopingViewPagerHelper
 * with the adapter's item count. The adapter maps every pager position to a banner index through
 * getRealPosition, so page selection, binding and clicks all read the same list. Selected pages
 * are reported through onPageChanged and banner clicks through onAction with code 1.
 */
package app.home2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.client.util.RouteHelper
import app.databinding.BannerLayoutBinding
import app.databinding.ItemHomeBannerBinding
import app.util.hide
import app.util.show
import app.util2.resolveColor
import com.garrefen.user.R
import com.garrefen.usercore.model.VoucherBanner
import com.garrefen.userwidget.infiniteviewpager.InfinitePagerAdapter
import com.garrefen.userwidget.infiniteviewpager.LoopingViewPagerHelper
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference

class VoucherBannerCard(
    contextWeakReference: WeakReference<Context>?,
    onAction: (Int, Any?) -> Unit,
    bindingWeakReference: WeakReference<BannerLayoutBinding>?,
    private val onPageChanged: (page: Int, data: VoucherBanner) -> Unit,
) : BaseController(contextWeakReference, onAction) {
    private val bindingRef = bindingWeakReference
    /**
     * Pages at any position up to 1 (the current page, pages to its left and the next page) get
     * the parallax shift; pages further right are left unchanged.
     */
    private val pageTransformer = ViewPager2.PageTransformer { page, position ->
        when {
            position <= 0f -> applyParallax(page, position)
            position <= 1f -> applyParallax(page, position)
        }
    }

    private var adapter: BannerPagerAdapter? = null
    private var pagerHelper: LoopingViewPagerHelper? = null

    /**
     * Forwards page selections only when the position maps to a banner that exists.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            adapter?.getBanner(position)?.let {
                onPageChanged(position, it)
            }
        }
    }

    // shifts the last image of the page by half of the page offset
    private fun applyParallax(page: View, position: Float) {
        // Only direct children of the page are searched, and the last ImageView wins; for a page
        // 1000 px wide at position 0.4, the image moves by -200 px, and at -1 it moves by +500 px.
        val imageView = if (page is ViewGroup) (page.children.lastOrNull { it is ImageView } as? ImageView) else null
        imageView?.translationX = -page.width * position * 0.5f
    }

    private fun BannerLayoutBinding.bindPager() {
        // Each call creates a new helper and a new adapter, so any banners held by the previous
        // adapter are discarded.
        pagerHelper = LoopingViewPagerHelper(viewPagerBanner)
        adapter = BannerPagerAdapter(context, onAction)
        viewPagerBanner.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPagerBanner.adapter = adapter
        viewPagerBanner.isHorizontalScrollBarEnabled = true
        // Keeps two pages on each side bound, so neighbouring pages exist for the transformer and
        // can be swiped to without waiting.
        viewPagerBanner.offscreenPageLimit = 2
        viewPagerBanner.setPageTransformer(pageTransformer)

        indicator.orientation = LinearLayout.HORIZONTAL
        indicator.setViewPager(viewPagerBanner)
        // The indicator follows data changes of the adapter that was just created.
        viewPagerBanner.adapter?.registerAdapterDataObserver(indicator.adapterDataObserver)
        // Unregistering first keeps the callback attached only once when bindPager runs again for
        // the same pager.
        viewPagerBanner.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPagerBanner.registerOnPageChangeCallback(pageChangeCallback)
    }

    fun setBanners(banners: List<VoucherBanner>) {
        bindingRef?.get()?.loadingLayout?.root.hide()
        bindingRef?.get()?.loadingView?.show()
        bindingRef?.get()?.bindPager()
        // The data must be set before initData so that itemCount reflects the new banners rather
        // than an empty list.
        adapter?.setData(banners)
        bindingRef?.get()?.indicator?.setData(banners.size)
        // Each value the helper reports is passed on to the indicator's page animation.
        pagerHelper?.initData(adapter?.itemCount ?: 0) {
            bindingRef?.get()?.indicator?.animatePageSelected(it)
        }
    }

    class BannerPagerAdapter(
        context: Context?,
        private val onAction: (Int, Any?) -> Unit,
    ) : InfinitePagerAdapter<BannerPagerAdapter.BannerViewHolder>() {
        private val inflater = LayoutInflater.from(context)
        private val banners = arrayListOf<VoucherBanner>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val binding = ItemHomeBannerBinding.inflate(inflater, parent, false)
            return BannerViewHolder(binding, onAction)
        }

        /**
         * Returns null when the mapped index falls outside the banner list, for example while the
         * list is empty.
         */
        fun getBanner(position: Int): VoucherBanner? {
            return banners.getOrNull(getRealPosition(position))
        }


        override fun getItemCount(): Int {
            return getTotalItemCount(banners)
        }

        /**
         * Holders of any other type are ignored, and so are positions that map to no banner.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val realPosition = getRealPosition(position)
            val banner = banners.getOrNull(realPosition)
            banner?.let { (holder as? BannerViewHolder)?.bind(it) }
        }

        /**
         * A null list just clears the adapter; the whole set is redrawn either way.
         */
        fun setData(banners: List<VoucherBanner>?) {
            this.banners.clear()
            banners?.let { this.banners.addAll(it) }
            notifyDataSetChanged()
        }

        /**
         * An inner class so that clicks can reach the adapter's banners and getRealPosition.
         */
        inner class BannerViewHolder(
            private val binding: ItemHomeBannerBinding,
            private val onAction: (Int, Any?) -> Unit,
        ) : RecyclerView.ViewHolder(binding.root) {
            init {
                itemView.setOnClickListener {
                    // The position is read at click time; getOrNull means an index with no banner
                    // triggers no action.
                    val realPosition = getRealPosition(absoluteAdapterPosition)
                    val data = banners.getOrNull(realPosition)
                    data?.let { banner ->
                        // action 1: banner clicked
                        onAction(1, banner)
                    }
                }
            }

            fun bind(voucherBanner: VoucherBanner) {
                binding.title.text = voucherBanner.title
                binding.subtitle.text = voucherBanner.description

                // A non-empty button text is shown as it is; otherwise a non-empty deep link shows
                // the default view-now label; otherwise the button is hidden.
                when {
                    voucherBanner.button?.isNotEmpty() == true -> {
                        binding.viewNow.text = voucherBanner.button
                        binding.viewNow.show()
                    }
                    voucherBanner.deepLink?.isNotEmpty() == true -> {
                        binding.viewNow.text = itemView.resources.getString(R.string.view_now)
                        binding.viewNow.show()
                    }
                    else -> {
                        binding.viewNow.hide()
                    }
                }

                val context = itemView.context
                // One resolved colour is used for the title, subtitle and button text, and it also
                // picks the arrow: a dark colour gets the black arrow, any other colour the white
                // one.
                val contrastingColor = voucherBanner.contrastingColor.resolveColor(context)
                binding.title.setTextColor(voucherBanner.contrastingColor.resolveColor(context))
                binding.subtitle.setTextColor(voucherBanner.contrastingColor.resolveColor(context))
                binding.viewNow.setTextColor(voucherBanner.contrastingColor.resolveColor(context))
                val isDarkColor = RouteHelper.isDarkColor(contrastingColor)
                binding.viewNow.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (isDarkColor) R.drawable.ic_banner_arrow_right_black
                    else R.drawable.ic_banner_arrow_right_white,
                    0
                )

                // A non-empty URL takes priority over a resource id; resource 0 clears the image
                // so a recycled holder does not keep the previous banner's logo.
                if (voucherBanner.iconUrl?.isNotEmpty() == true) {
                    Picasso.get().load(voucherBanner.iconUrl)
                        .into(binding.logo)
                } else if (voucherBanner.iconRes != null) {
                    voucherBanner.iconRes?.let { binding.logo.setImageResource(it) }
                } else {
                    binding.logo.setImageResource(0)
                }

                // The background follows the same order: URL first, then resource, else cleared.
                if (voucherBanner.backgroundUrl?.isNotEmpty() == true) {
                    Picasso.get().load(voucherBanner.backgroundUrl)
                        .into(binding.backgroundImage)
                } else if (voucherBanner.backgroundRes != null) {
                    voucherBanner.backgroundRes?.let { binding.backgroundImage.setImageResource(it) }
                } else {
                    binding.backgroundImage.setImageResource(0)
                }
            }
        }
    }
}
