/*
 * Holds one recipient's delivery address, contact and package details. Gson reads them, using
 * explicit JSON keys for some fields, and they travel between Android components as a Parcelable.
 * The update methods change single fields, and most of them set hasModified. canEstimatedFee
 * checks that flag along with the required fields, and estimatedFee clears it after an estimate.
 * Creator reads values in exactly the order writeToParcel writes them, with a 0 or 1 int flag
 * before each nullable number, enum and nested detail.
 */
package com.garrefen.library.model.nationwide

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NWRecipientInfo(
        var address: String? = null,
        var lat: Double? = null,
        var lng: Double? = null,
        var districtId: Int? = 0,
        var wardCode: String? = null,
        var weight: Double = 0.0,
        var noteCode: String? = null,
        var name: String? = null,
        @SerializedName("mobile") var mobile: String? = null,
        var manualWeight: Boolean = false,
        var itemOrderId: String? = null,
        var itemName: String? = null,
        var provinceId: Int = 0,
        var cod: Long = 0,
        @SerializedName("insurance_fee") var itemCost: Double = 0.0,
        var packageType: NWPackageType? = null,
        var height: Double = 0.0,
        var length: Double = 0.0,
        var width: Double = 0.0,
        var packageDetails: NWPackageDetail? = null) : Parcelable {
    /**
     * Properties declared in the class body are not part of the data class's equals, hashCode,
     * copy or toString. writeToParcel does not write them either, so an unparceled copy has null
     * fees and hasModified set to true.
     */
    @SerializedName("adr_source")
    var addressSource: String? = null
    @SerializedName("distance_fee")
    var distanceFee: Double? = null
    @SerializedName("total_fee")
    var totalFee: Double? = null
    @SerializedName("discount")
    var discount: Double? = null
    @SerializedName("total_pay")
    var totalPay: Double? = null
    /**
     * Starts true, so a new or unparceled instance can be estimated once its required fields are
     * filled.
     */
    var hasModified: Boolean = true

    companion object {
        const val NOTE_CODE_KHONG_CHO_XEM_HANG = "KHONGCHOXEMHANG"
        const val NOTE_CODE_CHO_XEM_HANG = "CHOXEMHANGKHONGTHU"
        const val NOTE_CODE_CHO_THU_HANG = "CHOTHUHANG"

        @JvmField
        val CREATOR: Parcelable.Creator<NWRecipientInfo> = Creator()
    }

    class Creator : Parcelable.Creator<NWRecipientInfo> {
        override fun createFromParcel(parcel: Parcel): NWRecipientInfo {
            // Arguments must follow writeToParcel field by field, because a single mismatch shifts
            // every later read. A 0 flag yields null, so a districtId written as null comes back
            // as null rather than the default 0.
            return NWRecipientInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else NWPackageType.valueOf(parcel.readString()!!),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else NWPackageDetail.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NWRecipientInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat!!)
        }
        if (lng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lng!!)
        }
        // districtId defaults to 0 but is nullable, so it needs the same presence flag as lat and
        // lng.
        if (districtId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(districtId!!)
        }
        parcel.writeString(wardCode)
        parcel.writeDouble(weight)
        parcel.writeString(noteCode)
        parcel.writeString(name)
        parcel.writeString(mobile)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (manualWeight) 1 else 0)
        parcel.writeString(itemOrderId)
        parcel.writeString(itemName)
        parcel.writeInt(provinceId)
        parcel.writeLong(cod)
        parcel.writeDouble(itemCost)
        if (packageType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by name and rebuilt with valueOf, which throws
            // IllegalArgumentException if the name matches no NWPackageType constant.
            parcel.writeString(packageType!!.name)
        }
        parcel.writeDouble(height)
        parcel.writeDouble(length)
        parcel.writeDouble(width)
        if (packageDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            packageDetails!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * Runs the same checks as hasFullRequiredInfo and also requires hasModified. For example,
     * weight 0.5, districtId 12, any non-null wardCode and noteCode, and non-empty name, mobile
     * and address give true until estimatedFee runs. An empty wardCode passes, since only null is
     * rejected.
     */
    fun canEstimatedFee(): Boolean {
        if (hasModified && weight > 0 && districtId != null && districtId!! > 0 && wardCode != null &&
            !name.isNullOrEmpty() && !mobile.isNullOrEmpty() && noteCode != null &&
            address != null && address!!.isNotEmpty())
            return true
        return false
    }

    fun hasFullRequiredInfo() : Boolean {
        if (weight > 0 && districtId != null && districtId!! > 0 && wardCode != null &&
            !name.isNullOrEmpty() && !mobile.isNullOrEmpty() && noteCode != null &&
            address != null && address!!.isNotEmpty())
            return true
        return false
    }

    /**
     * After this, only updateWeight, updateCurrentDistrict, updateCurrentWard, updateItemCost or
     * updateCOD make canEstimatedFee true again.
     */
    fun estimatedFee() {
        hasModified = false
    }

    /**
     * This method, updatePhone, updateName and updateNoteCode leave hasModified unchanged, so
     * editing only these fields after an estimate does not allow a new one.
     */
    fun updateAddress(address: String?) {
        this.address = address
    }

    fun updateWeight(current: Double) {
        weight = current
        hasModified = true
    }

    fun updateCurrentDistrict(code: Int) {
        districtId = code
        hasModified = true
    }

    fun updateCurrentWard(code: String?) {
        wardCode = code
        hasModified = true
    }

    fun updateItemCost(cost: Double) {
        itemCost = cost
        hasModified = true
    }

    /**
     * toLong drops the fraction, so 1500.9 becomes 1500 and NaN becomes 0.
     */
    fun updateCOD(cod: Double) {
        this.cod = cod.toLong()
        hasModified = true
    }

    fun updatePhone(phone: String?) {
        mobile = phone
    }

    fun updateName(name: String?) {
        this.name = name
    }

    fun updateNoteCode(code: String) {
        noteCode = code
    }
}
