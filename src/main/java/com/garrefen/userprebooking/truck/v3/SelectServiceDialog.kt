/*
 * Shows a bottom sheet of details for one vehicle. newInstance packs the service id, VehicleInfo
 * and name into the arguments, onCreate reads them back, and onViewCreated binds them and wires
 * the views. The view setup adds a snapping image carousel whose indicator shows no more than five
 * dots. It also adds three tap-to-toggle description sections, each guarded by its own binding
 * flag, and logs an analytics event whenever a section is opened.
 */
package com.garrefen.userprebooking.truck.v3

import app.analytics.AnalyticsManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.garrefen.library.model.service.VehicleInfo
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.BasePopupDialog
import app.binding4.ItemTruckVehicleImageBinding
import app.binding4.PopupTruckVehicleDetailsBinding
import app.util2.setDebouncedClick
import app.util.DisplayUtils

class SelectServiceDialog : BasePopupDialog() {

    private lateinit var binding: PopupTruckVehicleDetailsBinding
    private var serviceId: String? = null
    private var vehicleInfo: VehicleInfo? = null
    private var vehicleName: String? = null

    /**
     * Lazy, so it is built on first use in setupImageCarousel, after onCreate has filled
     * vehicleInfo; it keeps whatever image list existed at that moment.
     */
    private val imageAdapter by lazy {
        ImageAdapter(vehicleInfo?.images)
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serviceId = arguments?.getString(EXTRA_SERVICE_ID)
        vehicleInfo = arguments?.let {
            // From API 33 the typed getParcelable is used; older versions use the untyped call
            // plus a safe cast, which yields null instead of throwing if the stored value is not a
            // VehicleInfo.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(EXTRA_VEHICLE_INFO, VehicleInfo::class.java)
            } else {
                it.getParcelable<Parcelable>(EXTRA_VEHICLE_INFO) as? VehicleInfo
            }
        }
        vehicleName = arguments?.getString(EXTRA_VEHICLE_NAME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PopupTruckVehicleDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vehicleInfo = vehicleInfo
        binding.setTitle(vehicleName)
        // All three detail flags start false, so every description section opens collapsed.
        binding.promoVisible = false
        binding.expandable = false
        binding.fareVisible = false

        setupImageCarousel(binding)
        setupClickListeners(binding)
    }

