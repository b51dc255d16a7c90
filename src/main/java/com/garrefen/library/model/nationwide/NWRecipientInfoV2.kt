/*
 * Holds a recipient's province, district and ward, the address text, the parcel's weight and
 * dimensions, package data and inspection policies, and carries them across Android Parcels. The
 * Parcel constructor reads the fields in exactly the order that writeToParcel writes them. Each
 * nullable object or number is preceded by an int flag: 0 means null and 1 means present. The
 * update methods cascade downward and reset list positions to -1. The two address getters build
 * comma-joined strings from the location names.
 */
package com.garrefen.library.model.nationwide

import android.os.Parcel
import android.os.Parcelable

data class NWRecipientInfoV2(
    var province: NWLocation? = null,
    var district: NWLocation? = null,
    var ward: NWLocation? = null,
    var addressDetail: String? = null,
    var noteCode: List<String>? = null,
    var weight: Double? = null,
    var height: Double? = null,
    var length: Double? = null,
    var width: Double? = null,
    var inspectionPolicy: List<String>? = null,
    var inspectionPolicies: List<String>? = null,
    var packageDetails: NWPackageDetail? = null,
    var packageType: NWPackageType? = null,
    var packageSizes: List<PackageSizeInfo>? = emptyList(),

    // The list positions are not parcelled; they are restored to -1.
    var curProvincePos: Int = -1,
    var curDistrictPos: Int = -1,
    var curWardPos: Int = -1
) : Parcelable {

    /**
     * Only the three locations are cleared; the cur*Pos fields keep their values, unlike
     * updateProvince(null), which resets them.
     */
    fun clearLocationId() {
        province = null
        district = null
        ward = null
    }

    /**
     * True only when all three location levels are set; the address detail, dimensions and package
     * data are not checked.
     */
    fun enoughInfo() = province != null && district != null && ward != null

    /**
     * The read order must mirror writeToParcel exactly. If one side is changed without the other,
     * every later field is read from the wrong place. The position fields are never read, so they
     * fall back to their -1 defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            when (it) {
                0 -> null
                else -> NWLocation.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            when (it) {
                0 -> null
                else -> NWLocation.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            when (it) {
                0 -> null
                else -> NWLocation.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().let {
            when (it) {
                0 -> null
                else -> parcel.readDouble()
            }
        },
        parcel.readInt().let {
            when (it) {
                0 -> null
                else -> parcel.readDouble()
            }
        },
        parcel.readInt().let {
            when (it) {
                0 -> null
                else -> parcel.readDouble()
            }
        },
        parcel.readInt().let {
            when (it) {
                0 -> null
                else -> parcel.readDouble()
            }
        },
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readInt().let {
            when (it) {
                0 -> null
                else -> NWPackageDetail.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            when (it) {
                0 -> null
                else -> NWPackageType.valueOf(parcel.readString()!!)
            }
        },
        parcel.readInt().let {
            when (it) {
                0 -> null
                else -> {
                    // The element count follows the present flag, and then that many
                    // PackageSizeInfo records are read. A present list comes back as an ArrayList,
                    // while a null list stays null instead of taking the emptyList default.
                    val size = parcel.readInt()
                    val list = ArrayList<PackageSizeInfo>(size)
                    for (i in 0 until size) {
                        list.add(PackageSizeInfo.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            }
        }
    )

    /**
     * Writes one flag-prefixed value per nullable object or number, in constructor order; the
     * three list positions are left out.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (province) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                province!!.writeToParcel(parcel, flags)
            }
        }
        when (district) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                district!!.writeToParcel(parcel, flags)
            }
        }
        when (ward) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                ward!!.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(addressDetail)
        parcel.writeStringList(noteCode)
        when (weight) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeDouble(weight!!)
            }
        }
        when (height) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeDouble(height!!)
            }
        }
        when (length) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeDouble(length!!)
            }
        }
        when (width) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeDouble(width!!)
            }
        }
        parcel.writeStringList(inspectionPolicy)
        parcel.writeStringList(inspectionPolicies)
        when (packageDetails) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                packageDetails!!.writeToParcel(parcel, flags)
            }
        }
        when (packageType) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // Writes the constant's name rather than its ordinal, so reordering the enum does
                // not change how parcels are read.
                parcel.writeString(packageType!!.name)
            }
        }
        when (packageSizes) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // The count is written before the items so that the reader knows how many records
                // to create.
                parcel.writeInt(packageSizes!!.size)
                packageSizes!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Appends the detail, then ", ward", ", district" and ", province". Missing names still add
     * their separator. For example, an empty detail with ward W1, district D1 and no province
     * gives ", W1, D1, ".
     */
    val address: String
        get() {
            val sb = StringBuilder()
            if (!addressDetail.isNullOrEmpty()) {
                sb.append(addressDetail)
            }
            var sRes: String = ward?.name ?: ""
            sb.append(", $sRes")
            sRes = district?.name ?: ""
            sb.append(", $sRes")
            sRes = province?.name ?: ""
            sb.append(", $sRes")
            return sb.toString()
        }

    /**
     * Lists the names from largest to smallest with no leading separator and no address detail.
     * For example, P, D and W give "P, D, W", and a missing district gives "P, , W".
     */
    val addressForGeocode: String
        get() {
            val sb = StringBuilder()
            var sRes: String = province?.name ?: ""
            sb.append("$sRes")
            sRes = district?.name ?: ""
            sb.append(", $sRes")
            sRes = ward?.name ?: ""
            sb.append(", $sRes")
            return sb.toString()
        }

    /**
     * A null value resets the position even when the early return follows. Wards are compared by
     * id only, so a location with the same id never replaces the stored object.
     */
    fun updateWard(value: NWLocation?) {
        if (value == null) this.curWardPos = -1
        if (this.ward?.id == value?.id) return
        this.ward = value
    }

    /**
     * A province with a new id clears the district and ward through updateDistrict(null), which
     * resets their positions. A province with the same id leaves everything below untouched.
     */
    fun updateProvince(value: NWLocation?) {
        if (value == null) this.curProvincePos = -1
        if (this.province?.id == value?.id) return
        this.province = value
        this.updateDistrict(null)
        this.updateWard(null)
    }

    /**
     * Setting a district with a different id drops the ward, so a ward is never kept under a
     * district it was not chosen for.
     */
    fun updateDistrict(value: NWLocation?) {
        if (value == null) this.curDistrictPos = -1
        if (this.district?.id == value?.id) return
        this.district = value
        this.updateWard(null)
    }

    /**
     * Reached through CREATOR. newArray returns an array of nulls of the requested size.
     */
    class Creator : Parcelable.Creator<NWRecipientInfoV2> {
        override fun createFromParcel(parcel: Parcel): NWRecipientInfoV2 {
            return NWRecipientInfoV2(parcel)
        }

        override fun newArray(size: Int): Array<NWRecipientInfoV2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val ALLOW_TO_INSPECT_GOODS = "ALLOW_TO_INSPECT_GOODS"
        const val ALLOW_TO_TRY_GOODS = "ALLOW_TO_TRY_GOODS"

        @JvmField
        val CREATOR: Parcelable.Creator<NWRecipientInfoV2> = Creator()
    }

    /**
     * Checks only inspectionPolicies, not inspectionPolicy; a null list gives false.
     */
    val isAllowToInspect: Boolean
        get() = inspectionPolicies?.contains(ALLOW_TO_INSPECT_GOODS) ?: false

    val isAllowToTry: Boolean
        get() = inspectionPolicies?.contains(ALLOW_TO_TRY_GOODS) ?: false
}
