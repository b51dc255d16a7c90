/*
 * Fills the truck home card with a horizontal, page-snapping carousel of `ServiceProvider` items,
 * plus a detail area for the service currently snapped into view. `bind` stores the order and its
 * services, then creates or refreshes the inner `ServiceAdapter` and scrolls to the order's
 * `selectedService`. On the first bind it also attaches a `PagerSnapHelper` and a scroll listener.
 * When scrolling stops, the listener writes the snapped position back into the shared order and
 * reports it with action 9. The detail area (name, fee text, description, vehicle text, ban-hour
 * warning) is filled by `bindSelectedService`, which each item bind calls. The inner adapter reads
 * the outer order to mark the current service.
 */
package com.garrefen.userprebooking.truck

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import collection.Lists
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.widget.TypefaceSpan
import com.garrefen.usercore.model.HomeData
import com.garrefen.usercore.model.TruckServicesData
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.BaseHomeViewHolder
import com.squareup.picasso.Picasso
import app.binding4.LayoutHomeTruckServicesBinding
import app.binding4.TruckServiceItemBinding
import app.util.ViewUtils
import java.util.Locale

class ServiceViewHolder(
    containerView: LayoutHomeTruckServicesBinding,
    private val onAction: (Int, Any?) -> Unit
) : BaseHomeViewHolder<LayoutHomeTruckServicesBinding>(containerView) {

    /**
     * Shared with the inner adapter and the scroll listener; the listener changes its
     * `selectedService` in place.
     */
    private var newOrderInfo: NewOrderInfo? = null
    /**
     * Indexed by the snap position in `bindSelectedService`. It is kept equal to the adapter's
     * list because `bind` passes the same list to both.
     */
    private var services: List<ServiceProvider> = Lists.listOf()
    /**
     * Created on the first bind that has services and kept for the holder's lifetime; the
     * indicator attach in `bind` needs it to be non-null.
     */
    private var snapHelper: PagerSnapHelper? = null

    init {
        with(binding) {
            tvServiceName.setOnClickListener { onDetailClick(it) }
            tvAllServices.setOnClickListener { onBanHourClick(it) }
        }
    }

    private fun onDetailClick(view: View) {
        // Carries no payload; the receiver must use its own state.
        onAction(3, null)
    }

    private fun onBanHourClick(view: View) {
        onAction(13, null)
    }

    /**
     * Reads the snapped item's index from the indicator through the list's layout manager. A
     * negative index leaves every detail view unchanged. A non-negative index must be below
     * `services.size`.
     */
    private fun bindSelectedService() {
        val selectedPosition = binding.indicator.getSnapPosition(binding.serviceList.layoutManager)

        if (selectedPosition >= 0) {
            val service = services[selectedPosition]
            binding.tvServiceName.text = service.nameBaseOnLocale

            // Fee description
            val description = service.feeDescriptionBaseOnLocale
            // Null or empty fee text hides the text together with its divider, so no stray divider
            // is left showing.
            if (TextUtils.isEmpty(description)) {
                binding.tvFeeDescription.visibility = View.GONE
                binding.divider.visibility = View.GONE
            } else {
                binding.tvFeeDescription.text = description
                binding.tvFeeDescription.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
            }

            // Service description
            val serviceDescription = service.descriptionBaseOnLocale
            if (TextUtils.isEmpty(serviceDescription)) {
                binding.tvServiceDescription.visibility = View.GONE
            } else {
                binding.tvServiceDescription.text = serviceDescription
                binding.tvServiceDescription.visibility = View.VISIBLE
            }

            // Vehicle info
            val vehicleInfo = service.vehicleInfo
            if (vehicleInfo != null) {
                // The default locale is read at bind time, so a locale change shows up on the next
                // bind.
                val currentLocale: Locale = Locale.getDefault()
                binding.vehicleInfoDesTxt.text = vehicleInfo.getDescriptionBaseOnLocale(currentLocale)
                binding.vehicleInfoDesTxt.visibility = View.VISIBLE
            } else {
                binding.vehicleInfoDesTxt.visibility = View.GONE
            }

            // Ban hour warning
            val banHour = service.getCurrentBanHour()
            if (banHour != null) {
                // Hours are printed as two digits, and a null bound becomes 0. For example, from 7
                // and to 22 give "07:00 - 22:00", and a missing from gives "00:00 - 22:00".
                val from = String.format("%02d:00", banHour.from?.toInt() ?: 0)
                val to = String.format("%02d:00", banHour.to?.toInt() ?: 0)
                val highlightText = "$from - $to"
                val warningRaw = itemView.context.getString(R.string.in_ban_hour_warning, highlightText)
                val warningString = SpannableStringBuilder(warningRaw)
                // The colour span covers the last `highlightText.length` characters. This assumes
                // the formatted warning string ends with the inserted time range.
                warningString.setSpan(
                    ForegroundColorSpan(
                        itemView.context.resources.getColor(
                            R.color.orange_60,
                            binding.root.context.theme
                        )
                    ),
                    warningString.length - highlightText.length,
                    warningString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Applies the medium font to the same trailing range, so the hours are both
                // coloured and emphasised.
                warningString.setSpan(
                    TypefaceSpan(
                        ResourcesCompat.getFont(
                            itemView.context,
                            R.font.roboto_medium
                        )
                    ),
                    warningString.length - highlightText.length,
                    warningString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvBanHour.text = warningString
                ViewUtils.show(binding.layoutWarningBanHour)
            } else {
                ViewUtils.hide(binding.layoutWarningBanHour)
            }
        }
    }

    override fun bind(homeData: HomeData) {
        if (homeData is TruckServicesData) {
            // If the order or its services are null, nothing here runs and the card keeps whatever
            // it showed before.
            homeData.newOrderInfo?.services?.let { serviceList ->
                services = serviceList
                newOrderInfo = homeData.newOrderInfo
                // Setup adapter
                if (binding.serviceList.adapter == null) {
                    binding.serviceList.adapter = ServiceAdapter(services)
                } else {
                    (binding.serviceList.adapter as ServiceAdapter).setServices(services)
                    binding.serviceList.adapter?.notifyDataSetChanged()
                }

                // `newOrderInfo` was just assigned from this non-null order. Scrolling to the
                // saved index reopens the carousel on the chosen service.
                binding.serviceList.scrollToPosition(newOrderInfo!!.selectedService)

                // Setup snap helper
                if (snapHelper == null) {
                    snapHelper = PagerSnapHelper()
                    snapHelper?.attachToRecyclerView(binding.serviceList)

                    binding.serviceList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // Only a finished scroll counts. If `selectedService` was 0 and the
                            // user swipes to item 2, it becomes 2 and `onAction(9, order)` fires;
                            // landing back on the same item sends nothing.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                val selectedPosition = binding.indicator.getSnapPosition(binding.serviceList.layoutManager)
                                if (newOrderInfo?.selectedService != selectedPosition) {
                                    newOrderInfo?.selectedService = selectedPosition
                                    onAction(9, newOrderInfo)
                                }
                            }
                        }
                    })
                }

                // Re-attached on every bind with the single stored snap helper, so the indicator
                // follows the current list.
                binding.indicator.setOrientation(RecyclerView.HORIZONTAL)
                binding.indicator.attachToRecyclerView(binding.serviceList, snapHelper!!)

                // Nearby drivers
                homeData.nearbyDrivers?.let { nearbyDrivers ->
                    if (nearbyDrivers.isNotEmpty()) {
                        // The count is passed to the format string as text. For example, 4 drivers
                        // inserts "4".
                        binding.nearbyDriverTxt.text = binding.root.context?.getString(
                            R.string.truck_nearby_driver_count,
                            nearbyDrivers.size.toString()
                        )
                        binding.nearbyDriverTxt.visibility = View.VISIBLE
                    } else {
                        binding.nearbyDriverTxt.visibility = View.GONE
                    }
                } ?: run {
                        // A null driver list is treated the same as an empty one: the count is
                        // hidden.
                        binding.nearbyDriverTxt.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Declared inner so it can read the outer `newOrderInfo` for the check mark and call
     * `bindSelectedService`.
     */
    inner class ServiceAdapter(private var services: List<ServiceProvider>) :
        RecyclerView.Adapter<ServiceAdapter.ServiceItemViewHolder>() {

        inner class ServiceItemViewHolder(val binding: TruckServiceItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: ServiceItemViewHolder, position: Int) {
            val service = services[position]

            // Load icon
            Picasso.get().load(service.vehicleInfo?.image ?: service.iconUrl)
                .into(holder.binding.serviceIcon)

            // Selection state
            if (service.id == newOrderInfo?.currentService?.id) {
                // Checked against the order's current service by id, not by position, so
                // reordering the list keeps the right item marked.
                holder.binding.checkImg.visibility = View.VISIBLE
                holder.binding.serviceIcon.isSelected = true
            } else {
                holder.binding.checkImg.visibility = View.GONE
                holder.binding.serviceIcon.isSelected = false

            }

            // Recommend tag
            holder.binding.tagFrontTxt.visibility =
                if (service.isRecommend) View.VISIBLE else View.GONE

            // Bind selected service details
            bindSelectedService()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceItemViewHolder {
            val binding = TruckServiceItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ServiceItemViewHolder(binding)
        }

        override fun getItemCount(): Int = services.size

        fun setServices(services: List<ServiceProvider>) {
            // Only swaps the list reference; the caller must notify the adapter afterwards.
            this.services = services
        }
    }
}
