/*
 * Wraps an optional feature list and flattens it into an Android Parcel and back. A leading
 * presence flag lets a null list come back as null rather than as an empty list.
 */
package com.garrefen.library.model.pelias

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("features")
    val features: List<Feature>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The layout is a flag int, then a count and the features only when the list is present:
        // null writes just 0, and a two-feature list writes 1, then 2, then both features.
        if (features == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(features.size)
            features.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return parcel.run {
                // A 0 flag means nothing else was written for the list, so no count is read.
                val features = if (readInt() == 0) null else {
                    val size = readInt()
                    val list = mutableListOf<Feature>()
                    for (i in 0 until size) {
                        val feature = Feature.createFromParcel(parcel)
                        list.add(feature)
                    }
                    list
                }
                Data(
                    features
                )
            }
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
