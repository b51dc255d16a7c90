/*
 * Holds supplier statistics whose fields map to snake_case JSON keys through SerializedName, and
 * lets Android pass the object as a Parcel. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so both lists must change together. CREATOR is how Android
 * rebuilds an instance from a parcel.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Statistic protected constructor(parcel: Parcel) : Parcelable {

    @SerializedName("average_rating")
    var averageRating = 0.0
    @SerializedName("cancellation_rate")
    var cancellationRate = 0.0
    @SerializedName("complete_distance")
    var completeDistance = 0.0
    @SerializedName("completed_orders")
    var completedOrders = 0
    @SerializedName("currency")
    var currency: String? = null
    @SerializedName("online_time")
    var onlineTime = 0.0
    @SerializedName("order_distribution")
    var orderDistribution: IntArray? = null
    @SerializedName("revenue")
    var revenue = 0.0
    @SerializedName("success_rate")
    var successRate = 0.0
    @SerializedName("user_compliment")
    var userCompliment: UserCompliment? = null

    /**
     * Each read must match the write at the same position in both type and order; swapping two
     * reads assigns values to the wrong fields.
     */
    init {
        averageRating = parcel.readDouble()
        cancellationRate = parcel.readDouble()
        completeDistance = parcel.readDouble()
        completedOrders = parcel.readInt()
        currency = parcel.readString()
        onlineTime = parcel.readDouble()
        // A null array written by writeIntArray comes back as null here, so orderDistribution
        // keeps its nullability across the parcel.
        orderDistribution = parcel.createIntArray()
        revenue = parcel.readDouble()
        successRate = parcel.readDouble()
        // The class loader lets Parcel find UserCompliment's CREATOR; a null userCompliment is
        // written and read back as null.
        userCompliment = parcel.readParcelable(UserCompliment::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(averageRating)
        dest.writeDouble(cancellationRate)
        dest.writeDouble(completeDistance)
        dest.writeInt(completedOrders)
        dest.writeString(currency)
        dest.writeDouble(onlineTime)
        dest.writeIntArray(orderDistribution)
        dest.writeDouble(revenue)
        dest.writeDouble(successRate)
        dest.writeParcelable(userCompliment, flags)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Statistic> = object : Parcelable.Creator<Statistic> {
            override fun createFromParcel(source: Parcel): Statistic {
                return Statistic(source)
            }

            override fun newArray(size: Int): Array<Statistic?> {
                return arrayOfNulls(size)
            }
        }
    }
}
