/*
 * Wraps a single nullable content string as a Parcelable. The Parcel holds just that string, and
 * the protected Parcel constructor rebuilds the object by passing the value read back to the
 * primary constructor.
 */
package com.garrefen.usercore.model

import android.os.Parcel
import android.os.Parcelable

class Complain(val content: String?): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
    }

    protected constructor(`in`: Parcel): this(`in`.readString())

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Complain> = object : Parcelable.Creator<Complain> {
            override fun createFromParcel(source: Parcel): Complain {
                return Complain(source)
            }

            override fun newArray(size: Int): Array<Complain?> {
                return arrayOfNulls(size)
            }
        }
    }
}
