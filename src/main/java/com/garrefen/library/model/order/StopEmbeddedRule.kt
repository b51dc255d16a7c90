/*
 * Holds a stop rule made of a nested Inputs pair (id and stop index) and url, action type and name
 * strings, with Gson mapping the snake_case keys and Parcelable copying it between Android
 * components. writeToParcel writes the Inputs fields first and then the three strings, and the
 * Parcel constructor reads them back in that same order, so both must change together.
 */
package com.garrefen.library.model.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StopEmbeddedRule(
    var inputs: Inputs = Inputs(),
    var url: String = "",
    @SerializedName("action_type")
    var actionType: String = "",
    var name: String = ""
) : Parcelable {

    /**
     * Parcels its id string and then its stop index int, and the Parcel constructor reads them in
     * that order because a Parcel carries no field names.
     */
    data class Inputs(
        var id: String = "",
        @SerializedName("stop_index")
        var stopIndex: Int = 0
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(stopIndex)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Inputs> {
            override fun createFromParcel(parcel: Parcel): Inputs {
                return Inputs(parcel)
            }

            override fun newArray(size: Int): Array<Inputs?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Inputs(parcel) runs first so the nested id and stopIndex are read before url, actionType and
     * name, matching the order in which writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        Inputs(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        inputs.writeToParcel(parcel, flags)
        parcel.writeString(url)
        parcel.writeString(actionType)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StopEmbeddedRule> {
        const val WHEN_BEFORE_COMPLETE = "BEFORE_COMPLETE"
        const val WHEN_AFTER_COMPLETE = "AFTER_COMPLETE"
        const val WHEN_BEFORE_FAIL = "BEFORE_FAIL"
        const val WHEN_AFTER_FAIL = "AFTER_FAIL"
        const val WHEN_BUTTON = "BUTTON"
        override fun createFromParcel(parcel: Parcel): StopEmbeddedRule {
            return StopEmbeddedRule(parcel)
        }

        override fun newArray(size: Int): Array<StopEmbeddedRule?> {
            return arrayOfNulls(size)
        }
    }
}
