/*
 * Holds five optional matching settings and passes them through an Android Parcel. Each field is
 * written as a 1 or 0 presence flag, followed, when the flag is 1, by that object's own parcel
 * data. The parcel constructor reads the same flags in the same field order and hands each present
 * entry to its type's CREATOR. Reordering either side shifts every later field and corrupts them
 * all.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class MatchingSettings(
        val autoAcceptOrderHubService: AutoAcceptOrderHubService?,
        val assignOrderNearbyDestination: AssignOrderNearbyDestination?,
        val autoMatch: AutoMatch?,
        val autoRideConnecting: AutoRideConnecting?,
        val stopAccept: AutoMatch?
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes. A null field takes up only its 0 flag, so
     * after a null autoMatch the next value read is autoRideConnecting's flag.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else AutoAcceptOrderHubService.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AssignOrderNearbyDestination.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AutoMatch.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AutoRideConnecting.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else AutoMatch.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (autoAcceptOrderHubService == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            autoAcceptOrderHubService.writeToParcel(parcel, flags)
        }
        if (assignOrderNearbyDestination == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            assignOrderNearbyDestination.writeToParcel(parcel, flags)
        }
        if (autoMatch == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            autoMatch.writeToParcel(parcel, flags)
        }
        if (autoRideConnecting == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            autoRideConnecting.writeToParcel(parcel, flags)
        }
        // stopAccept has the AutoMatch type, so it is read back as the fifth entry with
        // AutoMatch.CREATOR.
        if (stopAccept == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            stopAccept.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchingSettings> {
        override fun createFromParcel(parcel: Parcel): MatchingSettings {
            return MatchingSettings(parcel)
        }

        override fun newArray(size: Int): Array<MatchingSettings?> {
            return arrayOfNulls(size)
        }
    }
}
