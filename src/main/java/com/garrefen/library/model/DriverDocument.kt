/*
 * Holds a driver's identity, address, vehicle, transport-cooperative, contract and relatives data,
 * and moves it through three paths: parse fills it from a JSONObject, toJSON builds one back, and
 * writeToParcel with the parcel constructor copies it between Android components. The write and
 * read sides of the parcel must handle the same fields in the same order. The three paths cover
 * different fields: the contract fields, pOB, otherFrontUrl and otherBackUrl go only through the
 * parcel, while vehicleTruckDimensions and vehicleRegistrationDue go only through JSON.
 * hasEnoughInfo checks whether the required fields, including exactly two complete relatives, are
 * filled in.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.JsonModel
import app.extensions.orEmpty
import com.garrefen.library.model.supplier.VehicleInfo
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class DriverDocument : JsonModel, Parcelable {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("date_of_birth")
    var dob: String? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("marriage_status")
    var marriageStatus: String? = null

    @SerializedName("id_number")
    var idNumber: String? = null

    @SerializedName("id_number_12_digits")
    var idNumber12Digits: String? = null

    @SerializedName("id_issue_date")
    var idIssueDate: String? = null

    @SerializedName("id_issue_place")
    var idIssuePlace: String? = null

    /**
     * Has no SerializedName and is not read or written by parse or toJSON, so only the parcel
     * carries it.
     */
    var pOB: String? = null

    @SerializedName("id_native_place")
    var nativePlace: String? = null

    @SerializedName("id_address")
    var idAddress: String? = null

    @SerializedName("family_reg_address")
    var familyRegAddress: String? = null

    @SerializedName("current_address")
    var currentAddress: String? = null

    @SerializedName("plate_number")
    var vehiclePlate: String? = null

    /**
     * Non-null with a default of false, so parse and toJSON always produce a value for it, even
     * when the key is absent.
     */
    @SerializedName("passed_assessment")
    var passedAssessment: Boolean = false

    @SerializedName("vehicle_type")
    var vehicle: String? = null

    @SerializedName("driving_license")
    var drivingLicense: String? = null

    @SerializedName("badge_id")
    var badgeId: String? = null

    @SerializedName("transport_cooperative")
    var transportCooperative: String? = null

    @SerializedName("cooperative_address")
    var cooperativeAddress: String? = null

    @SerializedName("cooperative_id")
    var cooperativeId: String? = null

    @SerializedName("cooperative_license")
    var cooperativeLicense: String? = null

    @SerializedName("contract_signing_url")
    var contractUrl: String? = null

    @SerializedName("docusign_envelope_id")
    var contractSignedId: String? = null

    @SerializedName("is_contracted")
    var isContracted: Boolean = false

    /**
     * Null until parse finds a "relatives" key or addRelative is first called; hasFullInfo only
     * accepts a list of exactly two entries.
     */
    @SerializedName("relatives")
    var driverRelative: MutableList<DriverRelative>? = null

    @SerializedName("contract_number")
    var contractNumber: String? = null

    @SerializedName("require_new_contract")
    var isRequireNewContract: Boolean = false

    /**
     * Parcel-only, like the other contract fields below it; 0.0 is both the default and the value
     * when nothing has set it.
     */
    @SerializedName("require_new_contract_before_date")
    var resignBeforeDate: Double = 0.0

    /**
     * Parcel-only, as is otherBackUrl; neither has a JSON key.
     */
    var otherFrontUrl: String? = null

    var otherBackUrl: String? = null

    @SerializedName("vehicle_info")
    var vehicleInfo: VehicleInfo? = null

    @SerializedName("loading_capacity")
    var loadingCapacity: String? = null

    @SerializedName("vehicle_registration_due")
    var vehicleRegistrationDue: String? = null

    @SerializedName("vehicle_truck_dimensions")
    var vehicleTruckDimensions: TruckDimensions? = null

    constructor()

    /**
     * Every instance reports this same fixed id, and the setter below ignores its argument, so the
     * id can never change.
     */
    override fun getJSONObjectId(): String = "1234567890zabc"

    override fun setJSONObjectId(id: String) {}

    /**
     * Each listed string must be non-null and non-empty, and vehicleInfo must exist;
     * marriageStatus, idNumber12Digits, nativePlace, familyRegAddress and the cooperative fields
     * are not checked. Example: all of these filled in but only one relative added gives false,
     * because hasFullInfo fails.
     */
    fun hasEnoughInfo(): Boolean =
        !name.isNullOrEmpty() && !dob.isNullOrEmpty() && !gender.isNullOrEmpty()
                && !idNumber.isNullOrEmpty() && !idIssueDate.isNullOrEmpty() && !idIssuePlace.isNullOrEmpty()
                && !idAddress.isNullOrEmpty() && !currentAddress.isNullOrEmpty() && !vehicle.isNullOrEmpty()
                && vehicleInfo != null && !drivingLicense.isNullOrEmpty()
                && !vehiclePlate.isNullOrEmpty() && hasFullInfo()

    /**
     * Needs a list of exactly two relatives, both with isFullInfo true; a null list, an empty list
     * or three complete relatives all give false.
     */
    private fun hasFullInfo(): Boolean = driverRelative != null
            && driverRelative?.size == 2
            && driverRelative?.getOrNull(1)?.isFullInfo == true
            && driverRelative?.getOrNull(0)?.isFullInfo == true

    @Throws(Exception::class)
    override fun parse(obj: JSONObject): JsonModel {
        // The null fallback leaves these fields null when their key is absent, so hasEnoughInfo
        // treats a missing key like an empty value.
        name = obj.optString("name", null)
        dob = obj.optString("date_of_birth", null)
        gender = obj.optString("gender", null)
        marriageStatus = obj.optString("marriage_status", null)
        idNumber = obj.optString("id_number", null)
        idNumber12Digits = obj.optString("id_number_12_digits", null)
        idIssuePlace = obj.optString("id_issue_place", null)
        idIssueDate = obj.optString("id_issue_date", null)
        nativePlace = obj.optString("id_native_place", null)
        idAddress = obj.optString("id_address", null)
        familyRegAddress = obj.optString("family_reg_address", null)
        currentAddress = obj.optString("current_address", null)
        vehiclePlate = obj.optString("plate_number", null)
        passedAssessment = obj.optBoolean("passed_assessment", false)
        vehicle = obj.optString("vehicle_type", null)
        drivingLicense = obj.optString("driving_license", null)
        badgeId = obj.optString("badge_id", null)
        transportCooperative = obj.optString("transport_cooperative", null)
        cooperativeAddress = obj.optString("cooperative_address", null)
        cooperativeId = obj.optString("cooperative_id", null)
        cooperativeLicense = obj.optString("cooperative_license", null)
        // Unlike the fields above, this call has no fallback, so a missing key gives an empty
        // string rather than null.
        vehicleRegistrationDue = obj.optString("vehicle_registration_due")
        // When the key is absent, the previous value is kept. When it is present, getJSONObject
        // and getInt throw if the value is not an object or any of width, length or height is
        // missing, which aborts the rest of parse.
        if (obj.has("vehicle_truck_dimensions")) {
            val dimensions = obj.getJSONObject("vehicle_truck_dimensions")
            vehicleTruckDimensions = TruckDimensions(
                dimensions.getInt("width"),
                dimensions.getInt("length"),
                dimensions.getInt("height")
            )
        }
        if (obj.has("relatives")) {
            // A fresh list replaces any earlier one, so parsing twice does not pile up relatives;
            // an empty JSON array leaves an empty list.
            driverRelative = mutableListOf()
            val relatives: JSONArray = obj.getJSONArray("relatives")
            for (i in 0 until relatives.length()) {
                // This local shadows the property of the same name, so the add below has to
                // qualify the property with this@DriverDocument.
                val driverRelative = DriverRelative()
                driverRelative.parse(relatives.getJSONObject(i))
                driverRelative.let { this@DriverDocument.driverRelative?.add(it) }
            }
        }
        if (obj.has("vehicle_info")) {
            val data = obj.getJSONObject("vehicle_info")
            // Missing brand, model or color becomes an empty string, but vehicleInfo itself stays
            // non-null, which is enough for hasEnoughInfo.
            vehicleInfo = VehicleInfo(
                data.optString("brand", ""),
                data.optString("model", ""),
                data.optString("color", "")
            )
        }
        loadingCapacity = obj.optString("loading_capacity", null)
        // Returns the same instance, now filled, rather than a copy.
        return this
    }

    @Throws(JSONException::class)
    override fun toJSON(): JSONObject {
        // With Android's org.json, putting a null value removes the key, so any null field below
        // is left out of the output instead of being written as JSON null.
        val ret = JSONObject()
        ret.put("name", name)
        ret.put("date_of_birth", dob)
        ret.put("gender", gender)
        ret.put("marriage_status", marriageStatus)
        ret.put("id_number", idNumber)
        ret.put("id_number_12_digits", idNumber12Digits)
        ret.put("id_issue_place", idIssuePlace)
        ret.put("id_issue_date", idIssueDate)
        ret.put("id_native_place", nativePlace)
        ret.put("id_address", idAddress)
        ret.put("family_reg_address", familyRegAddress)
        ret.put("current_address", currentAddress)
        // The plate is uppercased with the device's default locale only in the output; the stored
        // field keeps its original case, so for example "51c-12345" is sent as "51C-12345".
        ret.put("plate_number", vehiclePlate?.uppercase(Locale.getDefault()))
        ret.put("vehicle_type", vehicle)
        ret.put("driving_license", drivingLicense)
        ret.put("badge_id", badgeId)
        ret.put("transport_cooperative", transportCooperative)
        ret.put("cooperative_address", cooperativeAddress)
        ret.put("cooperative_id", cooperativeId)
        ret.put("cooperative_license", cooperativeLicense)
        ret.put("passed_assessment", passedAssessment)
        ret.put("vehicle_registration_due", vehicleRegistrationDue)
        // Written as a nested object of the three integer sizes, the same shape parse reads back.
        if (vehicleTruckDimensions != null) {
            val dimensions = JSONObject()
            dimensions.put("width", vehicleTruckDimensions!!.width)
            dimensions.put("length", vehicleTruckDimensions!!.length)
            dimensions.put("height", vehicleTruckDimensions!!.height)
            ret.put("vehicle_truck_dimensions", dimensions)
        }
        // A non-empty list becomes an array of each relative's own JSON. Both the empty and the
        // null case put null, which drops the key, so the output then has no "relatives" at all.
        if (driverRelative != null) {
            if (driverRelative!!.size > 0) {
                val array = JSONArray()
                for (relative in driverRelative!!) {
                    array.put(relative.toJSON())
                }
                ret.put("relatives", array)
            } else
                ret.put("relatives", null)
        } else
            ret.put("relatives", null)
        // Mirrors parse: one nested object with brand, model and color, written only when
        // vehicleInfo exists.
        if (vehicleInfo != null) {
            val json = JSONObject()
            json.put("brand", vehicleInfo?.brand.orEmpty())
            json.put("model", vehicleInfo?.model.orEmpty())
            json.put("color", vehicleInfo?.color.orEmpty())
            ret.put("vehicle_info", json)
        }
        ret.put("loading_capacity", loadingCapacity)
        return ret
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel constructor reads in exactly this order, so adding, removing or moving a field
     * here requires the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(dob)
        dest.writeString(gender)
        dest.writeString(marriageStatus)
        dest.writeString(idNumber)
        dest.writeString(idNumber12Digits)
        dest.writeString(idIssueDate)
        dest.writeString(idIssuePlace)
        dest.writeString(pOB)
        dest.writeString(nativePlace)
        dest.writeString(idAddress)
        dest.writeString(familyRegAddress)
        dest.writeString(currentAddress)
        dest.writeString(vehiclePlate)
        // Written as an int, while the other flags are written as bytes; the reader uses readInt
        // here and readByte for those, so each pair must stay matched.
        dest.writeInt((if (passedAssessment) 1 else 0).toInt())
        dest.writeString(vehicle)
        dest.writeString(drivingLicense)
        dest.writeString(badgeId)
        dest.writeString(transportCooperative)
        dest.writeString(cooperativeAddress)
        dest.writeString(cooperativeId)
        dest.writeString(cooperativeLicense)
        dest.writeString(contractUrl)
        dest.writeString(contractSignedId)
        dest.writeByte((if (isContracted) 1 else 0).toByte())
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null, so null and empty survive the round trip as they are.
        dest.writeTypedList(driverRelative)
        dest.writeString(contractNumber)
        dest.writeByte((if (isRequireNewContract) 1 else 0).toByte())
        dest.writeDouble(resignBeforeDate)
        dest.writeString(otherFrontUrl)
        dest.writeString(otherBackUrl)
        // writeParcelable also records the class name; the reader must pass a class loader that
        // can find VehicleInfo.
        dest.writeParcelable(vehicleInfo, flags)
        dest.writeString(loadingCapacity)
    }

    /**
     * Creates the list on first use, so callers can add relatives without first checking for null.
     */
    fun addRelative(relative: DriverRelative) {
        if (driverRelative == null) driverRelative = mutableListOf()
        driverRelative?.add(relative)
    }

    /**
     * Does nothing when the list is null; otherwise it leaves an empty list, which hasFullInfo
     * rejects and toJSON drops.
     */
    fun clearRelatives() {
        driverRelative?.clear()
    }

    /**
     * Used through CREATOR to rebuild an instance, reading fields in the same order writeToParcel
     * wrote them.
     */
    protected constructor(parcel: Parcel) {
        name = parcel.readString()
        dob = parcel.readString()
        gender = parcel.readString()
        marriageStatus = parcel.readString()
        idNumber = parcel.readString()
        idNumber12Digits = parcel.readString()
        idIssueDate = parcel.readString()
        idIssuePlace = parcel.readString()
        pOB = parcel.readString()
        nativePlace = parcel.readString()
        idAddress = parcel.readString()
        familyRegAddress = parcel.readString()
        currentAddress = parcel.readString()
        vehiclePlate = parcel.readString()
        passedAssessment = parcel.readInt() == 1
        vehicle = parcel.readString()
        drivingLicense = parcel.readString()
        badgeId = parcel.readString()
        transportCooperative = parcel.readString()
        cooperativeAddress = parcel.readString()
        cooperativeId = parcel.readString()
        cooperativeLicense = parcel.readString()
        contractUrl = parcel.readString()
        contractSignedId = parcel.readString()
        isContracted = parcel.readByte().toInt() != 0
        // Uses DriverRelative's CREATOR, so each relative goes through its own parcel reading.
        driverRelative = parcel.createTypedArrayList(DriverRelative.CREATOR)
        contractNumber = parcel.readString()
        isRequireNewContract = parcel.readByte().toInt() != 0
        resignBeforeDate = parcel.readDouble()
        otherFrontUrl = parcel.readString()
        otherBackUrl = parcel.readString()
        // The class loader lets readParcelable resolve the class name that writeParcelable
        // recorded.
        vehicleInfo = parcel.readParcelable(VehicleInfo::class.java.classLoader)
        loadingCapacity = parcel.readString()
    }

    companion object {
        /**
         * Android looks up a static field named CREATOR on Parcelable classes, and JvmField
         * exposes this companion property as that field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DriverDocument> = object : Parcelable.Creator<DriverDocument> {
            override fun createFromParcel(source: Parcel): DriverDocument {
                return DriverDocument(source)
            }

            // Returns an array of nulls; the framework fills it with instances from
            // createFromParcel.
            override fun newArray(size: Int): Array<DriverDocument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
