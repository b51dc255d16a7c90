/*
 * Wraps a binding status string and answers two questions from it: allowAutoCharge is true only
 * for "confirmed", while isLinked is true for "confirmed" or "disabled". Any other value,
 * including null, gives false for both.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BindingInfo(
    @SerializedName("status")
    val status: String?
) : Parcelable {
    private fun isConfirmed(): Boolean {
        return status == "confirmed"
    }

    private fun isDisabled(): Boolean {
        return status == "disabled"
    }

    fun allowAutoCharge(): Boolean {
        return isConfirmed()
    }

    /**
     * For example, status "disabled" counts as linked but allowAutoCharge returns false.
     */
    fun isLinked(): Boolean {
        return isConfirmed() || isDisabled()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BindingInfo> {
            override fun createFromParcel(parcel: Parcel): BindingInfo {
                return BindingInfo(parcel.readString())
            }

            override fun newArray(size: Int): Array<BindingInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
    }
}
