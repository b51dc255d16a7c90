/*
 * Holds two optional lists of VoucherBanner, the banners and the service list, which Gson fills
 * from JSON and which pass through an Android Parcel. writeToParcel writes each list as a presence
 * flag (0 for null, 1 otherwise), then its size, then each item through VoucherBanner's own
 * writeToParcel. createFromParcel reads the same sequence back in the same order. The flag keeps a
 * null list distinct from an empty one.
 */
package com.garrefen.library.api.response

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.user.VoucherBanner
import com.google.gson.annotations.SerializedName

data class ScreenConfig(
        @SerializedName("banner")
    val banners: List<VoucherBanner>?,
        @SerializedName("service_list")
    val serviceList: List<VoucherBanner>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenConfig> = object : Parcelable.Creator<ScreenConfig> {
            override fun createFromParcel(parcel: Parcel): ScreenConfig {
                // A zero flag yields null and no size is read. For example, flag 1 and size 2 read
                // two banners.
                val banners = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val items = ArrayList<VoucherBanner>(size)
                    for (i in 0 until size) {
                        // Each item reads its own bytes from the shared parcel position, so
                        // VoucherBanner's CREATOR must read exactly what its writeToParcel wrote.
                        items.add(VoucherBanner.CREATOR.createFromParcel(parcel))
                    }

                    items
                }

                // This is read only after all the banners, because the service list was written
                // after them.
                val serviceList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val items = ArrayList<VoucherBanner>(size)
                    for (i in 0 until size) {
                        items.add(VoucherBanner.CREATOR.createFromParcel(parcel))
                    }

                    items
                }

                return ScreenConfig(banners, serviceList)
            }

            override fun newArray(size: Int): Array<ScreenConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (banners == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(banners.size)
                banners.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            if (serviceList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(serviceList.size)
                serviceList.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
