/*
 * Holds an autocomplete result, a list of source names plus a list of features, and flattens it
 * into an Android Parcel and back. The writer emits the string list, then the feature count, then
 * each feature, and the CREATOR reads them in that same order, so both sides must change together.
 */
package com.garrefen.library.model.pelias

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutoCompleteResponse(
    @SerializedName("source_list")
    var sources: List<String>,
    @SerializedName("features")
    var features: List<Feature>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeStringList(sources)
        // The count tells the reader how many features to pull back before the parcel ends.
        writeInt(features.size)
        features.forEach {
            it.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AutoCompleteResponse> {
        override fun createFromParcel(parcel: Parcel): AutoCompleteResponse = with(parcel) {
            val sources = createStringArrayList()
            val listSize = readInt()
            val listFeatures = mutableListOf<Feature>()
            for (i in 0 until listSize) {
                val feature = Feature.createFromParcel(parcel)
                listFeatures.add(feature)
            }
            AutoCompleteResponse(sources!!, listFeatures)
        }

        override fun newArray(size: Int): Array<AutoCompleteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
