/*
 * Holds a stop's contact details (mobile, name, address and note), copies them to and from a
 * RouteStop, and supports Parcelable. A recipient flagged isSender gets SENDER_MOBILE whenever its
 * mobile is empty, and toString formats senders differently from other recipients.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

class RecipientInfo : Parcelable {
    private var mMobile: String? = ""
    var name: String? = null
    var address: String? = null
    var note: String? = null
    var isSender: Boolean = false

    constructor() {}

    protected constructor(parcel: Parcel) {
        mMobile = parcel.readString()!!
        name = parcel.readString()
        address = parcel.readString()
        note = parcel.readString()
        isSender = parcel.readByte().toInt() != 0
    }

    /**
     * Copies from routeStop into this object and returns it for chaining; a null mobile becomes
     * "".
     */
    fun cloneFrom(routeStop: RouteStop): RecipientInfo {
        address = routeStop.getShortestAddress()
        mMobile = if (routeStop.mobile == null) "" else routeStop.mobile
        name = routeStop.name
        note = routeStop.remarks
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For a sender with a null or empty number, reading this stores SENDER_MOBILE into mMobile, so
     * a later writeToParcel writes that value too.
     */
    var mobile: String
        get() {
            if ((mMobile == null || mMobile!!.isEmpty()) && isSender)
                mMobile = SENDER_MOBILE
            return mMobile!!
        }
        set(mobile) {
            mMobile = mobile
        }

    /**
     * Writes mobile through its getter, so a sender without a number passes SENDER_MOBILE on; the
     * address is not copied back.
     */
    fun propagateToRouteStop(routeStop: RouteStop): RouteStop {
        routeStop.mobile = mobile
        routeStop.name = name
        routeStop.remarks = note
        return routeStop
    }


    /**
     * A sender shows only a non-empty name and note, and omits the mobile only when it equals
     * SENDER_MOBILE. Other recipients print all three parts, with a null printed as "null".
     */
    override fun toString(): String {
        if (isSender) {
            val sb = StringBuilder()
            if (name != null && name!!.length > 0) sb.append(name).append(" - ")
            if (SENDER_MOBILE != mMobile) sb.append(mMobile).append(" - ")
            if (note != null && note!!.length > 0) sb.append(note)
            return sb.toString()
        }
        return name + " - " + mMobile + " - " + address
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mMobile)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(note)
        dest.writeByte((if (isSender) 1 else 0).toByte())
    }

    companion object {
        const val SENDER_MOBILE = "000000"
        @JvmField
        val CREATOR: Parcelable.Creator<RecipientInfo> = object : Parcelable.Creator<RecipientInfo> {
            override fun createFromParcel(source: Parcel): RecipientInfo {
                return RecipientInfo(source)
            }

            override fun newArray(size: Int): Array<RecipientInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
