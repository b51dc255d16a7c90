/*
 * Carries three strings across an Android Parcel; the write and read paths must keep the same
 * field order (page, existing, error), or values land in the wrong fields.
 */
package accountverify

import android.os.Parcel
import android.os.Parcelable

data class CorpLicense(
    val page: String,
    val existing: String,
    val error: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.page)
        parcel.writeString(this.existing)
        parcel.writeString(this.error)
    }

    override fun describeContents(): Int = 0

    class ParcelCreator : Parcelable.Creator<CorpLicense> {
        override fun createFromParcel(parcel: Parcel): CorpLicense {
            // Reads in write order; each cast fails if the parcel yields null for that string.
            return CorpLicense(
                page = parcel.readString() as String,
                existing = parcel.readString() as String,
                error = parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<CorpLicense?> = arrayOfNulls<CorpLicense>(size)
    }

    companion object {
        /**
         * The platform finds the creator through a static CREATOR field, which this annotation
         * exposes instead of a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CorpLicense> = ParcelCreator()
    }
}
