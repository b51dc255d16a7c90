/*
 * Carries one instruction entry's description, image URL, title and type as nullable strings
 * mapped by Gson, and lets Android pass it between components in a Parcel. writeToParcel writes
 * the four strings, and CREATOR reads them back in the same order into the constructor, so the two
 * must be changed together.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @suppress
 */
data class OrderInstructions (
        //Mô tả nội dung bài hướng dẫn
        @SerializedName("description")
        var description : String? = null,
        //URL hình ảnh bài hướng dẫn
        @SerializedName("img_url")
        var imgUrl : String? = null,
        //Tiêu đề bài hướng dẫn
        @SerializedName("title")
        var title : String? = null,
        //Loại bài hướng dẫn
        @SerializedName("type")
        var type : String? = null
) : Parcelable {
        /**
         * A null string is written as null and read back as null, so an unset field stays unset
         * after the round trip.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(description)
                parcel.writeString(imgUrl)
                parcel.writeString(title)
                parcel.writeString(type)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                /**
                 * JvmField makes CREATOR a static field, which Android looks up by that name when
                 * it rebuilds this class from a Parcel.
                 */
                @JvmField
                val CREATOR = object : Parcelable.Creator<OrderInstructions> {
                        override fun createFromParcel(parcel: Parcel) = OrderInstructions(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )
                        override fun newArray(size: Int): Array<OrderInstructions?> = arrayOfNulls(size)
                }
        }
}
