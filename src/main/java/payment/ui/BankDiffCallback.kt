package payment.ui

import androidx.recyclerview.widget.DiffUtil
import model.Bank

object BankDiffCallback : DiffUtil.ItemCallback<Bank>() {


    /**
     * Items match only when the whole Bank is equal, while contents compare only code.
     */
    override fun areItemsTheSame(oldItem: Bank, newItem: Bank): Boolean {
        return  oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Bank, newItem: Bank): Boolean {
        return oldItem.code == newItem.code
    }
}
