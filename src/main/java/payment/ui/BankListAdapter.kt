/*
 * Shows a list of Bank items as clickable icons. The ListAdapter compares old and new lists with
 * BankDiffCallback. Each row's holder keeps the Bank it is bound to and loads that bank's icon
 * from its code. A tap on a row passes that Bank to the onClick callback given to the adapter.
 */
package payment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import model.Bank
import vn.elsatra.sdk.R

class BankListAdapter(private val onClick: (Bank) -> Unit) :
    ListAdapter<Bank, BankListAdapter.BankViewHolder>(BankDiffCallback) {
    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        val bank = getItem(position)
        holder.bind(bank)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val bankAdapter = inflater.inflate(R.layout.payme_item_bank, parent, false)
        return BankViewHolder(bankAdapter, onClick)
    }


    class BankViewHolder(itemView: View, val onClick: (Bank) -> Unit) : RecyclerView.ViewHolder(itemView){

        /**
         * Null until bind runs, so a click before binding does nothing; rebinding a recycled
         * holder replaces it, so clicks report the bank currently shown.
         */
        private var bank: Bank? = null
        private val imageView : ImageView = itemView.findViewById(R.id.imageBank)

        init {
            itemView.setOnClickListener{
                bank?.let(onClick)
            }
        }

        fun bind(bank: Bank){
                this.bank = bank
                val picasso = Picasso.h()
                picasso.p(false)
                // The icon address is built from bank.code, so each code maps to exactly one
                // image, which is loaded into imageView.
                picasso
                    .load("https://assets.example/image_bank/icon_banks/icon${bank.code}@2x.png")
                    .p(150, 150)
                    .b()
                    .into(imageView)

        }
    }
}
