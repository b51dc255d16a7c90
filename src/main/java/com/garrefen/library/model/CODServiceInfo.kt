/*
 * Summarises one service's name, two COD limits and currency symbol, built either directly or from
 * a ServiceProvider, and passed between components as a Parcel. The Parcel layout is string,
 * double, double, string in both writeToParcel and CREATOR, so the two must stay in step.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

data class CODServiceInfo(
    val name: String,
    val maxCOD: Double,
    val maxCODPS: Double,
    val currencySymbol: String
) : Parcelable {
    /**
     * A null name_locale becomes an empty string, so name is never null here; the two limits and
     * the currency symbol are passed through from the provider unchanged.
     */
    constructor(service: ServiceProvider) : this (
        service.name_locale.orEmpty(),
        service.maxCOD,
        service.maxCODPS,
        service.currencySymbol
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CODServiceInfo> {
            override fun createFromParcel(parcel: Parcel): CODServiceInfo {
                return CODServiceInfo(
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CODServiceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeDouble(maxCOD)
        dest.writeDouble(maxCODPS)
        dest.writeString(currencySymbol)
    }
}
