/*
 * Declares storage for recipient details and a plain address string, plus clearing.
 */
package app.address

import com.garrefen.library.model.RecipientInfo

interface RecipientInfoCache {
    fun saveRecipientInfo(recipientInfo: RecipientInfo)

    fun saveAddress(address: String)
    fun clear()
}
