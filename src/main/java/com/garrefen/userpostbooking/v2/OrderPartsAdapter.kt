/*
 * Turns a list of order parts into RecyclerView rows for an order detail screen. Each part's type
 * number picks the view holder and layout in onCreateViewHolder, and onBindViewHolder passes the
 * part at that position to the holder through BaseViewHolder.setData. Every holder except the
 * banner receives the shared OrderActionListener once, when it is created. The banner holder
 * reports its LoopingViewPagerHelper back through a callback, and setAutoScrollPaused later uses
 * that helper to pause or resume the banner's auto-scroll. The list can be replaced with
 * setOrderParts, and a null list shows no rows.
 */
package com.garrefen.userpostbooking.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding2.ImageListItemBinding
import app.binding2.ItemAuraEarnedBinding
import app.binding2.ItemOrderBookForOtherInfoBinding
import app.binding2.ItemOrderDetailBannerBinding
import app.binding2.ItemOrderDetailV2Binding
import app.binding2.ItemOrderInfoBinding
import app.binding2.ItemOrderInsuranceBinding
import app.binding2.ItemProcessViewBinding
import app.binding2.ItemRatedOrderV2Binding
import app.binding2.ItemRatingOrderBinding
import app.binding2.ItemRemarkV2Binding
import app.binding2.ItemRequestV2Binding
import app.binding2.RouteHeaderNwBinding
import app.binding2.ItemTipInfoBinding
import app.binding2.OrderActionBinding
import app.binding2.OrderInfoItemBinding
import app.binding2.OrderPaymentDetailBinding
import app.binding2.OrderTitleBinding
import app.binding2.PackageSizeDetailsBinding
import app.binding2.RideOrderInfoBinding
import app.binding2.RideRouteHeaderBinding
import app.binding2.RouteFooterBinding
import app.binding2.RouteHeaderBinding
import app.binding2.ComposeViewBinding
import app.binding2.DriverInfoBinding
import app.binding2.ItemTripRentalRouteFooterBinding
import app.binding2.StopPointIndicatorBinding
import app.binding2.StopPointIndicatorRideNwBinding

import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.garrefen.userwidget.infiniteviewpager.LoopingViewPagerHelper

import app.order.viewholder.ActionViewHolder
import app.order.viewholder.BannerViewHolder
import app.order.viewholder.BookForOtherViewHolder
import app.order.viewholder.DistanceHeaderViewHolder
import app.order.viewholder.EarnedViewHolder
import app.order.viewholder.EstimateArrivalTimeViewHolder
import app.order.viewholder.ExpandViewHolder
import app.order.viewholder.ExpandableMoreViewHolder
import app.order.viewholder.FooterViewHolder
import app.order.viewholder.ImageCaptionViewHolder
import app.order.viewholder.OrderEkycEntryPointViewHolder
import app.order.viewholder.OrderIdViewHolder
import app.order.viewholder.OrderInfoViewHolder
import app.order.viewholder.RouteInfoViewHolder
import app.order.viewholder.OrderItemViewHolder
import app.order.viewholder.PackageDetailViewHolder
import app.order.viewholder.PackageViewHolder
import app.order.viewholder.PaymentViewHolder
import app.order.viewholder.PhotoListViewHolder
import app.order.viewholder.ProviderViewHolder
import app.order.viewholder.RatingViewHolder
import app.order.viewholder.RequestListViewHolder
import app.order.viewholder.RouteHeaderViewHolder
import app.order.viewholder.RouteStopViewHolder
import app.order.viewholder.RouteStopViewHolder2
import app.order.viewholder.ServiceViewHolder
import app.order.viewholder.StarRatingViewHolder
import app.order.viewholder.StatusViewHolder
import app.order.viewholder.SubscriptionEntryViewHolder
import app.order.viewholder.SupplierViewHolder
import app.order.viewholder.ToggleViewHolder
import app.order.viewholder.TipViewHolder

import app.order.extract.OrderExtractor
import app.util.DisplayUtils
import app.util2.inflate2

/**
 * The initial list may be null, which the adapter treats as having no rows.
 */
