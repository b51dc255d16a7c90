package payment.ui

import androidx.recyclerview.widget.DiffUtil
import model.Bank

object BankDiffCallback : DiffUtil.ItemCallback<Bank>() {


    /**
     * Items match when the code is equal, while contents match only when the whole Bank is equal.
     */
    override fun areItemsTheSame(oldItem: Bank, newItem: Bank): Boolean {
        return  oldItem.code == newItem.code
    }

    override fun areContentsTheSame(oldItem: Bank, newItem: Bank): Boolean {
        return oldItem == newItem
    }
}
