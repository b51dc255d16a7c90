package com.garrefen.library.model.supplier

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.DriverDocument
import com.garrefen.library.model.PhotoDocument
import com.garrefen.library.model.TruckDimensions
import com.google.gson.annotations.SerializedName

/**
 * Properties with SerializedName take snake_case JSON keys, and the JvmName getters fix the names
 * Java callers see. installedPackage, relatives, vehicleInfo, loadingCapacity and vaccinationInfo
 * have no defaults, so every constructor call must pass them. numOfSupporter defaults to -1,
 * supplierPoints to 0 and idNumber to an empty string rather than null.
 */
data class Extra(
        @get:JvmName("getUpdatedTime") var updatedTime: Double = 0.0,
        @get:JvmName("getGender") var gender: String? = null,
        @get:JvmName("getDateOfBirth") var dateOfBirth: String? = null,
        @get:JvmName("getVehicle") var vehicle: String? = null,
        @get:JvmName("getIdAddress") var idAddress: String? = null,
        @get:JvmName("getCooperativeId") var cooperativeId: String? = null,
        var oldDeviceId: String? = null,
        @get:JvmName("getContractDate") var contractDate: Double = 0.0,
        @get:JvmName("getContractNumber") var contractNumber: String? = null,
        @get:JvmName("getBadgeId") var badgeId: String? = null,
        @get:JvmName("getTransportCooperative") var transportCooperative: String? = null,
        @get:JvmName("getIdNumber") var idNumber: String? = "",

        @field:SerializedName("id_number_12_digits")
        @get:JvmName("getIdNumber12Digits") var idNumber12Digits: String? = null,


        @get:JvmName("getInstalledPackage") var installedPackage: List<String>?,
        @get:JvmName("getCooperativeAddress") var cooperativeAddress: String? = null,
        var verified: Boolean = false,
        @field:SerializedName("vehicle_type") @get:JvmName("getVehicleType") var vehicleType: String? = null,
        @get:JvmName("getIdNativePlace") var idNativePlace: String? = null,
        @get:JvmName("getRelatives") var relatives: List<RelativesItem>?,
        @get:JvmName("getFamilyRegAddress") var familyRegAddress: String? = null,
        @get:JvmName("getIdIssuePlace") var idIssuePlace: String? = null,
        @get:JvmName("getMarriageStatus") var marriageStatus: String? = null,
        @get:JvmName("getContractSigningUrl") var contractSigningUrl: String? = null,
        @get:JvmName("getCurrentAddress") var currentAddress: String? = null,
        @get:JvmName("getCooperativeLicense") var cooperativeLicense: String? = null,
        @get:JvmName("getDrivingLicense") var drivingLicense: String? = null,
        @get:JvmName("getReferralCode") var referralCode: String? = null,
        @get:JvmName("getName") var name: String? = null,
        @get:JvmName("isContracted") var isContracted: Boolean = false,
        @get:JvmName("getIdIssueDate") var idIssueDate: String? = null,
        var cod: Double = 0.0,
        @get:JvmName("getPlateNumber") var plateNumber: String? = null,
        @field:SerializedName("passed_assessment") @get:JvmName("getPassedAssessment") var passedAssessment: Boolean? = null,
        @field:SerializedName("require_new_contract") @get:JvmName("getRequireNewContract") var requireNewContract: Boolean = false,
        @field:SerializedName("require_new_contract_before_date") @get:JvmName("getResignBeforeDate") var resignBeforeDate: Double = 0.0,
        @get:JvmName("getDocuments") var documents: List<PhotoDocument>? = null,
        @field:SerializedName("verify_documents_status") var verifyDocumentsStatus: String? = null,
        @field:SerializedName("supplier_rank") @get:JvmName("getSupplierRank") var supplierRank: String? = null,
        @field:SerializedName("icon_rank_url") var iconRankUrl: String? = null,
        @field:SerializedName("supplier_point") @get:JvmName("getSupplierPoints") var supplierPoints: Int? = 0,
        @field:SerializedName("vehicle_registration_due") @get:JvmName("getVehicleRegistrationDue") var vehicleRegistrationDue: String? = null,
        @field:SerializedName("vehicle_truck_dimensions") var vehicleTruckDimensions: TruckDimensions? = null,
        @field:SerializedName("vehicle_info") @get:JvmName("getVehicleInfo") val vehicleInfo: VehicleInfo?,
        @field:SerializedName("loading_capacity") @get:JvmName("getLoadingCapacity") val loadingCapacity: String?,
        @field: SerializedName("covid_19") @get:JvmName("getVaccinationInfo") val vaccinationInfo: List<VaccinationInfo>?,
        @field: SerializedName("number_of_supporter") var numOfSupporter: Int = -1,
        @field:SerializedName("enabled_supporters") @get:JvmName("getEnabledSupporters") var enabledSupporters: Boolean? = false
) : Parcelable {

    // The name, vehicle, plateNumber and idNumber parameters shadow the properties of the same
    // names, so those four document fields come from the arguments and not from this Extra. When
    // the caller omits the first three, they become empty strings. idNumber has no default and
    // must always be passed, though it may be null.
    fun toDocument(
            name: String? = "",
            vehicle: String? = "",
            plateNumber: String? = "",
            idNumber: String?
    ): DriverDocument {
        // A new document is built on each call, so changes to it do not reach this Extra's scalar
        // fields.
        val document = DriverDocument()
        document.gender = gender
        document.dob = dateOfBirth
        // This is the vehicle parameter, not the vehicle property.
        document.vehicle = vehicle
        document.idAddress = idAddress
        document.cooperativeId = cooperativeId
        document.contractNumber = contractNumber
        document.badgeId = badgeId
        document.transportCooperative = transportCooperative
        // This is the idNumber parameter, so the stored idNumber is ignored here.
        document.idNumber = idNumber
        document.idNumber12Digits = idNumber12Digits
        document.cooperativeAddress = cooperativeAddress
        document.nativePlace = idNativePlace

        // The list is always replaced with a fresh empty one, so a null relatives property yields
        // an empty list on the document rather than null.
        document.driverRelative = ArrayList()
        this.relatives?.forEach {
            // Each RelativesItem is converted one by one, keeping the source order.
            document.driverRelative?.add(it.toDriverRelative())
        }
        document.familyRegAddress = familyRegAddress
        document.idIssuePlace = idIssuePlace
        document.marriageStatus = marriageStatus
        document.contractUrl = contractSigningUrl
        document.currentAddress = currentAddress
        document.cooperativeLicense = cooperativeLicense
        document.drivingLicense = drivingLicense
        document.name = name
        document.isContracted = isContracted
        document.idIssueDate = idIssueDate
        // This is the plateNumber parameter, not the plateNumber property.
        document.vehiclePlate = plateNumber
        // A null passedAssessment collapses to false, because the document field here takes a
        // plain true or false.
        document.passedAssessment = passedAssessment == true
        document.isRequireNewContract = requireNewContract
        document.resignBeforeDate = resignBeforeDate
        document.vehicleTruckDimensions =  vehicleTruckDimensions
        document.vehicleRegistrationDue = vehicleRegistrationDue
        document.vehicleInfo = vehicleInfo
        document.loadingCapacity = loadingCapacity
        // updatedTime, oldDeviceId, contractDate, verified, vehicleType, installedPackage,
        // referralCode, cod, documents, ranking, points, vaccination and supporter fields are not
        // copied into the document.
        return document
    }

    // Every write here must have a matching read at the same position in createFromParcel. Parcel
    // has no field tags, so one missing or extra write shifts every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(updatedTime)
        parcel.writeString(gender)
        parcel.writeString(dateOfBirth)
        parcel.writeString(vehicle)
        parcel.writeString(idAddress)
        parcel.writeString(cooperativeId)
        parcel.writeString(oldDeviceId)
        parcel.writeDouble(contractDate)
        parcel.writeString(contractNumber)
        parcel.writeString(badgeId)
        parcel.writeString(transportCooperative)
        parcel.writeString(idNumber)
        parcel.writeString(idNumber12Digits)
        // Parcel encodes a null list as a length of -1, which createStringArrayList turns back
        // into null, so this field needs no separate presence flag.
        parcel.writeStringList(installedPackage)
        parcel.writeString(cooperativeAddress)
        // Booleans are stored as ints, 1 for true and 0 for false, and read back as nonzero
        // checks.
        parcel.writeInt(if (verified) 1 else 0)
        parcel.writeString(vehicleType)
        parcel.writeString(idNativePlace)
        // The var property is copied into a local so the null check can smart-cast it.
        val relatives = this.relatives
        // Layout is a presence flag, then a count, then each item. For example, two relatives
        // write 1, 2 and then two item payloads, while null writes only 0.
        if (relatives == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(relatives.size)
            for (v in relatives) {
                v.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(familyRegAddress)
        parcel.writeString(idIssuePlace)
        parcel.writeString(marriageStatus)
        parcel.writeString(contractSigningUrl)
        parcel.writeString(currentAddress)
        parcel.writeString(cooperativeLicense)
        parcel.writeString(drivingLicense)
        parcel.writeString(referralCode)
        parcel.writeString(name)
        parcel.writeInt(if (isContracted) 1 else 0)
        parcel.writeString(idIssueDate)
        parcel.writeDouble(cod)
        parcel.writeString(plateNumber)
        // A nullable Boolean takes up to two ints: null writes 0, false writes 1,0 and true writes
        // 1,1. A three-state value cannot fit in a single int here.
        val passedAssessment = this.passedAssessment
        if (passedAssessment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (passedAssessment) 1 else 0)
        }
        parcel.writeInt(if (requireNewContract) 1 else 0)
        parcel.writeDouble(resignBeforeDate)
        val documents = this.documents
        if (documents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documents.size)
            for (v in documents) {
                v.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(verifyDocumentsStatus)
        parcel.writeString(supplierRank)
        parcel.writeString(iconRankUrl)
        // The count of ints depends on the value: null writes just 0, and 5 writes 1,5.
        val supplierPoints = this.supplierPoints
        if (supplierPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(supplierPoints)
        }
        parcel.writeString(vehicleRegistrationDue)
        val vehicleTruckDimensions = this.vehicleTruckDimensions
        if (vehicleTruckDimensions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicleTruckDimensions.writeToParcel(parcel, flags)
        }
        // vehicleInfo is a val, so it smart-casts directly without a local copy.
        if (vehicleInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicleInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(loadingCapacity)
        if(vaccinationInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vaccinationInfo.size)
            for (v in vaccinationInfo) {
                v.writeToParcel(parcel, flags)
            }
        }
        // numOfSupporter is written raw with no flag, so the -1 default round-trips unchanged.
        parcel.writeInt(numOfSupporter)
        val enabledSupporters = this.enabledSupporters
        if (enabledSupporters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabledSupporters) 1 else 0)
        }
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // This Creator rebuilds an Extra by reading values in exactly the order writeToParcel wrote
    // them.
    class Creator : Parcelable.Creator<Extra> {

        override fun createFromParcel(parcel: Parcel): Extra {

            val updatedTime = parcel.readDouble()
            val gender = parcel.readString()
            val dateOfBirth = parcel.readString()
            val vehicle = parcel.readString()
            val idAddress = parcel.readString()
            val cooperativeId = parcel.readString()
            val oldDeviceId = parcel.readString()
            val contractDate = parcel.readDouble()
            val contractNumber = parcel.readString()
            val badgeId = parcel.readString()
            val transportCooperative = parcel.readString()
            val idNumber = parcel.readString()
            val idNumber12Digits = parcel.readString()
            // This returns null when the writer stored -1 for a null list.
            val installedPackage = parcel.createStringArrayList()
            val cooperativeAddress = parcel.readString()
            val verified = parcel.readInt() != 0
            val vehicleType = parcel.readString()
            val idNativePlace = parcel.readString()
            // A 0 flag gives null without reading a count. Otherwise the next int is the number of
            // items to read.
            val relatives = if (parcel.readInt() == 0) null else {
                val value = mutableListOf<RelativesItem>()
                repeat(parcel.readInt()) {
                    // parcelableCreator looks up RelativesItem's CREATOR, and each call reads one
                    // complete item from the current parcel position.
                    value.add(parcelableCreator<RelativesItem>().createFromParcel(parcel))
                }
                value
            }
            val familyRegAddress = parcel.readString()
            val idIssuePlace = parcel.readString()
            val marriageStatus = parcel.readString()
            val contractSigningUrl = parcel.readString()
            val currentAddress = parcel.readString()
            val cooperativeLicense = parcel.readString()
            val drivingLicense = parcel.readString()
            val referralCode = parcel.readString()
            val name = parcel.readString()
            val isContracted = parcel.readInt() != 0
            val idIssueDate = parcel.readString()
            // COD is only a local name. It is passed by position into the cod parameter.
            val COD = parcel.readDouble()
            val plateNumber = parcel.readString()
            // The second int is read only when the flag is nonzero, mirroring the one-int or
            // two-int form the writer used.
            val passedAssessment = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val requireNewContract = parcel.readInt() != 0
            val resignBeforeDate = parcel.readDouble()
            val documents = if (parcel.readInt() == 0) null else {
                val value = mutableListOf<PhotoDocument>()
                repeat(parcel.readInt()) {
                    value.add(parcelableCreator<PhotoDocument>().createFromParcel(parcel))
                }
                value
            }
            val verifyDocumentsStatus = parcel.readString()
            val supplierRank = parcel.readString()
            val iconRankUrl = parcel.readString()
            // A 0 flag gives null without consuming a value int. Otherwise the next int is the
            // points.
            val supplierPoints = if(parcel.readInt() ==0) null else parcel.readInt()
            val vehicleRegistrationDue = parcel.readString()
            // The object payload follows its flag directly, with no size prefix.
            val vehicleTruckDimensions = if(parcel.readInt() ==0) null else TruckDimensions.CREATOR.createFromParcel(parcel)
            val vehicleInfo = if(parcel.readInt() ==0) null else VehicleInfo.CREATOR.createFromParcel(parcel)
            val loadingCapacity = parcel.readString()
            val vaccinationInfo = if (parcel.readInt() == 0) null else {
                val value = mutableListOf<VaccinationInfo>()
                repeat(parcel.readInt()) {
                    // Each vaccination entry is read with VaccinationInfo's own CREATOR, once per
                    // counted item.
                    value.add(VaccinationInfo.CREATOR.createFromParcel(parcel))
                }
                value
            }
            val numOfSupporter = parcel.readInt()
            val enabledSupporters = if(parcel.readInt() ==0) null else parcel.readInt() != 0
            // The arguments are positional and must follow the constructor's parameter order.
            // Swapping two neighbouring String fields would still compile but would store values
            // in the wrong properties.
            return Extra(updatedTime, gender, dateOfBirth, vehicle, idAddress, cooperativeId, oldDeviceId, contractDate, contractNumber, badgeId, transportCooperative, idNumber, idNumber12Digits, installedPackage, cooperativeAddress, verified, vehicleType,
                    idNativePlace, relatives, familyRegAddress, idIssuePlace, marriageStatus, contractSigningUrl, currentAddress, cooperativeLicense, drivingLicense, referralCode, name, isContracted, idIssueDate, COD, plateNumber,
                    passedAssessment, requireNewContract, resignBeforeDate, documents, verifyDocumentsStatus, supplierRank, iconRankUrl, supplierPoints, vehicleRegistrationDue, vehicleTruckDimensions, vehicleInfo, loadingCapacity, vaccinationInfo, numOfSupporter, enabledSupporters)
        }

        /**
         * Android uses this to size typed arrays. Each slot starts as null.
         */
        override fun newArray(size: Int): Array<Extra?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field named CREATOR, which Android's Parcelable
         * lookup requires. Otherwise it would sit behind the companion's getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Extra> = Creator()
    }
}
