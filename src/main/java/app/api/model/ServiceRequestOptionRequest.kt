/*
 * Carries one option choice, a code and its selected value, both nullable. It is named for Gson by
 * snake_case keys and can be passed between Android components as a Parcelable; writeToParcel
 * writes code and then selectedValue.
 */
package app.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceRequestOptionRequest(
    @field:SerializedName("code")
    val code: String?,
    @field:SerializedName("selected_value")
    val selectedValue: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.code)
        parcel.writeString(this.selectedValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ServiceRequestOptionRequestCreator : Parcelable.Creator<ServiceRequestOptionRequest> {
        /**
         * Reads must follow the write order: the first string is code and the second is
         * selectedValue.
         */
        override fun createFromParcel(parcel: Parcel): ServiceRequestOptionRequest {
            return ServiceRequestOptionRequest(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(i: Int): Array<ServiceRequestOptionRequest?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceRequestOptionRequest> = ServiceRequestOptionRequestCreator()
    }
}
