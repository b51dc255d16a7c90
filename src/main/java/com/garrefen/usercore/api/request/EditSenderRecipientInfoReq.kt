/*
 * Request body holding a list of route entries, each with a position index and an optional name
 * and mobile, sent under the JSON key "path" and made Parcelable so it can be passed between
 * Android components. writeToParcel writes the route count and then each route's fields. The
 * Parcel constructor reads them back in that same order, so the two must stay in step.
 */
package com.garrefen.usercore.api.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EditSenderRecipientInfoReq(@SerializedName("path") val data : MutableList<Route> = mutableListOf()) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<Route>().apply {
            // The count written first by writeToParcel says how many Route records follow, and a
            // count of zero gives an empty list.
            val len = parcel.readInt()
            for (i in 0 until len) {
                add(Route(parcel))
            }
        }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach {  it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Route(@SerializedName("path_index") var pathIndex: Int, @SerializedName("name")  var name: String? = null, @SerializedName("mobile")  var mobile: String? = null) : Parcelable {
        /**
         * Fields are read in the order writeToParcel writes them: index, then name, then mobile.
         * Changing one side without the other shifts every later read.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(pathIndex)
            parcel.writeString(name)
            parcel.writeString(mobile)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Route> {
            override fun createFromParcel(parcel: Parcel): Route {
                return Route(parcel)
            }

            override fun newArray(size: Int): Array<Route?> {
                return arrayOfNulls(size)
            }

        }
    }


    companion object CREATOR : Parcelable.Creator<EditSenderRecipientInfoReq> {
        override fun createFromParcel(parcel: Parcel): EditSenderRecipientInfoReq {
            return EditSenderRecipientInfoReq(parcel)
        }

        override fun newArray(size: Int): Array<EditSenderRecipientInfoReq?> {
            return arrayOfNulls(size)
        }

    }


}
