/*
 * Immutable chat summary with a count, last message, id, last message type and avatar URL. It is
 * parcelled as int, string, string, int, string, and Creator reads those values back in the same
 * order.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

data class OrderChat(

    val count: Int = 0,
    val lastMessage: String = "",
    val id: String = "",
    val lastMessageType: Int = 0,
    val avatarUrl: String = ""

) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderChat> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.count)
        dest.writeString(this.lastMessage)
        dest.writeString(this.id)
        dest.writeInt(this.lastMessageType)
        dest.writeString(this.avatarUrl)
    }

    class Creator : Parcelable.Creator<OrderChat> {
        override fun createFromParcel(source: Parcel): OrderChat {
            // Each string read is forced non-null with !!, so a null where a string is expected
            // throws instead of building a chat with a null field.
            return OrderChat(source.readInt(), source.readString()!!, source.readString()!!, source.readInt(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<OrderChat?> = arrayOfNulls(size)
    }
}
