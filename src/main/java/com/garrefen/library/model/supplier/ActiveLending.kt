/*
 * ActiveLending holds one lending record, its current and next write-off instalments and the full
 * list of write-offs, and flattens all of it into an Android Parcel. writeToParcel writes the
 * fields in a fixed order. The private Parcel constructors, reached through each CREATOR, read
 * them back in exactly that order. Each nullable write-off is preceded by an int flag and the list
 * by its size, so the reader and writer must always change together.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

data class ActiveLending(
        var _id: String = "",
        var amount: Double = 0.0,
        var penalty_amount: Double = 0.0,
        var application_contract_number: String = "",
        var application_id: String = "",
        var client_id: String = "",
        var client_type: String = "",
        var current_write_off: WriteOff? = null,
        var next_write_off: WriteOff? = null,
        var delivery_method: String = "",
        var due_date: String = "",
        var status: String = "",
        var sub_status: String = "",
        var write_off: List<WriteOff> = listOf()
) : Parcelable {

    companion object {

        @JvmField
        @Suppress("UNUSED")
        val CREATOR = object : Parcelable.Creator<ActiveLending> {
            override fun createFromParcel(source: Parcel) = ActiveLending(source)

            override fun newArray(size: Int) = arrayOfNulls<ActiveLending>(size)
        }
    }

    /**
     * Reads values in the same order writeToParcel writes them. Each !! means a null string in the
     * parcel throws here. For each write-off, a flag of 0 yields null, and any other value reads
     * one nested WriteOff.
     */
    private constructor(source: Parcel) : this(
            source.readString()!!,
            source.readDouble(),
            source.readDouble(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.takeIf { it.readInt() != 0 }?.let { s -> WriteOff.CREATOR.createFromParcel(s) },
            source.takeIf { it.readInt() != 0 }?.let { s -> WriteOff.CREATOR.createFromParcel(s) },
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            List(source.readInt()) { WriteOff.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(_id)
            writeDouble(amount)
            writeDouble(penalty_amount)
            writeString(application_contract_number)
            writeString(application_id)
            writeString(client_id)
            writeString(client_type)
            // Inside run, `this` is the WriteOff, so writeToParcel is its own method writing into
            // dest. The 1 or 0 flag is what the constructor's takeIf reads to decide between null
            // and a nested object.
            current_write_off?.run {
                writeInt(1)
                writeToParcel(dest, flags)
            } ?: run { writeInt(0) }
            next_write_off?.run {
                writeInt(1)
                writeToParcel(dest, flags)
            } ?: run { writeInt(0) }
            writeString(delivery_method)
            writeString(due_date)
            writeString(status)
            writeString(sub_status)
            // The count goes first so the constructor's List(size) knows how many entries to read.
            // For example, two write-offs write 2 and then each entry in order.
            writeInt(write_off.size)
            write_off.forEach { it.writeToParcel(dest, flags) }
        }
    }

    /**
     * WriteOff is one instalment of the lending and follows the same rule that field order must
     * match between writing and reading.
     */
    data class WriteOff(
            var allow_payment: Boolean = false,
            var id: String = "",
            var interest_amount: Int = 0,
            var money_total: Double = 0.0,
            var payment_amount: Double = 0.0,
            var payment_at: String = "",
            var payment_date: String = "",
            var penalty_amount: Double = 0.0,
            var principal_amount: Int = 0,
            var status: String = ""
    ) : Parcelable {

        companion object Constants {
            @JvmField
            @Suppress("UNUSED")
            val CREATOR = object : Parcelable.Creator<WriteOff> {
                override fun createFromParcel(source: Parcel) = WriteOff(
                        source = source
                )

                override fun newArray(size: Int) = arrayOfNulls<WriteOff>(size)
            }
        }

        /**
         * The Boolean comes back from the int written for allow_payment, and any non-zero value
         * reads as true.
         */
        private constructor(source: Parcel) : this(
                source.run { readInt() != 0 },
                source.readString()!!,
                source.readInt(),
                source.readDouble(),
                source.readDouble(),
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readInt(),
                source.readString()!!
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // A Boolean is written as 1 or 0 to match the constructor's non-zero check.
                writeInt(if (allow_payment) 1 else 0)
                writeString(id)
                writeInt(interest_amount)
                writeDouble(money_total)
                writeDouble(payment_amount)
                writeString(payment_at)
                writeString(payment_date)
                writeDouble(penalty_amount)
                writeInt(principal_amount)
                writeString(status)
            }
        }
    }
}
