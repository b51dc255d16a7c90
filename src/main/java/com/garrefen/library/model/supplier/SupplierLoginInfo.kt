/*
 * Serializable login result holding nullable tokens and the supplier, mapped through Gson
 * snake_case keys.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SupplierLoginInfo : Serializable {
    @SerializedName("refresh_token")
    var refreshToken: String? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("firebase_token")
    var firebaseToken: String? = null

    @SerializedName("supplier")
    var supplier: Supplier? = null
}
