/*
 * Holds proof-of-return references as lists of photo or document strings; the companion builds an
 * instance with exactly one list filled.
 */
package com.garrefen.library.model.order

import android.os.Parcelable
import com.garrefen.library.model.RouteStop
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProofOfReturn(
    @SerializedName("photo")
    val photo : List<String>? = null,

    @SerializedName("document")
    val document: List<String>? = null
) : Parcelable {

    companion object {
        /**
         * Any type other than RouteStop.POD_TYPE_PHOTO, including an unknown one, puts the list
         * under document.
         */
        fun create(por : List<String>, type: String): ProofOfReturn? {
            return if (type == RouteStop.POD_TYPE_PHOTO) {
                ProofOfReturn(photo = por)
            } else {
                ProofOfReturn(document = por)
            }
        }
    }
}
