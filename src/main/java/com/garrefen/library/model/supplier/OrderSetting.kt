/*
 * Groups the enabled service and request identifiers with the full service-provider and request
 * objects, read from JSON by Gson and carried through Android Parcels. Writing and reading follow
 * one fixed sequence: the two string lists, then each object list as a size count followed by that
 * many entries. Any change to one side must be mirrored on the other.
 */
package com.garrefen.library.model.supplier

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.ServiceProvider
import com.google.gson.annotations.SerializedName

data class OrderSetting (
    @SerializedName("enabled_group_services")
    val enabledGroupServices: ArrayList<String>,
    @SerializedName("enabled_group_requests")
    val enabledGroupRequests: ArrayList<String>,
    @SerializedName("group_services")
    val groupServices: ArrayList<ServiceProvider>,
    @SerializedName("group_requests")
    val groupRequests: ArrayList<RequestInProfile>
): Parcelable {
    /**
     * Rebuilds each object list by reading its size and then calling the element's creator that
     * many times; for example, a count of 2 allocates capacity 2 and reads two consecutive
     * entries.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList() as ArrayList<String>,
        parcel.createStringArrayList() as ArrayList<String>,
        (parcel.readInt()).let { size ->
            ArrayList<ServiceProvider>(size).apply {  this.apply {
                (0 until size).forEach { _ ->
                    this.add(ServiceProvider.CREATOR.createFromParcel(parcel))
                }
            } }
        },
        (parcel.readInt()).let { size ->
            ArrayList<RequestInProfile>(size).apply {  this.apply {
                (0 until size).forEach { _ ->
                    this.add(parcelableCreator<RequestInProfile>().createFromParcel(parcel))
                }
            } }
        }

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(enabledGroupServices)
        parcel.writeStringList(enabledGroupRequests)
        // The count goes before the entries so the constructor knows how many elements to read
        // back.
        groupServices.apply {
            parcel.writeInt(this.size)
            this.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
        groupRequests.apply {
            parcel.writeInt(this.size)
            this.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSetting> {
        override fun createFromParcel(parcel: Parcel): OrderSetting {
            return OrderSetting(parcel)
        }

        override fun newArray(size: Int): Array<OrderSetting?> {
            return arrayOfNulls(size)
        }
    }

}
