/*
 * Binds a ProviderInfo item to a row with the provider's name for the locale and its icon; a click
 * on the name sends action code 18 to the listener if one has been set.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.OrderInfoItemBinding
import app.order.extract.OrderExtractor
import app.order.extract.ProviderInfo
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.squareup.picasso.Picasso

class ProviderViewHolder(private val binding: OrderInfoItemBinding) :
    RecyclerView.ViewHolder(binding.root),
    BaseViewHolder {
    private var listener: OrderActionListener? = null

    init {
        binding.tvService.setOnClickListener { view ->
            notifyItemClick(
                this, view
            )
        }
    }

    private fun notifyItemClick(holder: ProviderViewHolder, view: View) {
        holder.listener?.onReceiveAction(18, null)
    }

    override fun addOrderActionListener(listener: OrderActionListener)
    {
        this.listener = listener
    }

    override fun setData(part: OrderExtractor)
    {
        if (part !is ProviderInfo) {
            return
        }

        // A null provider or name gives an empty string instead of leaving the earlier bound text.
        binding.tvService.text = part.provider?.nameBaseOnLocale ?: ""
        // Picasso loads the icon only for a non-empty URL; otherwise no load starts and imvService
        // is left as it is.
        if (!part.provider?.iconUrl.isNullOrEmpty()) {
            Picasso.get()
                .load(part.provider?.iconUrl)
                .into(binding.imvService)
        }
    }
}
