/*
 * Carries referral details that can be parcelled between Android components and turned into a
 * VerifyReferralBody request. The four strings are written and read back in declaration order, and
 * each may be null.
 */
package com.garrefen.usercore.model

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.usercore.api.request.VerifyReferralBody

data class ReferralDTO(
    val referralID: String? = null,
    val referrerName: String? = null,
    val referrerType: String? = null,
    var referrerCode: String? = null
) : Parcelable {
    /**
     * Uses the referrer ID and type pair when both are non-empty, falls back to the code alone,
     * and returns null when neither is usable. referrerName never enters the request.
     */
    fun toReferralRequest(): VerifyReferralBody? {
        if (
            referralID?.isNotEmpty() == true
            && referrerType?.isNotEmpty() == true
        ) {
            return VerifyReferralBody(
                referrerId = referralID,
                referrerType = referrerType
            )
        }
        // Reached when the ID or type is null or empty, for example when the ID is set but the
        // type is empty.
        if (referrerCode?.isNotEmpty() == true)
            return VerifyReferralBody(
                referrerCode = referrerCode
            )
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referralID)
        parcel.writeString(referrerName)
        parcel.writeString(referrerType)
        parcel.writeString(referrerCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralDTO> {
        override fun createFromParcel(parcel: Parcel): ReferralDTO {
            return ReferralDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReferralDTO?> {
            return arrayOfNulls(size)
        }
    }
}
