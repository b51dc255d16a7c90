/*
 * Holds a total count and an optional list of OrderChat entries, and can report whether any
 * entry's id equals a given value. Its Parcel format writes the total, then a presence flag, then
 * the list size and each entry via OrderChat's own writeToParcel, which CREATOR mirrors.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

data class ChatMessageStatus(
    val total: Int = 0,
    val orders: List<OrderChat>?
) : Parcelable {
    /**
     * Returns false when orders is null or empty; otherwise value is compared with == against each
     * id until one matches.
     */
    fun contains(value: Any?): Boolean {
        return orders?.any { it.id == value } ?: false
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatMessageStatus> {
            override fun createFromParcel(parcel: Parcel): ChatMessageStatus {
                return ChatMessageStatus(
                    parcel.readInt(),
                    // A zero flag marks a null list; otherwise the size follows
                    parcel.readInt().takeIf { it != 0 }?.let {
                        val size = parcel.readInt()
                        ArrayList<OrderChat>(size).apply {
                            repeat(size) {
                                add(OrderChat.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ChatMessageStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: total 3 with two orders writes 3, 1, 2, then the two orders; null orders writes 3,
     * 0. An empty list writes 3, 1, 0 and reads back as an empty list, not null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        orders?.let {
            dest.writeInt(1)
            dest.writeInt(orders.size)
            orders.forEach { order ->
                order.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }
}
