/*
 * Holds a mutable configuration entry with an id, an optional url and name, and a default flag,
 * and can be passed through a Parcel. sheetId pulls the spreadsheet id out of the url when it is a
 * Google Sheets link.
 */
package com.garrefen.library.model.supplier

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class QRCodeConfig(
    var id: Int,
    var url: String? = null,
    var name: String? = null,
    var default: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )
    /**
     * The no-argument constructor sets url and name to empty strings, not null.
     */
    constructor() : this(0, "", "", false)

    // For a Google Sheets URL, returns the path segment that follows "d".
    fun sheetId(): String? {
        // Example: a path of /spreadsheets/d/abc/edit gives segments [spreadsheets, d, abc, edit],
        // so isD turns true after "d" and "abc" is returned; if "d" is the last segment, the loop
        // ends and the result is null.
        if (url?.startsWith("https://docs.google.com/spreadsheets") == true) {
            val elements = Uri.parse(url).pathSegments
            var isD = false
            elements?.forEach {
                if (isD) {
                    // Since forEach is inline, this return exits sheetId itself, not just the
                    // lambda.
                    return it
                }
                isD = it == "d"
            }
        }
        return null
    }

    /**
     * url and name may be null; the parcel constructor reads them back as nullable strings in this
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeInt(if (default) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QRCodeConfig> {
        override fun createFromParcel(parcel: Parcel): QRCodeConfig {
            return QRCodeConfig(parcel)
        }

        override fun newArray(size: Int): Array<QRCodeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
