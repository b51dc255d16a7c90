/*
 * Shows the saved payment methods in a RecyclerView, followed by one extra "add new card" row
 * built from string resources. onBindViewHolder passes the view holder either a real Payment or a
 * placeholder Payment for that last row. The view holder then fills the data-binding variables,
 * loads or resets the icon, picks an action label and sends clicks to onItemClick. onItemClick
 * receives null for the last row.
 */
package com.garrefen.user.balance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.model.payment.Payment
import com.garrefen.user.R
import com.squareup.picasso.Picasso
import app.databinding.PaymentMethodItemBinding

class PaymentMethodAdapter(
    private val context: Context,
    var methodList: List<Payment> = emptyList(),
    val onItemClick: (Payment?) -> Unit
) : RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        return PaymentMethodViewHolder(
            PaymentMethodItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    // One extra row at the end for the "add new card" entry
    override fun getItemCount(): Int = methodList.size + 1


    /**
     * The extra row sits at position methodList.size. For example, two methods give a count of 3:
     * positions 0 and 1 bind real entries, and position 2 binds a placeholder whose name and
     * description are the same resource strings in both languages.
     */
    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        if (position < methodList.size) {
            holder.bind(methodList[position])
        } else {
            holder.bind(
                Payment(
                    nameVi = context.getString(R.string.add_new_card),
                    nameEn = context.getString(R.string.add_new_card),
                    descriptionVi = context.getString(R.string.new_card_des),
                    descriptionEn = context.getString(R.string.new_card_des)
                )
            )
        }
    }

    inner class PaymentMethodViewHolder(private val binding: PaymentMethodItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This is computed again on each read from the current adapter position. With two methods,
         * only position 2 equals itemCount - 1.
         */
        private val isLastPosition get() = absoluteAdapterPosition == itemCount - 1

        fun bind(method: Payment) {
            binding.setPayment(method)
            binding.setCount(absoluteAdapterPosition)
            binding.setSelected(isLastPosition)
            // A recycled ImageView may still have an earlier load pending, so that load is
            // cancelled before the new icon or reset is applied.
            Picasso.get().cancelRequest(binding.icon)
            if (isLastPosition) {
                binding.icon.setImageDrawable(null)
                binding.icon.setImageResource(R.drawable.ic_card)
            } else {
                // Both a null URL and an empty URL lead to clearing the icon with resource 0.
                val url = method.iconUrl.takeIf { !it.isNullOrEmpty() }
                if (url != null) {
                    Picasso.get()
                        .load(url)
                        .fit()
                        .into(binding.icon)
                } else {
                    binding.icon.setImageResource(0)
                }
            }

            // The last row shows "add". An e_wallet whose extraData is missing or whose isLinked
            // is not true shows "link". Every other row has no label.
            val action = when {
                isLastPosition -> context.getString(R.string.add)
                method.methodType == "e_wallet" && method.extraData?.isLinked != true -> {
                    context.getString(R.string.link)
                }
                else -> null
            }

            binding.setText(action)
            // isLastPosition is read at click time, so onItemClick gets null for the add-card row
            // and the bound Payment for the others.
            binding.setAction { view: View? ->
                if (view != null) {
                    onItemClick(if (isLastPosition) null else method)
                }
            }
        }
    }
}
