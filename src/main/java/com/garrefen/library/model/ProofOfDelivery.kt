/*
 * Holds lists of photo and document strings for a delivery and passes them through an Android
 * Parcel. writeToParcel writes photo then document, and CREATOR reads two string lists back in
 * that same order, so reordering either side would swap the fields.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

data class ProofOfDelivery(
    val photo: List<String>? = null,
    val document: List<String>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(photo)
        dest.writeStringList(document)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProofOfDelivery> = object : Parcelable.Creator<ProofOfDelivery> {
            override fun createFromParcel(source: Parcel): ProofOfDelivery {
                return ProofOfDelivery(
                    source.createStringArrayList(),
                    source.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<ProofOfDelivery?> {
                return arrayOfNulls(size)
            }
        }
    }
}
