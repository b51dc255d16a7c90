/*
 * Holds a package's weight, dimensions, size label, count and description. Gson reads and writes
 * it under the lowercase keys, and Android passes it between components as a Parcelable.
 * writeToParcel and PackageDetailCreator must handle the fields in the same order: weight, height,
 * length, width, size, count, description. Each nullable number is sent as an int flag followed by
 * its value only when present.
 */
package app.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackageDetailBody(
    @SerializedName("weight")
    var weight: Float? = null,
    @SerializedName("height")
    var height: Float? = null,
    @SerializedName("length")
    var length: Float? = null,
    @SerializedName("width")
    var width: Float? = null,
    @SerializedName("size")
    var size: String? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("description")
    var description: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For weight 2.5 this writes 1 and then 2.5. For null it writes only 0, so the reader
        // skips readFloat for that slot.
        if (weight == null) out.writeInt(0) else out.run { writeInt(1); writeFloat(weight!!) }
        if (height == null) out.writeInt(0) else out.run { writeInt(1); writeFloat(height!!) }
        if (length == null) out.writeInt(0) else out.run { writeInt(1); writeFloat(length!!) }
        if (width == null) out.writeInt(0) else out.run { writeInt(1); writeFloat(width!!) }
        // Strings go without a flag because writeString and readString carry null themselves.
        out.writeString(size)
        if (count == null) out.writeInt(0) else out.run { writeInt(1); writeInt(count!!) }
        out.writeString(description)
    }

    /**
     * Reads must exactly mirror writeToParcel. Adding, removing or reordering a field in one place
     * without the other shifts every later read.
     */
    class PackageDetailCreator : Parcelable.Creator<PackageDetailBody> {
        // Each nullable number is preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): PackageDetailBody {
            return PackageDetailBody(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PackageDetailBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageDetailBody> = PackageDetailCreator()
    }

}
