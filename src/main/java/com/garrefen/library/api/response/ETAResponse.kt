/*
 * Bundles ETA, lead-time, displayed-ETA and distance lists plus two optional flags from a
 * Gson-parsed response, and writes them to a Parcel by hand. Every field is nullable, so
 * writeToParcel puts an int presence marker (0 for null, 1 otherwise) before each value, and
 * Creator reads the same markers in the same field order. Lists are written as a size followed by
 * their elements, and nested lists add a size for each row. Changing the field order or the
 * encoding on one side but not the other misaligns every later read.
 */
package com.garrefen.library.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ETAResponse(
    @SerializedName("eta")
    val eta: List<Double>? = null,

    @SerializedName("lead_time")
    val leadTime: List<List<Double>>? = null,

    @SerializedName("displayed_eta")
    val displayedEta: List<DisplayETA>? = null,

    @SerializedName("distance")
    val distance: List<Double>? = null,

    @SerializedName("is_cache")
    val isCache: Boolean? = null,

    @SerializedName("log_es")
    val logEs: Boolean? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<ETAResponse> {
        override fun createFromParcel(parcel: Parcel): ETAResponse {

            // Example: eta [3.5, 7.0] is read as 1, 2, 3.5, 7.0; a null eta is a lone 0 with no
            // size after it.
            val eta: ArrayList<Double>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Double>(size)
                for (i in 0 until size) list.add(parcel.readDouble())
                list
            }

            // Each inner list carries its own size, so rows may differ in length:
            // [[1.0],[2.0,3.0]] is read as 1, 2, 1, 1.0, 2, 2.0, 3.0.
            val leadTime: ArrayList<List<Double>>? =  if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<List<Double>>(size)
                for (i in 0 until size) {
                    val subSize = parcel.readInt()
                    val subList = ArrayList<Double>(subSize)
                    for (i in 0 until subSize) subList.add(parcel.readDouble())
                    list.add(subList)
                }
                list
            }

            val displayedEta: ArrayList<DisplayETA>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<DisplayETA>(size)
                // Each DisplayETA reads its own three values in place, so the stream stays aligned
                // for the distance read that follows.
                for (i in 0 until size) list.add(DisplayETA.CREATOR.createFromParcel(parcel))
                list
            }

            val distance: ArrayList<Double>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Double>(size)
                for (i in 0 until size) list.add(parcel.readDouble())
                list
            }

            // Each boolean takes two ints, a presence marker and then 1 for true or 0 for false;
            // any nonzero second value reads as true.
            val isCache = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            val logEs = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            return ETAResponse(eta, leadTime, displayedEta, distance, isCache, logEs)
        }

        override fun newArray(size: Int): Array<ETAResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(eta == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(eta.size)
            for (double in eta) parcel.writeDouble(double)
        }

        if(leadTime == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(leadTime.size)
            // Must mirror the nested read loop in Creator: the row size comes before that row's
            // doubles.
            for (list in leadTime) {
                parcel.writeInt(list.size)
                for (item in list) parcel.writeDouble(item)
            }
        }

        if(displayedEta == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(displayedEta.size)
            // Delegates to DisplayETA.writeToParcel, which writes status, content and eta inline
            // in the same parcel.
            for (item in displayedEta) item.writeToParcel(parcel, flags)
        }

        if(distance == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(distance.size)
            for (double in distance) parcel.writeDouble(double)
        }

        if(isCache == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCache) 1 else 0)
        }

        if(logEs == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (logEs) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
