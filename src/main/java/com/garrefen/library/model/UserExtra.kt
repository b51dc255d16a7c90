/*
 * Holds extra account fields that Gson fills from JSON keys given by each SerializedName, and
 * turns nullable flags into plain Booleans for callers. It also sends the object through an
 * Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order. Each nullable nested object, the nullable Boolean and the document list is preceded
 * by an int marker: 0 means null, 1 means present.
 */
package com.garrefen.library.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UserExtra(
    @SerializedName("rank")
    var rank: String? = null,
    @SerializedName("auto_transfer_cod")
    var autoTransferCOD: AutoTransferCOD? = null,
    @SerializedName("is_auto_transfer_cod")
    var isAutoTransferCod: Boolean? = null,
    @SerializedName("eWallet")
    var eWallet: EWallet? = null,

    @SerializedName("online_store_url")
    var onlineStoreUrl: String? = null,
    @SerializedName("business_tax_id")
    var businessTaxId: String? = null,
    @SerializedName("store_image_url")
    var storeImageUrl: String? = null,
    @SerializedName("store_image_status")
    var storeImageStatus: String? = null,
    @SerializedName("online_store_url_status")
    var onlineStoreUrlStatus: String? = null,
    @SerializedName("business_license_front_image_url")
    var businessLicenseFrontImageUrl: String? = null,
    @SerializedName("business_license_front_image_status")
    var businessLicenseFrontImageStatus: String? = null,
    @SerializedName("business_license_back_image_url")
    var businessLicenseBackImageUrl: String? = null,
    @SerializedName("business_license_back_image_status")
    var businessLicenseBackImageStatus: String? = null,
    @SerializedName("user_type")
    var userType: String? = null,

    @SerializedName("documents")
    var documents: List<PhotoDocument>? = null,
    @SerializedName("verify_documents_status")
    var verifyDocumentsStatus: String? = null,
    @SerializedName("ekyc_by")
    var ekycBy: String? = null,

) : Parcelable {

    /**
     * True if either source says so. With isAutoTransferCod null and autoTransferCOD.enable true,
     * the result is true. When both are null, the result is false.
     */
    fun autoTransferCodEnabled(): Boolean = isAutoTransferCod == true || autoTransferCOD?.enable == true

    /**
     * Comparing with true makes a null eWallet give false. The three wallet helpers below use the
     * same rule.
     */
    fun allowAutoChargeShopeePay(): Boolean = this.eWallet?.allowAutoChargeShopeePay() == true

    fun allowAutoChargeZaloPay(): Boolean = this.eWallet?.allowAutoChargeZaloPay() == true

    fun isLinkedShopeePay(): Boolean = this.eWallet?.isLinkedShopeePay() == true

    fun isLinkedZaloPay(): Boolean = this.eWallet?.isLinkedZaloPay() == true

    /**
     * The write order here is the contract createFromParcel reads back. Adding, removing or
     * reordering a field without the same change there shifts every later read. writeString
     * accepts null strings, so plain strings need no marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rank)
        if (autoTransferCOD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            autoTransferCOD?.writeToParcel(parcel, flags)
        }
        if (isAutoTransferCod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes two ints. For example, false is written as 1 then 0, true
            // as 1 then 1, and null as a single 0.
            parcel.writeInt(if (isAutoTransferCod == true) 1 else 0)
        }
        if (eWallet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eWallet?.writeToParcel(parcel, flags)
        }
        parcel.writeString(onlineStoreUrl)
        parcel.writeString(businessTaxId)
        parcel.writeString(storeImageUrl)
        parcel.writeString(storeImageStatus)
        parcel.writeString(onlineStoreUrlStatus)
        parcel.writeString(businessLicenseFrontImageUrl)
        parcel.writeString(businessLicenseFrontImageStatus)
        parcel.writeString(businessLicenseBackImageUrl)
        parcel.writeString(businessLicenseBackImageStatus)
        parcel.writeString(userType)
        // The list is written as the marker, then the size, then each element in index order. An
        // empty list is written as 1 then 0, so it reads back as empty rather than null.
        if (documents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documents!!.size)
            for (i in documents!!.indices) {
                documents!![i].writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(verifyDocumentsStatus)
        parcel.writeString(ekycBy)
    }

    /**
     * Returns 0 because no field needs special parcel handling such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserExtra> = object : Parcelable.Creator<UserExtra> {
            override fun createFromParcel(parcel: Parcel): UserExtra {
                // Constructor arguments are positional, so each read below fills the parameter in
                // declaration order. Each read must line up with the matching write in
                // writeToParcel.
                return UserExtra(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else AutoTransferCOD.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcelableCreator<EWallet>().createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // The size is read only after the marker reads nonzero. A null list
                        // therefore consumes just one int, and its size is never read.
                        val documentSize = parcel.readInt()
                        val documents = ArrayList<PhotoDocument>(documentSize)
                        for (i in 0 until documentSize) {
                            documents.add(parcelableCreator<PhotoDocument>().createFromParcel(parcel))
                        }
                        documents
                    },
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Called by the Parcelable framework to allocate typed arrays. Every slot starts as
            // null.
            override fun newArray(size: Int): Array<UserExtra?> {
                return arrayOfNulls(size)
            }
        }
    }
}
