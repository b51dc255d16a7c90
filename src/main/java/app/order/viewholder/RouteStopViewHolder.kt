/*
 * Fills one stop row of an order route from a RouteStopInfo. It splits the stop's address into two
 * lines, builds a name and phone line, shows a cod label, and on the first row adds a header with
 * the stop count or distance. It also sets the bottom padding, the request note and the inspection
 * badges. Each call sets the visibility of every view it touches in both branches, so a recycled
 * row never keeps state from an earlier stop.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.StopPointIndicatorBinding
import app.order.extract.OrderExtractor
import app.order.extract.RouteStopInfo
import app.util.AppUtil
import app.util.NumberFormatter
import app.util.TextHelper
import app.util.ViewUtils
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener

class RouteStopViewHolder(
    private val binding: StopPointIndicatorBinding
) : RecyclerView.ViewHolder(binding.root), BaseViewHolder {
    override fun addOrderActionListener(listener: OrderActionListener) {
    }

    override fun setData(part: OrderExtractor) {
        if (part !is RouteStopInfo) return

        val stop = part.routeStop
        // This is null only when the address is null. A non-null string always splits into at
        // least one part, so the fallback at the else branch is reached only for a null address.
        val addressParts = stop.address?.split(",")
        // The address lines appear only when textExclusive is non-empty. Its own text is never
        // shown here.
        if (!stop.textExclusive.isNullOrEmpty()) {
            if (!addressParts.isNullOrEmpty()) {
                TextHelper.setTextSafely(binding.subtitleText, addressParts[0].trim())
            } else {
                TextHelper.setTextSafely(binding.subtitleText, stop.address)
            }
            // For example, "A,B,C" gives a subtitle of "A" and a title of "B, C". An address with
            // no comma hides the title.
            if (!addressParts.isNullOrEmpty() && addressParts.size > 1) {
                val remainingAddressParts =
                    addressParts.subList(1, addressParts.size).joinToString(", ").trim()
                TextHelper.setTextSafely(binding.titleText, remainingAddressParts)
                ViewUtils.show(binding.titleText)
            } else {
                ViewUtils.hide(binding.titleText)
            }
            ViewUtils.show(binding.subtitleText)
        } else {
            ViewUtils.hide(binding.titleText)
            ViewUtils.hide(binding.subtitleText)
        }

        // Stops that have a store never show a name or phone, even if the stop has them.
        val name = when {
            part.hasStore() || stop.name.isNullOrEmpty() -> null
            else -> stop.name
        }
        val mobile = when {
            part.hasStore() || stop.mobile.isNullOrEmpty() -> null
            else -> stop.mobile
        }
        binding.indicatorText.visibility = View.VISIBLE
        // With both values, they are merged through a format string. With one value, it is shown
        // alone. With neither, the line is hidden.
        when {
            !name.isNullOrEmpty() && !mobile.isNullOrEmpty() -> {
                binding.indicatorText.text = itemView.context.getString(
                    R.string.text_symbol_text_2,
                    name,
                    mobile
                )
            }

            !name.isNullOrEmpty() -> {
                binding.indicatorText.text = name
            }

            !mobile.isNullOrEmpty() -> {
                binding.indicatorText.text = mobile
            }

            else -> {
                binding.indicatorText.visibility = View.GONE
            }
        }

        // The cod label shows only for non-store stops with a positive amount. The amount is
        // rounded, and a unit suffix is appended before it goes into the string resource.
        if (!part.hasStore() && stop.cod > 0.0) {
            val codWithUnit = NumberFormatter.instance.formatRounded(stop.cod) + "đ"
            binding.labelText.text = binding.labelText.context.getString(
                R.string.route_stop_cod_with_value,
                codWithUnit
            )
            binding.labelText.visibility = View.VISIBLE
        } else {
            binding.labelText.visibility = View.GONE
        }

        // Position 0 is the header row. It gets the location icon and the summary text, and every
        // other row gets the drop-off icon with no summary.
        if (part.position == 0) {
            ViewUtils.show(binding.countText)
            val countText = with(itemView.resources) {
                if (part.rideOrRental) {
                    // Math.rint(d * 10) / 10 rounds to one decimal place. For example, 3.46
                    // becomes 34.6, which rounds to 35.0 and gives 3.5, formatted with one
                    // fraction digit.
                    getString(
                        R.string.distance_with_param,
                        NumberFormatter.instance.formatFixed(
                            Math.rint(part.distance * 10.0) / 10.0,
                            1
                        )
                    )
                } else {
                    // lastIndex serves as the count of requests. A value above 1 picks the plural
                    // header, so 1 uses the singular form.
                    val requestCount = part.lastIndex
                    getString(
                        if (requestCount > 1) R.string.order_route_header else R.string.order_route_header_one,
                        requestCount.toString(),
                        NumberFormatter.instance.formatFixed(
                            Math.rint(part.distance * 10.0) / 10.0,
                            1
                        )
                    )
                }
            }
            binding.countText.text = countText
            binding.leftIcon.setImageResource(R.drawable.ic_location)
        } else {
            binding.leftIcon.setImageResource(R.drawable.ic_drop_off_light_orange)
            ViewUtils.hide(binding.countText)
        }

        // Only short routes (lastIndex up to 2) get 16dp on their last row. Every other row gets
        // 8dp, converted from dp to pixels.
        if (part.lastIndex <= 2 && part.position == part.lastIndex) {
            binding.root.setPadding(
                0, 0, 0,
                AppUtil.dpToPx(binding.root.context, 16f).toInt()
            )
        } else {
            binding.root.setPadding(
                0, 0, 0,
                AppUtil.dpToPx(binding.root.context, 8f).toInt()
            )
        }

        val request = part.request
        // The note text is set even when hidden. Without a display name, it falls back to a string
        // resource.
        binding.noteText.visibility = if (request?.isActive == true) View.VISIBLE else View.GONE
        binding.noteText.text = request?.displayName ?: itemView.context.getString(R.string.d2d)
        // A null policy list counts as empty, so both badges are hidden.
        val inspectionPolicies = stop.inspectionPolicies ?: emptyList()
        binding.timeText.visibility =
            if (inspectionPolicies.contains("ALLOW_TO_INSPECT_GOODS")) View.VISIBLE else View.GONE
        binding.statusText.visibility =
            if (inspectionPolicies.contains("ALLOW_TO_TRY_GOODS")) View.VISIBLE else View.GONE
    }
}
