/*
 * Holds two links of an insurance policy, which Gson maps from the coi_url and url_portal JSON
 * keys. The links pass through a Parcel as two strings.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InsurancePolicy(@SerializedName("coi_url") val coiUrl: String?, @SerializedName("url_portal") val portalUrl: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coiUrl)
        parcel.writeString(portalUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsurancePolicy> {
        override fun createFromParcel(parcel: Parcel): InsurancePolicy {
            // Reads coiUrl and then portalUrl, the same order in which writeToParcel writes them.
            return InsurancePolicy(
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<InsurancePolicy?> {
            return arrayOfNulls(size)
        }
    }
}
