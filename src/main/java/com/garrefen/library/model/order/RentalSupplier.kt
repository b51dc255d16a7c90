/*
 * Carries one supplier's record for a rental order: Gson fills it from JSON using the underscore
 * keys, and Android passes it between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order with the same markers, or
 * every later field reads the wrong bytes. The two helper methods answer UI questions from the
 * check-out time and the user's rating.
 */
package com.garrefen.library.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RentalSupplier(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("create_time") val createTime: Long? = null,
    @SerializedName("accept_time") val acceptTime: Double? = null,
    @SerializedName("check_in_time") val checkInTime: Double? = null,
    @SerializedName("check_out_time") val checkOutTime: Double? = null,
    @SerializedName("supplier_id") val supplierId: String? = null,
    @SerializedName("supplier_avatar") val supplierAvatar: String? = null,
    @SerializedName("supplier_name") val name: String? = null,
    @SerializedName("supplier_rating") var rating: Double = 0.0,
    @SerializedName("supplier_plate_number") val plateNumber: String? = null,
    @SerializedName("rating_by_user") var ratingByUser: Int? = null,
    @SerializedName("comment_by_user") var commentByUser: String? = null,
    @SerializedName("total_pay") var totalPay: Double? = null,
) : Parcelable {

    /**
     * Nullable numbers are written as an int marker (1 if present, 0 if null), followed by the
     * value only when present. Strings are written directly because writeString records null
     * itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status)
        // When the value is present, let returns Unit, which is not null, so the elvis branch runs
        // only for a null value.
        createTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        acceptTime?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        checkInTime?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        checkOutTime?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(supplierId)
        parcel.writeString(supplierAvatar)
        parcel.writeString(name)
        // rating is non-nullable, defaulting to 0.0, so it is written with no marker; the reader
        // must not expect one here.
        parcel.writeDouble(rating)
        parcel.writeString(plateNumber)
        ratingByUser?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(commentByUser)
        totalPay?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RentalSupplier> {
        /**
         * Reads each marker first and reads the value only when the marker is non-zero, mirroring
         * writeToParcel field by field.
         */
        override fun createFromParcel(parcel: Parcel): RentalSupplier {
            return RentalSupplier(
                id = parcel.readString(),
                status = parcel.readString(),
                createTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                acceptTime = if (parcel.readInt() == 0) null else parcel.readDouble(),
                checkInTime = if (parcel.readInt() == 0) null else parcel.readDouble(),
                checkOutTime = if (parcel.readInt() == 0) null else parcel.readDouble(),
                supplierId = parcel.readString(),
                supplierAvatar = parcel.readString(),
                name = parcel.readString(),
                rating = parcel.readDouble(),
                plateNumber = parcel.readString(),
                ratingByUser = if (parcel.readInt() == 0) null else parcel.readInt(),
                commentByUser = parcel.readString(),
                totalPay = if (parcel.readInt() == 0) null else parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<RentalSupplier?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Works in seconds: current millis divided by 1000, minus checkOutTime, truncated to Long,
     * must not exceed expireTime. Example: now 1_000_000 s, check-out 999_000 s, elapsed 1000;
     * expireTime 3600 gives true. With no check-out time it always returns false.
     */
    fun allowShowRating(expireTime: Long): Boolean {
        val checkOutTime = checkOutTime ?: return false
        return (System.currentTimeMillis() / 1000 - checkOutTime).toLong() <= expireTime
    }

    /**
     * A null, zero or negative ratingByUser all count as not rated.
     */
    fun isRated(): Boolean {
        return (ratingByUser ?: 0) > 0
    }
}
