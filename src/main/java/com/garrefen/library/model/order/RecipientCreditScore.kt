/*
 * Parcelable credit record for a recipient; by default score is 0.2, is_safe false, safe_level 1
 * and title empty.
 */
package com.garrefen.library.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipientCreditScore(
    var score: Double = 0.2,
    var is_safe: Boolean = false,
    var safe_level: Int = 1,
    var title: String = ""
) : Parcelable {

    companion object {
        /**
         * Title string naming a bad recipient.
         */
        const val TITLE_BAD_RECIPIENT = "BAD_RECIPIENT"
    }
}
