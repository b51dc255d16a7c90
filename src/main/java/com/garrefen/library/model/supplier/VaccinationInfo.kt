/*
 * Describes one vaccination record that can be parcelled, serialized by Gson, or turned into an
 * org.json object by toJson. The parcel holds time behind a presence flag, then type, vaccine
 * type, certificate URL and status, and createFromParcel reads that same sequence. toJson reuses
 * the annotated JSON names so its keys match the Gson ones.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

data class VaccinationInfo(
    @SerializedName("time")
    val time: Double?,
    @SerializedName("type")
    val type: String,
    @SerializedName("vaccine_type")
    val vaccineType: String?,
    @SerializedName("certificate_url")
    val certificateUrl: String?,
    @SerializedName("status")
    var status: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VaccinationInfo> = object : Parcelable.Creator<VaccinationInfo> {
            override fun createFromParcel(parcel: Parcel): VaccinationInfo {
                return VaccinationInfo(
                    parcel.readInt().let { value -> if (value == 0) null else parcel.readDouble() },
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VaccinationInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * JSONObject.put with a null value removes the key rather than storing JSON null. So a record
     * whose vaccineType is null yields an object without a vaccine_type key.
     */
    fun toJson(): JSONObject {
        val result = JSONObject()
        result.put("time", time)
        result.put("type", type)
        result.put("vaccine_type", vaccineType)
        result.put("certificate_url", certificateUrl)
        result.put("status", status)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A presence flag precedes the optional time value
            if (time == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(time)
            }
            writeString(type)
            writeString(vaccineType)
            writeString(certificateUrl)
            writeString(status)
        }
    }
}
