/*
 * Describes one selectable review option with an order, display text, an optional second text, a
 * code and a mutable selection flag. The public constructors differ only in where code comes from,
 * and CREATOR rebuilds an instance through the Parcel constructor, which reads fields in the exact
 * order writeToParcel writes them.
 */
package com.garrefen.library.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

class BadReview : Parcelable {
    var rating: Int = 0
        private set
    var order: Int = 0
        private set
    var text: String? = null
        private set
    var code: String? = null
        private set
    /**
     * Has no getter; it is set only by the three- and four-argument constructors and by the Parcel
     * constructor.
     */
    private var contentEn: String? = null
    var isSelected: Boolean = false

    /**
     * With two arguments code falls back to the display text itself, so both hold the same value.
     */
    constructor(order: Int, content: String?) {
        this.order = order
        this.text = content
        this.code =  content
    }

    /**
     * Here code copies contentEn, so two options with the same second text end up with the same
     * code.
     */
    constructor(order: Int, content: String?, contentEn: String?) {
        this.order = order
        this.text = content
        this.contentEn = contentEn
        this.code = contentEn
    }

    constructor(order: Int, content: String?, contentEn: String?, code: String?) {
        this.order = order
        this.text = content
        this.contentEn = contentEn
        this.code = code
    }

    /**
     * Reads order, text, contentEn, the selection byte and code; rating is not in the Parcel, so
     * it keeps its default of 0 after unparceling.
     */
    protected constructor(`in`: Parcel) {
        this.order = `in`.readInt()
        this.text = `in`.readString()
        this.contentEn = `in`.readString()
        this.isSelected = `in`.readByte().toInt() != 0
        this.code = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.order)
        dest.writeString(this.text)
        dest.writeString(this.contentEn)
        dest.writeByte((if (this.isSelected) 1 else 0).toByte())
        dest.writeString(this.code)
    }

    companion object {
        @JvmStatic
        fun createBadReview(context: Context?, order: Int, text: String?, enText: String?): BadReview {
            return BadReview(order, text, enText)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BadReview> = object : Parcelable.Creator<BadReview> {
            override fun createFromParcel(source: Parcel): BadReview {
                return BadReview(source)
            }

            override fun newArray(size: Int): Array<BadReview?> {
                return arrayOfNulls(size)
            }
        }
    }
}
