/*
 * The deeplink is nullable, so callers must handle its absence.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class TransferCODResponse (

        @SerializedName("deeplink")
        val deeplink: String?
)