    private fun setupImageCarousel(binding: PopupTruckVehicleDetailsBinding) {
        binding.photoList.apply {
            adapter = imageAdapter
            LinearSnapHelper().attachToRecyclerView(this)
        }

        // Set up indicator, showing at most five pages
        val pageCount = binding.vehicleInfo?.images?.let { images ->
            val imageCount = images.size
            // The dot count is capped: 8 images give 5 dots, 3 images give 3, and a null image
            // list falls through to 0.
            imageCount.coerceAtMost(5)
        } ?: 0

        binding.bannerIndicator.setData(pageCount)

        // Handle page changes
        binding.photoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reacting only once scrolling is idle means the indicator updates after the snap
                // helper has settled on an item, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
                    // The position is capped to match the five-dot limit; for example, the seventh
                    // image (index 6) highlights dot index 4.
                    binding.bannerIndicator.animatePageSelected(firstVisiblePosition.coerceAtMost(4))
                }
            }
        })
    }

    private fun setupClickListeners(binding: PopupTruckVehicleDetailsBinding) {
        binding.ivClose.setDebouncedClick {
            dismissAllowingStateLoss()
        }

        binding.lnPricingLabel.setOnClickListener {
            onFeeDetailClick(binding,this, it)
        }

        binding.lnBanHourLabel.setOnClickListener {
            onBanHourDetailClick(binding,this, it)
        }

        binding.lnCodLabel.setOnClickListener {
            onCodDetailClick(binding,this, it)
        }
    }

    private fun onFeeDetailClick(binding: PopupTruckVehicleDetailsBinding,sheet: SelectServiceDialog, view: View) {
        // A null or empty fee description exits before anything toggles or is logged.
        if (binding.vehicleInfo?.feeDescription.isNullOrEmpty()) return
        // The next state comes from the detail view's current visibility, so a visible section
        // collapses and a hidden one expands.
        val isVisible = binding.lnPricingDetail.visibility != View.VISIBLE
        binding.promoVisible = isVisible
        // The event is logged only when the section opens, never when it closes.
        if (binding.promoVisible == true) {
            AnalyticsManager.logEvent(
                "Truck_SelectService",
                "infor_detail",
                bundleOf(
                    "service_id" to sheet.serviceId,
                    "detail_infor" to "price_detail",
                )
            )
        }
    }

    private fun onBanHourDetailClick(binding: PopupTruckVehicleDetailsBinding,sheet: SelectServiceDialog, view: View) {
        if (binding.vehicleInfo?.truckBanDescription.isNullOrEmpty()) return
        // Uses the same toggle pattern as the fee section, but drives the expandable flag and tags
        // the event as banned_hour.
        val isVisible = binding.lnBanHourDetail.visibility != View.VISIBLE
        binding.expandable = isVisible
        if (binding.expandable == true) {
            AnalyticsManager.logEvent(
                "Truck_SelectService",
                "infor_detail",
                bundleOf(
                    "service_id" to sheet.serviceId,
                    "detail_infor" to "banned_hour",
                )
            )
        }
    }

    private fun onCodDetailClick(binding: PopupTruckVehicleDetailsBinding,sheet: SelectServiceDialog, view: View) {
        if (binding.vehicleInfo?.codDescription.isNullOrEmpty()) return
        // Uses the same toggle pattern again, driving fareVisible and tagging the event as cod.
        val isVisible = binding.lnCodDetail.visibility != View.VISIBLE
        binding.fareVisible = isVisible
        if (binding.fareVisible == true) {
            AnalyticsManager.logEvent(
                "Truck_SelectService",
                "infor_detail",
                bundleOf(
                    "service_id" to sheet.serviceId,
                    "detail_infor" to "cod",
                )
            )
        }
    }

    companion object {
        private const val EXTRA_SERVICE_ID = "EXTRA_SERVICE_ID"
        private const val EXTRA_VEHICLE_INFO = "EXTRA_VEHICLE_INFO"
        private const val EXTRA_VEHICLE_NAME = "EXTRA_VEHICLE_NAME"

        /**
         * Values go into the arguments bundle rather than fields, so onCreate can read them again
         * when the framework recreates the dialog; any of them may be null.
         */
        fun newInstance(
            serviceId: String?,
            vehicleInfo: VehicleInfo?,
            vehicleName: String?
        ): SelectServiceDialog {
            return SelectServiceDialog().apply {
                arguments = bundleOf(
                    EXTRA_SERVICE_ID to serviceId,
                    EXTRA_VEHICLE_INFO to vehicleInfo,
                    EXTRA_VEHICLE_NAME to vehicleName
                )
            }
        }
    }

    /**
     * A null image list is treated as empty, giving zero items.
     */
    class ImageAdapter(
        private val images: List<String>?,
    ) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

        inner class ImageViewHolder(val binding: ItemTruckVehicleImageBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val binding = ItemTruckVehicleImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            val screenWidth = DisplayUtils.getScreenWidth()
            val displayRatio = 0.82666665f
            /**
             * Each item width is a fixed fraction of the screen width. For example, a 1080 px
             * screen gives 892.8, which is truncated to 892.
             */
            val displayWidth = screenWidth * displayRatio
            /**
             * The params exist because the item was inflated against the parent. Setting them back
             * onto the root makes the new size take effect.
             */
            var layoutParams = binding.root.layoutParams
            layoutParams.width = displayWidth.toInt()
            /**
             * Height keeps a fixed ratio to the unrounded width: 892.8 × 0.57096773 ≈ 509.76,
             * truncated to 509 px.
             */
            layoutParams.height = (displayWidth * 0.57096773f).toInt()
            binding.root.layoutParams = layoutParams
            return ImageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            // getOrNull passes null rather than throwing if the position is outside the list.
            holder.binding.setImageUrl(images?.getOrNull(position))
        }

        override fun getItemCount(): Int = images?.size ?: 0
    }
}
