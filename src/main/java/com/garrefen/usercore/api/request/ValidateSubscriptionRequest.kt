/*
 * Subscription validation request that Gson sends with snake_case keys and that travels in a
 * Parcel in one fixed field order.
 */
package com.garrefen.usercore.api.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ValidateSubscriptionRequest(

    @SerializedName("subscription_id")
    val subscriptionId: String,

    @SerializedName("plan_id")
    val planId: String,

    @SerializedName("user_id")
    val userId: String,

    @SerializedName("is_auto_renew")
    val isAutoRenew: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionId)
        parcel.writeString(planId)
        parcel.writeString(userId)
        // Stores the Boolean as 1 or 0; reading treats any nonzero Int as true.
        parcel.writeInt(if (isAutoRenew) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<ValidateSubscriptionRequest> {
        override fun createFromParcel(parcel: Parcel): ValidateSubscriptionRequest {
            // Reads the strings in write order; each !! would throw if a string came back null.
            return ValidateSubscriptionRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ValidateSubscriptionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
