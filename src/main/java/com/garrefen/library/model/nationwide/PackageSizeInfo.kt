/*
 * Describes one package's weight, dimensions and quantity, checks them against bounds from
 * PackageDimensionMinMax, converts them into an IntercityOrderPackageDetail, and writes itself to
 * an Android Parcel. validForEstimate checks weight, length, width and height in turn, and isValid
 * adds a check on billableWeight. Each nullable number is parceled as a 0/1 presence flag followed
 * by its value, and Creator must read the fields back in the same order.
 */
package com.garrefen.library.model.nationwide

import android.os.Parcel
import android.os.Parcelable

/**
 * Length, width and height default to 10.0 and quantity defaults to 1, so a new instance has these
 * set while weight is still null.
 */
data class PackageSizeInfo(
    val weight: Double? = null,
    val length: Double? = 10.0,
    val width: Double? = 10.0,
    val height: Double? = 10.0,
    val volumetricWeight: Double? = null,
    val billableWeight: Double? = null,
    val dimFactor: Double? = null,
    val name: String? = null,
    val quantity: Int? = 1,
    val isCollapse: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Calls validForEstimate first, so the billableWeight check runs only when all four bounds
     * pass.
     */
    fun isValid(packageDimensionMinMax: PackageDimensionMinMax): Boolean {
        return validForEstimate(packageDimensionMinMax) && billableWeight.isValid()
    }

    /**
     * Returns null if weight, height, width, length or quantity is null; name may stay null, and
     * volumetricWeight, billableWeight and dimFactor are not passed on.
     */
    fun toBillableWeightPackageDetailBody(): IntercityOrderPackageDetail? {
        if (weight == null) {
            return null
        }

        if (height == null) {
            return null
        }

        if (width == null) {
            return null
        }

        if (length == null) {
            return null
        }

        if (quantity == null) {
            return null
        }
        return IntercityOrderPackageDetail(
            weight,
            height,
            width,
            length,
            quantity,
            name,
        )
    }

    /**
     * Each bound falls back to a default when the PackageDimensionMinMax entry or its min/max is
     * null: weight uses 0.001 to 50.0, and each dimension uses 1.0 to 300.0. For example, with
     * PackageDimensionMinMax() all four checks use these defaults. Returns false at the first
     * field that fails.
     */
    fun validForEstimate(packageDimensionMinMax: PackageDimensionMinMax): Boolean {
        if (!weight.isValid(
                packageDimensionMinMax.weight?.min ?: 0.001,
                packageDimensionMinMax.weight?.max ?: 50.0
            )
        ) {
            return false
        }
        if (!length.isValid(
                packageDimensionMinMax.length?.min ?: 1.0,
                packageDimensionMinMax.length?.max ?: 300.0
            )
        ) {
            return false
        }
        if (!width.isValid(
                packageDimensionMinMax.width?.min ?: 1.0,
                packageDimensionMinMax.width?.max ?: 300.0
            )
        ) {
            return false
        }
        if (!height.isValid(
                packageDimensionMinMax.height?.min ?: 1.0,
                packageDimensionMinMax.height?.max ?: 300.0
            )
        ) {
            return false
        }
        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 marks null and 1 marks a following double; Creator reads the flag before
        // deciding whether to read a value.
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(weight)
        }
        if (length == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(length)
        }
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(width)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(height)
        }
        if (volumetricWeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(volumetricWeight)
        }
        if (billableWeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(billableWeight)
        }
        if (dimFactor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(dimFactor)
        }
        parcel.writeString(name)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        // isCollapse is stored as 1 or 0; Creator treats any nonzero int as true.
        parcel.writeInt(if (isCollapse) 1 else 0)
    }

    class Creator : Parcelable.Creator<PackageSizeInfo> {
        override fun createFromParcel(parcel: Parcel): PackageSizeInfo {
            // Reads in the exact order writeToParcel wrote, because a mismatch would shift every
            // later field.
            return PackageSizeInfo(
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it != 0) true else false }
            )
        }

        override fun newArray(size: Int): Array<PackageSizeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageSizeInfo> = Creator()
    }
}
