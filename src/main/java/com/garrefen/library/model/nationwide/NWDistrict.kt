/*
 * Describes one district, with its codes, names and an optional ward list that Gson reads from the
 * "phuong-xa" key, and lets Android pass it between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, because the reader fills
 * the constructor by position. Each ward is written and read by NWWard's own parcel code.
 */
package com.garrefen.library.model.nationwide

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NWDistrict(
    val ghnCode: Int = 0,
    @SerializedName("phuong-xa")
    val phuongXa: List<NWWard>?,
    val code: String = "",
    val nameWithType: String = "",
    val name: String = "",
    val parentCode: String = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return nameWithType
    }

    /**
     * The write order must match the reads in createFromParcel. A null ward list is written as a
     * single 0, so null and empty lists stay distinct after the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(ghnCode)
        // Presence flag, then size and each ward
        if (phuongXa == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(phuongXa.size)
            for (ward in phuongXa) {
                ward.writeToParcel(this, flags)
            }
        }
        writeString(code)
        writeString(nameWithType)
        writeString(name)
        writeString(parentCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NWDistrict> {
            // The four strings are written from non-null fields, so the !! reads hold only while
            // the write order matches this reader.
            override fun createFromParcel(source: Parcel): NWDistrict = with(source) {
                NWDistrict(
                    readInt(),
                    if (readInt() == 0) {
                        null
                    } else {
                        val size = readInt()
                        val list = ArrayList<NWWard>(size)
                        var i = 0
                        while (i != size) {
                            list.add(NWWard.CREATOR.createFromParcel(source))
                            i++
                        }
                        list
                    },
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<NWDistrict?> = arrayOfNulls(size)
        }
    }
}
