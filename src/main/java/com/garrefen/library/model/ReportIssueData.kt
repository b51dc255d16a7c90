/*
 * Carries an issue report's address, coordinates, time window, image URL, note and fee, plus a
 * route stop's address and coordinates and a position value, and makes it Parcelable.
 * CREATOR.createFromParcel rebuilds it by reading fields in the same sequence that writeToParcel
 * emits them, checking each nullable number's flag before reading its value.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

class ReportIssueData(
    var address: String? = null,
    var lat: Double? = 0.0,
    var lng: Double? = 0.0,
    var fromTime: Int? = 0,
    var toTime: Int? = 0,
    var imageUrl: String? = null,
    var note: String? = null,
    var inputFee: Double? = 0.0,
    var routeStopAddress: String? = null,
    var routeStopLat: Double? = null,
    var routeStopLng: Double? = null,
    var currentPosLocation: Int? = null
) : Parcelable {

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go out without a flag: writeString accepts null and readString returns it, so
        // address, imageUrl, note and routeStopAddress need no marker.
        parcel.writeString(address)
        // Example: lat = 52.1 writes int 1 and then double 52.1, while lat = null writes only int
        // 0, so the reader must not consume a double in that case.
        lat.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        lng.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        // fromTime and toTime are Ints, so the value after the flag is an int; the reader must use
        // readInt here, not readDouble, or every later field shifts.
        fromTime.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        toTime.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(imageUrl)
        parcel.writeString(note)
        inputFee.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        parcel.writeString(routeStopAddress)
        routeStopLat.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        routeStopLng.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        // currentPosLocation is the last field, so a new field must be appended both here and at
        // the same position in createFromParcel.
        currentPosLocation.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportIssueData> {
        override fun createFromParcel(parcel: Parcel): ReportIssueData {
            // Argument order follows the constructor and mirrors writeToParcel; a zero flag yields
            // null without reading further, and any other flag reads the value.
            return ReportIssueData(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            )
        }

        override fun newArray(size: Int): Array<ReportIssueData?> {
            return arrayOfNulls(size)
        }
    }
}
