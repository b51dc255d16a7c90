/*
 * Adds a cod value and an assign type to the AutoAcceptFilter base. Gson fills both from JSON, and
 * they have no accessors here.
 */
package com.garrefen.library.model.supplier

import androidx.annotation.Keep
import com.garrefen.library.model.AutoAcceptFilter
import com.google.gson.annotations.SerializedName

@Keep
class AutoMatchOrdersStatus: AutoAcceptFilter() {
    @SerializedName("cod")
    private var mCOD: Double = 0.toDouble()

    @SerializedName("assign_type")
    private var mAssignType: String? = null

    companion object
}
