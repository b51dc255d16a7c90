/*
 * Extends AutoAcceptFilter with a seq value that stays 0 unless the JSON sets it, possibly to
 * null.
 */
package com.garrefen.library.model.supplier

import androidx.annotation.Keep
import com.garrefen.library.model.AutoAcceptFilter
import com.google.gson.annotations.SerializedName

@Keep
class AutoRideConnectingModel : AutoAcceptFilter() {
    @SerializedName("seq")
    var seq: Int? = 0
}