class OrderPartsAdapter(
    orderParts: List<OrderExtractor>?,
    private val orderActionListener: OrderActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on every count, type and bind call, so replacing it changes what all later calls see.
     */
    private var orderParts: List<OrderExtractor>? = orderParts
    /**
     * Set only through the banner holder's callback; it stays null until that callback runs, and
     * each later call overwrites it.
     */
    private var viewPagerHelper: com.garrefen.userwidget.infiniteviewpager.LoopingViewPagerHelper? = null

    /**
     * true pauses and false resumes the banner's auto-scroll; both do nothing while no banner
     * helper has been reported.
     */
    fun setAutoScrollPaused(isScrolling: Boolean) {
        if (isScrolling) {
            viewPagerHelper?.pauseAutoScroll()
        } else {
            viewPagerHelper?.resumeAutoScroll()
        }
    }

    override fun getItemCount(): Int = orderParts?.size ?: 0

    /**
     * Uses the part's own type number as the view type, so a part with type 14 maps to
     * PaymentViewHolder below; a null list or an out-of-range position gives -1, which falls to
     * the default holder.
     */
    override fun getItemViewType(position: Int): Int = orderParts?.getOrNull(position)?.type ?: -1

    /**
     * Only swaps the list reference and posts no change notification, so the caller must trigger
     * the RecyclerView refresh.
     */
    fun setOrderParts(orderParts: List<OrderExtractor>?) {
        this.orderParts = orderParts
    }

    /**
     * Holders that are not BaseViewHolder are skipped, and a position with no part returns before
     * binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BaseViewHolder)?.setData(orderParts?.getOrNull(position) ?: return)
    }

    /**
     * Picks the holder and layout by view type; every holder returned through the when gets the
     * order action listener, and the cast there requires each of them to implement BaseViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // The banner holder is returned without an order action listener.
        if (viewType == 42) {
            // Its callback hands over the LoopingViewPagerHelper, which setAutoScrollPaused then
            // drives.
            return BannerViewHolder(
                ItemOrderDetailBannerBinding.inflate(inflater, parent, false),
            ) { helper: LoopingViewPagerHelper -> viewPagerHelper = helper }
        }

        return when (viewType) {
            30 -> ActionViewHolder(OrderActionBinding.inflate(inflater, parent, false))

            // Takes the inflated root view instead of the binding.
            21 -> RequestListViewHolder(ItemRequestV2Binding.inflate(inflater, parent, false).root)

            6 -> ToggleViewHolder(ItemRemarkV2Binding.inflate(inflater, parent, false))

            4 -> OrderItemViewHolder(ItemOrderDetailV2Binding.inflate(inflater, parent, false))

            // Given the screen width in pixels as a float right after creation, before any
            // binding.
            5 -> PhotoListViewHolder(ImageListItemBinding.inflate(inflater, parent, false)).also { vh -> vh.setScreenWidth(DisplayUtils.getScreenWidth().toFloat()) }

            33 -> RatingViewHolder(ItemRatingOrderBinding.inflate(inflater, parent, false))

            28 -> StarRatingViewHolder(ItemRatedOrderV2Binding.inflate(inflater, parent, false))

            25 -> RouteInfoViewHolder(RouteHeaderBinding.inflate(inflater, parent, false))

            // Shares the route footer layout with types 31 and 32 but uses a different holder.
            26, 27 -> ExpandableMoreViewHolder(RouteFooterBinding.inflate(inflater, parent, false))

            8 -> OrderInfoViewHolder(ItemOrderInfoBinding.inflate(inflater, parent, false))

            7 -> RouteStopViewHolder(StopPointIndicatorBinding.inflate(inflater, parent, false))

            9 -> SupplierViewHolder(DriverInfoBinding.inflate(inflater, parent, false))

            // Types 2 (a delivery's price part in the new flow), 14 and 40 share the payment holder,
            // which takes the root view rather than the binding.
            2, 14, 40 -> PaymentViewHolder(OrderPaymentDetailBinding.inflate(inflater, parent, false).root)

            47 -> StatusViewHolder(ItemProcessViewBinding.inflate(inflater, parent, false))

            34 -> ImageCaptionViewHolder(ItemOrderInsuranceBinding.inflate(inflater, parent, false))

            36 -> TipViewHolder(ItemTipInfoBinding.inflate(inflater, parent, false))

            31, 32 -> ExpandViewHolder(RouteFooterBinding.inflate(inflater, parent, false))

            41 -> BookForOtherViewHolder(ItemOrderBookForOtherInfoBinding.inflate(inflater, parent, false))

            44 -> FooterViewHolder(ItemTripRentalRouteFooterBinding.inflate(inflater, parent, false))

            45 -> EarnedViewHolder(ItemAuraEarnedBinding.inflate(inflater, parent, false))

            46 -> OrderIdViewHolder(OrderTitleBinding.inflate(inflater, parent, false))

            53 -> PackageDetailViewHolder(PackageSizeDetailsBinding.inflate(inflater, parent, false))

            48 -> ProviderViewHolder(OrderInfoItemBinding.inflate(inflater, parent, false))

            49 -> RouteHeaderViewHolder(RouteHeaderNwBinding.inflate(inflater, parent, false))

            // Types 50, 51, 52 and 57 all inflate the same Compose host layout; only the holder
            // differs.
            50 -> EstimateArrivalTimeViewHolder(ComposeViewBinding.inflate(inflater, parent, false))

            51 -> PackageViewHolder(ComposeViewBinding.inflate(inflater, parent, false))

            54 -> ServiceViewHolder(RideOrderInfoBinding.inflate(inflater, parent, false))

            55 -> RouteStopViewHolder2(StopPointIndicatorRideNwBinding.inflate(inflater, parent, false))

            52 -> OrderEkycEntryPointViewHolder(ComposeViewBinding.inflate(inflater, parent, false))

            56 -> DistanceHeaderViewHolder(RideRouteHeaderBinding.inflate(inflater, parent, false))

            57 -> SubscriptionEntryViewHolder(ComposeViewBinding.inflate(inflater, parent, false))

            else -> DefaultViewHolder(parent.inflate2(R.layout.item_vh_default))

        }.also {
            (it as BaseViewHolder).addOrderActionListener(orderActionListener)
        }
    }

    /**
     * Fallback for unknown types, including -1: it binds nothing and ignores the listener, so the
     * row shows only its default layout.
     */
    inner class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BaseViewHolder {

        override fun setData(part: OrderExtractor) {
        }

        override fun addOrderActionListener(orderActionListener: OrderActionListener) {
        }
    }

}
