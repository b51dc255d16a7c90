/*
 * Carries an optional StringModel name and a code string across Parcels. writeToParcel and the
 * nested Creator share one layout: an int flag (0 for a null name, 1 for a present one), then the
 * name's own fields when present, then code.
 */
package com.garrefen.usercore.model

import android.os.Parcel
import android.os.Parcelable

data class ChildLabel(val name: StringModel? = null, val code: String?): Parcelable {

    /**
     * Declared in the body, so the data-class equals, hashCode and copy ignore it. It is also not
     * parceled, so an unparceled label starts unselected.
     */
    var isSelected: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (name == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            name.writeToParcel(out, flags)
        }
        out.writeString(code)
    }

    class Creator : Parcelable.Creator<ChildLabel> {
        override fun newArray(size: Int): Array<ChildLabel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): ChildLabel {
            val name = if (source.readInt() == 0) null else StringModel.CREATOR.createFromParcel(source)
            val code = source.readString()
            return ChildLabel(name, code)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ChildLabel> = Creator()
    }
}
