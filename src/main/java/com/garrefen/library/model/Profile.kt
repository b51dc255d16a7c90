/*
 * Bundles a supplier with its service list, id and requests, and derives account balances and hub
 * availability from them. getUserBalance copies the VND amounts of the supplier's bonus, main and
 * deposit accounts into a fresh UserBalance. hasHubEnable checks the services against the
 * supplier's enabled list. The Parcelable code writes supplier, services, id and requests in that
 * order, and CREATOR must read them back in the same order, because each list is prefixed with a
 * presence flag and a size.
 */
package com.garrefen.library.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.garrefen.library.model.supplier.RequestInProfile
import com.garrefen.library.model.supplier.Supplier

data class Profile(
        var supplier: Supplier,
        var services: List<ServiceProvider?>?,
        val id: Long,
        var requests: List<RequestInProfile>?
) : Parcelable {

    /**
     * Only the VND key is filled in each map, and each call builds a new UserBalance.
     */
    fun getUserBalance(): UserBalance {
        val userBalance = UserBalance()
        userBalance.bonusAccount["VND"] = supplier.bonusAccount.vnd
        userBalance.mainAccount["VND"] = supplier.mainAccount.vnd
        userBalance.depositAccount["VND"] = supplier.depositAccount.vnd
        return userBalance
    }

    fun hasHubEnable(): Boolean {
        this.services?.forEach {
            if (it != null && it.deliveryType == "HUB") {
                // A null enabledServices means every service counts as enabled. Otherwise the HUB
                // service's id must be in the list, so a HUB service missing from a non-null list
                // is skipped.
                if (supplier.enabledServices == null || supplier.enabledServices?.contains(it.id) == true) {
                    return true
                }
            }
        }
        return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        supplier.writeToParcel(parcel, flags)
        if (services == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            services!!.size.let { parcel.writeInt(it) }
            services!!.forEach {
                // Each element carries its own flag, so null entries survive the round trip.
                // Elements of requests have no such flag and are never written as null.
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeLong(id)
        if (requests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            requests!!.size.let { parcel.writeInt(it) }
            requests!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(
                    supplier = Supplier.CREATOR.createFromParcel(parcel),
                    services = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val services = arrayListOf<ServiceProvider?>()
                        for (i in 0 until size) {
                            services.add(if (parcel.readInt() == 0) null else ServiceProvider.CREATOR.createFromParcel(parcel))
                        }
                        services
                    },
                    id = parcel.readLong(),
                    requests = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val requests = arrayListOf<RequestInProfile>()
                        for (i in 0 until size) {
                            requests.add(parcelableCreator<RequestInProfile>().createFromParcel(parcel))
                        }
                        requests
                    })
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }

}
