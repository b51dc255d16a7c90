/*
 * Describes an insurance plan with its coverages and flattens both to a Parcel so they can pass
 * between Android components. Each Parcel constructor mirrors its writeToParcel field for field,
 * and reordering one side without the other shifts every later value. Coverages are nested as a
 * count followed by each Coverage's own fields.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class InsurancePlan(
    val _id: String,
    val benefits: List<String>,
    val coverages: List<Coverage>,
    val plan_id: String,
    val plan_name: String,
    val plan_period: String,
    val premium_per_month: Int,
    val product_name: String,
    val terms_condition_url: String,
    val banner_url: String? = null,

    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        ArrayList<Coverage>().apply {
            val size = parcel.readInt()
            for (index in (0 until size)) {
                add(Coverage.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeStringList(benefits)
        parcel.writeInt(coverages.size)
        coverages.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(plan_id)
        parcel.writeString(plan_name)
        parcel.writeString(plan_period)
        parcel.writeInt(premium_per_month)
        parcel.writeString(product_name)
        parcel.writeString(terms_condition_url)
        parcel.writeString(banner_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Coverage(
        val coverage_name: String,
        val coverage_pay: Int,
        val h_a_max_day_per_year: Int,
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(coverage_name)
            parcel.writeInt(coverage_pay)
            parcel.writeInt(h_a_max_day_per_year)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Creator that the outer constructor uses to read each nested coverage from the same
         * Parcel.
         */
        companion object CREATOR : Parcelable.Creator<Coverage> {
            override fun createFromParcel(parcel: Parcel): Coverage {
                return Coverage(parcel)
            }

            override fun newArray(size: Int): Array<Coverage?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<InsurancePlan> {
        override fun createFromParcel(parcel: Parcel): InsurancePlan {
            return InsurancePlan(parcel)
        }

        override fun newArray(size: Int): Array<InsurancePlan?> {
            return arrayOfNulls(size)
        }
    }
}
