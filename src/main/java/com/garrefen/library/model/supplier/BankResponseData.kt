/*
 * Lets Gson parse a JSON array straight into a typed list of BankResponseDataItem. Both overrides
 * only delegate to ArrayList.
 */
package com.garrefen.library.model.supplier

import androidx.annotation.Keep

@Keep
class BankResponseData : ArrayList<BankResponseDataItem>() {
    override fun removeAt(index: Int): BankResponseDataItem {
        return super.removeAt(index)
    }

    override fun remove(bankResponseDataItem: BankResponseDataItem): Boolean {
        return super.remove(bankResponseDataItem)
    }
}
