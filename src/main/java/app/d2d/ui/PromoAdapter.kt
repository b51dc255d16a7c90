/*
 * Lists promos in a RecyclerView through a DiffUtil-backed ListAdapter and reports a tapped row's
 * promo through onPromoSelected. On each bind the view holder resizes its row from screenWidth,
 * then fills the title, the subtitle and an end-time line.
 */
package app.d2d.ui

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.DateFormatUtils
import com.garrefen.usercore.model.Promo
import com.garrefen.userprebooking.R
import app.binding4.DeliveryPromotionBinding

class PromoAdapter(
    val screenWidth: Int,
    val onPromoSelected: (Promo) -> Unit,
): ListAdapter<Promo, PromoAdapter.PromoViewHolder>(promoDiffCallback) {

    inner class PromoViewHolder(private val binding: DeliveryPromotionBinding): RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read at click time rather than captured at bind. Clicks that
                // arrive while the row has no adapter position are dropped.
                val position = absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val promo = getItem(position)
                onPromoSelected(promo)
            }
        }

        private fun updateItemWidth() {
            val margin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                binding.root.context.resources.displayMetrics
            ).toInt()

            // With several promos each row takes 75% of screenWidth, so the next row shows at the
            // edge. A single promo spans the screen minus 16dp on each side. Example: screenWidth
            // 1080 at 3x density gives 810, or 1080 − 96 = 984 pixels.
            if (itemCount > 1) {
                val layoutParams = (binding.root.layoutParams as? RecyclerView.LayoutParams)
                layoutParams?.width = (screenWidth * 0.75).toInt()  // 75% width
            } else {
                val layoutParams = (binding.root.layoutParams as? RecyclerView.LayoutParams)
                layoutParams?.width = screenWidth - 2 * margin
            }
        }

        fun bind(promo: Promo) {
            updateItemWidth()
            // Falls back to the promo id when the localized description is null or empty.
            binding.setTitle(promo.localeDescription?.takeIf { it.isNotEmpty() } ?: promo.id)
            binding.setSubtitle(promo.imageUrl)
            // endTime counts seconds and is scaled to milliseconds for formatting. A missing
            // endTime shows the current time instead.
            binding.setDiscount(binding.root.context.getString(
                R.string.ends_time,
                DateFormatUtils.formatDate(
                    (promo.endTime?.toLong() ?: (System.currentTimeMillis() / 1000)) * 1_000,
                    "dd/MM/yyyy, HH:mm"
                )
            ))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val binding = DeliveryPromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val promoDiffCallback = object : DiffUtil.ItemCallback<Promo>() {
            override fun areItemsTheSame(oldItem: Promo, newItem: Promo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Promo, newItem: Promo): Boolean {
                // Only value and endTime are compared, so changes to other fields don't rebind a
                // row whose id is unchanged.
                return oldItem.value == newItem.value && oldItem.endTime == newItem.endTime
            }
        }
    }
}
