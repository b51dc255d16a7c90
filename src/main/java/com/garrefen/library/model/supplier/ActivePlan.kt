/*
 * Holds one active plan record and carries it between Android components in a Parcel.
 * writeToParcel writes the fields in a fixed order and places the nested InsurancePlan's own
 * fields inline. Creator.createFromParcel reads them back in exactly that order to rebuild the
 * object. The static CREATOR field is the entry point the Android framework uses to recreate
 * instances.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class ActivePlan(
        val client_id: String,
        val client_type: String,
        val coi_no: String,
        val coi_url: String,
        val created_at: String,
        val customer_id: String,
        val expire_date: Long,
        val id: String,
        val partner_state: String,
        val payment_state: String,
        val plan_id: String,
        val plan_info: InsurancePlan,
        val policy_id: String,
        val premium_payment_date: Long,
        val premium_per_month: Long,
        val start_date: Long,
        val state: String,
        val state_text: String,
        val updated_at: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(client_id)
        parcel.writeString(client_type)
        parcel.writeString(coi_no)
        parcel.writeString(coi_url)
        parcel.writeString(created_at)
        parcel.writeString(customer_id)
        parcel.writeLong(expire_date)
        parcel.writeString(id)
        parcel.writeString(partner_state)
        parcel.writeString(payment_state)
        parcel.writeString(plan_id)
        // The plan's fields are written inline rather than as a nested Parcelable, so
        // InsurancePlan.CREATOR must read exactly what this writes, at this same position.
        plan_info.writeToParcel(parcel, flags)
        parcel.writeString(policy_id)
        parcel.writeLong(premium_payment_date)
        parcel.writeLong(premium_per_month)
        parcel.writeLong(start_date)
        parcel.writeString(state)
        parcel.writeString(state_text)
        parcel.writeString(updated_at)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ActivePlan> {
        override fun createFromParcel(parcel: Parcel): ActivePlan {
            // The argument order must match writeToParcel field by field, because a mismatch
            // shifts every later read; each !! throws NullPointerException if a null string is
            // read.
            return ActivePlan(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    InsurancePlan.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ActivePlan?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivePlan> = Creator()
    }
}
