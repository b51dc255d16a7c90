/*
 * Describes one reimbursement item: an id, an optional start and end time, an amount, an optional
 * list of sub-types and the image URLs. Gson maps it to JSON through its field annotations.
 * writeToParcel and createFromParcel step through the same sequence of values. The sub-type list
 * is stored as a count followed by each SubTypeRequest written inline, and each one is rebuilt by
 * calling SubTypeRequest.CREATOR directly.
 */
package com.garrefen.library.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReimbursementRequest(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("start_time") val startTime: Long? = null,
    @field:SerializedName("end_time") val endTime: Long? = null,
    @field:SerializedName("amount") val amount: Int,
    @field:SerializedName("types") val types: List<SubTypeRequest>? = null,
    @field:SerializedName("image_urls") val imageUrls: List<String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Nullable values are preceded by a 0/1 presence flag.
        if (startTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(startTime)
        }
        if (endTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(endTime)
        }
        out.writeInt(amount)
        // The flag keeps null apart from an empty list. Null writes just 0, an empty list writes 1
        // then 0, and two types write 1, 2 and then both ids.
        if (types == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(types.size)
            for (type in types) {
                // Each entry is written inline with no class marker, so the reader must already
                // know the type and call SubTypeRequest.CREATOR.
                type.writeToParcel(out, flags)
            }
        }
        out.writeStringList(imageUrls)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReimbursementRequest> =
            object : Parcelable.Creator<ReimbursementRequest> {
                override fun createFromParcel(parcel: Parcel): ReimbursementRequest {
                    val id = parcel.readString()!!
                    val hasStart = parcel.readInt()
                    // The long is read only when the flag is nonzero. Reading it unconditionally
                    // would shift every later value in the parcel.
                    val startTime = if (hasStart == 0) null else parcel.readLong()
                    val hasEnd = parcel.readInt()
                    val endTime = if (hasEnd == 0) null else parcel.readLong()
                    val amount = parcel.readInt()
                    val hasTypes = parcel.readInt()
                    val types: MutableList<SubTypeRequest>? = if (hasTypes == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = mutableListOf<SubTypeRequest>()
                        // The loop runs exactly size times, consuming one SubTypeRequest each
                        // time, so the next read lands on the image list.
                        for (i in 0 until size) {
                            list.add(SubTypeRequest.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                    // imageUrls is non-null when written, so writeStringList stores a real size
                    // and this call returns a list.
                    val imageUrls = parcel.createStringArrayList()!!
                    return ReimbursementRequest(
                        id = id,
                        startTime = startTime,
                        endTime = endTime,
                        amount = amount,
                        types = types,
                        imageUrls = imageUrls
                    )
                }

                override fun newArray(size: Int): Array<ReimbursementRequest?> =
                    arrayOfNulls(size)
            }
    }
}
