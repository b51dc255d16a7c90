/*
 * Binds one row with an image loaded by Picasso and a caption, and reports any tap on the row to
 * the listener as action code 29 with no payload.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemOrderInsuranceBinding
import app.order.extract.InsuranceInfo
import app.order.extract.OrderExtractor
import com.garrefen.userwidget.BaseViewHolder
import com.garrefen.userwidget.OrderActionListener
import com.squareup.picasso.Picasso

class ImageCaptionViewHolder(private val binding: ItemOrderInsuranceBinding) :
    RecyclerView.ViewHolder(binding.root),
    BaseViewHolder {

    private var listener: OrderActionListener? = null

    private fun onRootClick(v: View) {
        listener?.onReceiveAction(29, null)
    }

    init {
        binding.root.setOnClickListener { v -> onRootClick(v) }
    }

    override fun setData(part: OrderExtractor) {
        if (part !is InsuranceInfo) return
        part.run {
            // An exception from starting the load is caught so the caption below is still set.
            try {
                if (insuranceId != null)
                    Picasso.get().load(insuranceId).into(binding.imvInsurance)
                else {
                    Picasso.get().cancelRequest(binding.imvInsurance)
                    binding.imvInsurance.setImageDrawable(null)
                }
            } catch (e: Exception) {

            }
            binding.tvInsuranceTitle.text = insuranceType ?: ""
        }

    }

    override fun addOrderActionListener(listener: OrderActionListener) {
        this.listener = listener
    }
}
