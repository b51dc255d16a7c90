/*
 * Wraps a nullable list of Employee so it can be sent through an Android Parcel. writeToParcel
 * writes a presence flag, then the size, then each employee in order, and Creator reads the same
 * values back in the same order, so the two sides must change together.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable

class ListOfEmployee(var employees: List<Employee>?) : Parcelable {

    override fun describeContents() = 0


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list and a 1 marks a present one, so an empty list, written as
        // 1 then 0, stays distinct from null.
        employees.let {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListOfEmployee> = Creator()
    }

    class Creator : Parcelable.Creator<ListOfEmployee> {
        override fun createFromParcel(parcel: Parcel): ListOfEmployee {

            var employees: ArrayList<Employee>? = null
            // Reads the presence flag first; with a flag of 1 and a size of 2, it then reads two
            // Employee records in sequence.
            parcel.readInt().let {
                if (it != 0) {
                    val len = parcel.readInt()
                    employees = ArrayList(len)

                    for (i in 0 until len)
                        employees!!.add(Employee.CREATOR.createFromParcel(parcel))
                }
            }
            return ListOfEmployee(employees)
        }

        override fun newArray(i: Int) = arrayOfNulls<ListOfEmployee>(i)
    }
}
