/*
 * Holds one item description as keyword, code and group, each mutable and null unless set.
 */
package com.garrefen.library.api.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemDescriptionsBody(
    @SerializedName("keyword") var keyword: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("group")var group: String? = null,
)
