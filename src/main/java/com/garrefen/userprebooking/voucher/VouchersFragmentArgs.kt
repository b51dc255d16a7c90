/*
 * Holds the arguments of the vouchers screen and rebuilds them from a navigation Bundle.
 * fromBundle reads each key only when the Bundle contains it. A missing key leaves the constructor
 * default in place: null for the order info, estimate body and delivery types, and -1 for
 * totalFee. The two custom model values are accepted only if their classes are Parcelable or
 * Serializable.
 */
package com.garrefen.userprebooking.voucher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.nationwide.IntercityOrderEstimateBody
import java.io.Serializable

data class VouchersFragmentArgs(
    val newOrderInfo: NewOrderInfo? = null,
    val nwEstimateFeeBody: IntercityOrderEstimateBody? = null,
    val deliveryTypes: Array<String>? = null,
    val totalFee: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VouchersFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before reading, so custom
            // Parcelable values can be unmarshalled.
            bundle.classLoader = VouchersFragmentArgs::class.java.classLoader
            var newOrderInfo: NewOrderInfo? = null
            if (bundle.containsKey("newOrderInfo")) {
                // This checks the NewOrderInfo class, not the stored value; the exception is
                // thrown only when the key is present and the type is neither Parcelable nor
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(NewOrderInfo::class.java) &&
                    !Serializable::class.java.isAssignableFrom(NewOrderInfo::class.java)
                ) {
                    throw UnsupportedOperationException(
                        NewOrderInfo::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // A key that is present but holds null gives a null newOrderInfo.
                    newOrderInfo = bundle.get("newOrderInfo") as NewOrderInfo?
                }
            }
            var nwEstimateFeeBody: IntercityOrderEstimateBody? = null
            if (bundle.containsKey("nwEstimateFeeBody")) {
                // Applies the same class-type check and exception to the estimate body.
                if (!Parcelable::class.java.isAssignableFrom(IntercityOrderEstimateBody::class.java) &&
                    !Serializable::class.java.isAssignableFrom(IntercityOrderEstimateBody::class.java)
                ) {
                    throw UnsupportedOperationException(
                        IntercityOrderEstimateBody::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    nwEstimateFeeBody =
                        bundle.get("nwEstimateFeeBody") as IntercityOrderEstimateBody?
                }
            }
            return VouchersFragmentArgs(
                newOrderInfo, nwEstimateFeeBody,
                if (bundle.containsKey("deliveryTypes")) bundle.getStringArray("deliveryTypes") else null,
                if (bundle.containsKey("totalFee")) bundle.getInt("totalFee") else -1
            )
        }
    }
}
