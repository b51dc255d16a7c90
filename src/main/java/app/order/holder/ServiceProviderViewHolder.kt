/*
 * Binds a timeline entry with the provider's name, its icon and a title chosen from part.index.
 * Click listeners on the name and the support button are set once in init. They send fixed action
 * codes with no payload to the last registered listener, and do nothing before one is registered.
 * setData ignores any part that is not a Timeline.
 */
package app.order.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.OrderInfoRentBinding
import com.garrefen.userpostbooking.R
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.squareup.picasso.Picasso
import app.order.extract.OrderExtractor
import app.order.extract.Timeline

class ServiceProviderViewHolder(private val binding: OrderInfoRentBinding) : RecyclerView.ViewHolder(binding.root), BaseViewHolder {

    private var actionListener: OrderActionListener? = null

    init {
        binding.tvProviderName.setOnClickListener { view ->
            onDetailsClick(this, view)
        }
        binding.btnSupport.setOnClickListener { view ->
            onSupportClick(this, view)
        }
    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        actionListener = listener
    }

    override fun setData(part: OrderExtractor) {
        if (part !is Timeline) return

        binding.apply {
            // A missing provider or name shows an empty string.
            tvProviderName.text = part.provider?.nameBaseOnLocale ?: ""

            // The icon is loaded only for a non-empty URL; otherwise no load starts and the image
            // view keeps its current content.
            part.provider?.iconUrl?.takeIf { url ->
                url.isNotEmpty()
            }?.let { iconUrl ->
                Picasso.get()
                    .load(iconUrl)
                    .into(binding.imvProviderIcon)
            }

            // part.count is used twice: as the package size that picks the failed or success
            // variant, and as the format argument of the chosen string.
            val timelineTitleRes =
                getTimelineTitleRes(part.index, part.count)

            // An unknown index returns 0, so tvTimeline keeps its earlier text.
            if (timelineTitleRes > 0) {
                tvTimeline.text = itemView.resources.getString(timelineTitleRes, part.count)
            }
        }
    }

    /**
     * For example, index 7 with count 3 gives timeline_failed_package, index 7 with count 0 gives
     * timeline_failed, and index 15 gives 0.
     */
    private fun getTimelineTitleRes(timelineType: Int, packageSize: Int): Int {
        return when (timelineType) {
            1 -> R.string.timeline_created
            2 -> R.string.timeline_confirmed
            3 -> R.string.timeline_accepted
            4 -> R.string.timeline_boarded
            5 -> R.string.timeline_completed
            6 -> R.string.timeline_canceled
            7 -> if (packageSize > 0) R.string.timeline_failed_package else R.string.timeline_failed
            8 -> if (packageSize > 0) R.string.timeline_success_package else R.string.timeline_success
            9 -> R.string.timeline_return
            10 -> R.string.timeline_paying
            11 -> R.string.timeline_returning
            12 -> R.string.timeline_delivering
            13 -> R.string.timeline_finding_driver
            14 -> R.string.timeline_picking_up
            else -> 0
        }
    }

    companion object {

        /**
         * Both handlers send a fixed code with a null payload and ignore view.
         */
        private fun onDetailsClick(holder: ServiceProviderViewHolder, view: View) {
            holder.actionListener?.onReceiveAction(18, null)
        }

        private fun onSupportClick(holder: ServiceProviderViewHolder, view: View) {
            holder.actionListener?.onReceiveAction(22, null)
        }
    }
}
