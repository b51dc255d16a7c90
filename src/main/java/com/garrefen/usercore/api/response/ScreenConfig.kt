/*
 * Carries three optional lists of VoucherBanner that Gson fills from the banner,
 * banner_profile_menu and service_list keys, and lets Android pass them between components as a
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order:
 * banners, bannerProfileMenu, then serviceList.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.usercore.model.VoucherBanner
import com.google.gson.annotations.SerializedName

data class ScreenConfig(
    @SerializedName("banner")
    val banners: List<VoucherBanner>?,
    @SerializedName("banner_profile_menu")
    val bannerProfileMenu: List<VoucherBanner>?,
    @SerializedName("service_list")
    val serviceList: List<VoucherBanner>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Each list is written as a presence flag (0 for null, 1 otherwise), then its size, then
        // each element. An empty list writes 1 then 0, so it reads back as an empty list rather
        // than null.
        if (banners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(banners.size)
            // Elements are written through VoucherBanner's own writeToParcel without any class
            // name, so the reader must decode them with VoucherBanner.CREATOR directly.
            banners.forEach { it.writeToParcel(parcel, flags) }
        }

        if (bannerProfileMenu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bannerProfileMenu.size)
            bannerProfileMenu.forEach { it.writeToParcel(parcel, flags) }
        }

        if (serviceList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceList.size)
            serviceList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScreenConfig> {
        override fun createFromParcel(parcel: Parcel): ScreenConfig {
            // Any nonzero flag counts as present. Reads follow the write order, so reordering a
            // field in only one method would misread every later value.
            val banners = if (parcel.readInt() != 0) {
                val bannersSize = parcel.readInt()
                // The size read sets the list's capacity, and exactly that many banners are
                // decoded. For example, flag 1 then size 2 reads two VoucherBanner records.
                val list = ArrayList<VoucherBanner>(bannersSize)
                repeat(bannersSize) {
                    list.add(VoucherBanner.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }

            val bannerProfileMenu = if (parcel.readInt() != 0) {
                val bannerProfileMenuSize = parcel.readInt()
                val list = ArrayList<VoucherBanner>(bannerProfileMenuSize)
                repeat(bannerProfileMenuSize) {
                    list.add(VoucherBanner.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }

            val serviceList = if (parcel.readInt() != 0) {
                val serviceListSize = parcel.readInt()
                val list = ArrayList<VoucherBanner>(serviceListSize)
                repeat(serviceListSize) {
                    list.add(VoucherBanner.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            return ScreenConfig(banners, bannerProfileMenu, serviceList)
        }

        override fun newArray(size: Int): Array<ScreenConfig?> {
            return arrayOfNulls(size)
        }
    }
}
