package com.garrefen.library.model.nationwide

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A province of the intercity address book (the districts file read by LocationRepository), with
 * its districts ("quan-huyen") as NWDistrict reads them.
 */
@Parcelize
data class NWProvince(
    val ghnCode: Int = 0,
    @SerializedName("quan-huyen")
    val quanHuyen: List<NWDistrict>? = null,
    val code: String = "",
    val nameWithType: String = "",
    val name: String = "",
) : Parcelable {
    override fun toString(): String = nameWithType
}
