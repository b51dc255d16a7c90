/*
 * Groups vehicle options into suitable, other and disabled lists, and getFullService joins them
 * into one list in that order. Each list is parceled as a presence int, a count, then every
 * RecommendVehicle's fields written inline through its own writeToParcel. createFromParcel reads
 * the same sequence back with RecommendVehicle.createFromParcel. Items carry no type information,
 * so the reader and writer must stay in step.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommendVehicleResponse(
    @SerializedName("suitable_services") val suitableServices: List<RecommendVehicle>? = null,
    @SerializedName("other_services") val otherServices: List<RecommendVehicle>? = null,
    @SerializedName("disable_services") val disableServices: List<RecommendVehicle>? = null
) : Parcelable {

    /**
     * Builds a new list with null groups treated as empty; for example 2 suitable, null other and
     * 1 disabled gives 3 items, the disabled one last.
     */
    fun getFullService(): List<RecommendVehicle> = mutableListOf<RecommendVehicle>().apply {
        addAll(suitableServices ?: emptyList())
        addAll(otherServices ?: emptyList())
        addAll(disableServices ?: emptyList())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0; an empty list writes 1 then 0 and reads back as an empty
        // list, not null.
        if (suitableServices == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(suitableServices.size)
            suitableServices.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (otherServices == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(otherServices.size)
            otherServices.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (disableServices == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(disableServices.size)
            disableServices.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RecommendVehicleResponse> {
        override fun createFromParcel(parcel: Parcel): RecommendVehicleResponse {
            // The three blocks run in the order suitable, other, disabled, matching writeToParcel,
            // and each ArrayList is presized with the read count.
            return RecommendVehicleResponse(
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<RecommendVehicle>(count).apply {
                        repeat(count) {
                            add(RecommendVehicle.createFromParcel(parcel))
                        }
                    }
                }, if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<RecommendVehicle>(count).apply {
                        repeat(count) {
                            add(RecommendVehicle.createFromParcel(parcel))
                        }
                    }
                }, if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<RecommendVehicle>(count).apply {
                        repeat(count) {
                            add(RecommendVehicle.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RecommendVehicleResponse?> {
            return arrayOfNulls(size)
        }
    }
}
