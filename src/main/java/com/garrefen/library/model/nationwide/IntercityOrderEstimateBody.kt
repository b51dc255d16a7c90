/*
 * Lets an intercity estimate request, which lists several candidate services, travel through an
 * Android Parcel. writeToParcel writes each list as its size followed by each element's own parcel
 * form, then the payment method id, the promo code and a nullable flag. Creator.createFromParcel
 * reads these fields back in the same order and hands each element to its type's CREATOR. Any
 * field that is added or reordered must change both methods together.
 */
package com.garrefen.library.model.nationwide

import android.os.Parcel
import android.os.Parcelable

data class IntercityOrderEstimateBody(
    val path: List<IntercityOrderPath>,
    val services: List<IntercityOrderEstimateService>,
    val packageDetail: List<IntercityOrderPackageDetail>,
    val paymentMethodId: String,
    val promoCode: String? = null,
    val suggestPromotion: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many elements follow, so an empty list writes only
        // 0.
        val pathSize = path.size
        parcel.writeInt(pathSize)
        for (path in path) {
            path.writeToParcel(parcel, flags)
        }
        val serviceSize = services.size
        parcel.writeInt(serviceSize)
        for (service in services) {
            service.writeToParcel(parcel, flags)
        }
        val packageDetailSize = packageDetail.size
        parcel.writeInt(packageDetailSize)
        for (item in packageDetail) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(paymentMethodId)
        parcel.writeString(promoCode)
        // A true value is written as 1,1, false as 1,0 and null as a single 0, so the reader takes
        // one or two ints.
        if (suggestPromotion != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (suggestPromotion) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IntercityOrderEstimateBody> {
        override fun createFromParcel(parcel: Parcel): IntercityOrderEstimateBody {
            return IntercityOrderEstimateBody(
                mutableListOf<IntercityOrderPath>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(IntercityOrderPath.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<IntercityOrderEstimateService>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(IntercityOrderEstimateService.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<IntercityOrderPackageDetail>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(IntercityOrderPackageDetail.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readString(),
                // A leading 0 marks a null value; otherwise the flag itself follows
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IntercityOrderEstimateBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntercityOrderEstimateBody> = Creator()
    }
}
