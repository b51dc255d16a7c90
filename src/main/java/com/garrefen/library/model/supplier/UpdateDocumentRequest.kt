/*
 * Carries an optional image URL, type, chip-card flag and value for a Gson-serialized request, and
 * can also travel inside a Parcel. writeToParcel and CREATOR must handle the four fields in the
 * same order, and the nullable Boolean becomes two ints so that null survives the round trip.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateDocumentRequest(
    @SerializedName("img_url")
    val imageUrl: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("chip_based_id_cards")
    val chipBasedIdCard: Boolean? = null,
    @SerializedName("value")
    val value: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateDocumentRequest> = object : Parcelable.Creator<UpdateDocumentRequest> {
            override fun createFromParcel(source: Parcel): UpdateDocumentRequest {
                return UpdateDocumentRequest(
                    source.readString(),
                    source.readString(),
                    // A presence flag precedes the boolean value
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<UpdateDocumentRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(imageUrl)
        writeString(type)
        // Null writes only 0, while a present value writes 1 and then 1 or 0. So false becomes 1,0
        // and true becomes 1,1, which matches the two reads in createFromParcel.
        if (chipBasedIdCard == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (chipBasedIdCard) 1 else 0)
        }
        writeString(value)
    }
}
