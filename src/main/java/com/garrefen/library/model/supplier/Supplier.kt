/*
 * Supplier holds one supplier account as Gson fills it from JSON (the @SerializedName keys) and
 * carries it between Android components as a Parcelable. Parcelling is written by hand:
 * writeToParcel and CREATOR.createFromParcel must visit the fields in the same order, and the
 * reader passes its values to the constructor by position. Nullable objects and boxed values are
 * framed by an int flag before their data. The query methods compare status, accountStatus, tags,
 * vehicleType and related fields with the companion constants or fixed strings.
 * finishVerifyUniformCountdown and setUpCurrentVehicle are the only methods that change state.
 */
package com.garrefen.library.model.supplier

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import app.extensions.isNotNullOrEmpty
import app.extensions.orEmpty
import app.extensions.orFalse
import app.extensions.orZero
import com.google.gson.annotations.SerializedName
import java.util.Currency

/**
 * The parameter order is part of the parcel format, because createFromParcel calls this
 * constructor with positional arguments, so reordering or inserting a parameter also needs the
 * same change in both parcel methods.
 */
data class Supplier(
    val fileVersion: FileVersion,
    val walletInfo: WalletInfo,
    val fleet: String = "",
    val activateTime: Double = 0.0,
    val language: String = "",
    val locationExtra: LocationExtra,
    val mode: String = "",
    val mainAccount: MainAccount,
    val password: String = "",
    val balance: Double = 0.0,
    val createTime: Double = 0.0,
    val devices: List<DevicesItem>?,
    val lastLogin: Double = 0.0,
    val bonusAccount: BonusAccount,
    val version: Double = 0.0,
    val push: String = "",
    val licenseNumber: String = "",
    val tags: List<String?>?,
    val countryCode: String = "",
    val name: String = "",
    var status: String = "",
    val matchingSettings: MatchingSettings? = null,
    val note: String = "",
    val numRating: Double = 0.0,
    val lastActivity: Double = 0.0,
    val favoriteList: List<String?>?,
    val extra: Extra?,
    val tracker: Tracker,
    val depositAccount: DepositAccount,
    val accountKitToken: String = "",
    val address: String = "",
    var vehicleType: String? = "",
    val services: List<String>?,
    val firebaseToken: String = "",
    val partner: String? = null,
    val prevLocation: PrevLocation,
    val referralId: String = "",
    val location: LocationCoordinate,
    val locationTime: Double = 0.0,
    @SerializedName("_id")
    var id: String = "",
    var referralCode: String? = null,
    @SerializedName("plate_number")
    var plateNumber: String? = null,
    var rating: Double = 0.0,
    var cityId: String? = null,
    @SerializedName("id_number")
    var idNumber: String? = null,
    var email: String? = null,
    @SerializedName("verified")
    var isVerified: Boolean? = null,
    @SerializedName("enabled_services")
    var enabledServices: List<String>? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("role")
    var role: String? = null,
    @SerializedName("account_status")
    var accountStatus: String? = null,
    @SerializedName("suspended_until")
    var suspendedUntil: Double = 0.0,
    @SerializedName("suspended_comment")
    var suspendedComment: String? = null,
    @SerializedName("enabled_requests")
    var enabledRequests: List<String>? = null,
    @SerializedName("supplier_configs")
    var supplierConfig: SupplierConfig? = null,
    @SerializedName("delete_from_app")
    var deleteFromApp: String? = null,
    @SerializedName("pending_verify_uniform_until")
    var pendingVerifyUniformUntil: Long? = 0,
    @SerializedName("pending_verify_uniform_countdown")
    var pendingVerifyUniformCountdown: Long? = null,
    var vehicleInfo: SupplierVehicle? = null,
    @SerializedName("pending_detection_type")
    var pendingDetectionType: List<String>? = arrayListOf(),
    @SerializedName("files")
    var files: File? = null,
    @SerializedName("incentive") //weekly incentive
    var weeklyIncentive: WeeklyIncentive? = null,
    @SerializedName("parent_id")
    var parentId: String? = null,
    @SerializedName("parent_name")
    var parentName: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("is_fleet_owner")// parent account
    var isFleetOwner: Boolean? = null,
    @SerializedName("enabled_group_requests")
    var enabledGroupRequests: List<String>? = null,
    @SerializedName("suspend_source")
    var suspendSource: String? = null,
) : Parcelable {

    // The currency field is read as an ISO 4217 code and the symbol is given for the default
    // locale, so "USD" may show as "$" or "US$".
    val currencySymbol: String
        get() {
            // A null currency makes the !! throw, and an unknown code makes Currency.getInstance
            // throw IllegalArgumentException; both are caught, so callers get "" and never an
            // exception.
            return try {
                Currency.getInstance(currency!!).symbol
            } catch (ex: Exception) {
                return ""
            }
        }

    // The values here are plain strings compared with equality against server-supplied fields, so
    // a case or spelling change on either side stops the match.
    companion object {
        val STATUS_ONLINE = "ONLINE"
        val STATUS_OFFLINE = "OFFLINE"
        val STATUS_BUSY = "BUSY"

        val ACCOUNT_STATUS_SUSPENDED = "SUSPENDED"
        val ACCOUNT_STATUS_PENDING_UNIFORM_DETECTION = "PENDING_UNIFORM_DETECTION"
        val ACCOUNT_STATUS_ACTIVATED = "ACTIVATED"
        val ACCOUNT_STATUS_ACTIVATING = "ACTIVATING"
        val ACCOUNT_STATUS_DEACTIVATED = "DEACTIVATED"
        val ACCOUNT_SUB_STATUS_COMPLETING = "COMPLETING"

        /**
         * isFullTimePotential looks for this exact value in tags.
         */
        val TAG_FT_POTENTAIL = "FT_POTENTIAL"

        val SUSPEND_SRC_ORDER_DISPATCH = "order_dispatch"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Supplier> {
            // Reads values back in the exact order writeToParcel wrote them. A flag of 0 means the
            // value was null and nothing else follows. String slots read with !! throw
            // NullPointerException if the parcel holds a null there.
            override fun createFromParcel(parcel: Parcel): Supplier {
                return Supplier(
                    FileVersion.CREATOR.createFromParcel(parcel),
                    parcelableCreator<WalletInfo>().createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()!!,
                    LocationExtra.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    MainAccount.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    if (parcel.readInt() == 0) null else {
                        // Devices use their own framing: flag, then count, then that many
                        // DevicesItem records. For two devices the parcel holds 1, 2 and then two
                        // records.
                        val len = parcel.readInt()
                        val items = mutableListOf<DevicesItem>()
                        for ( i in 0 until len) {
                            items.add(DevicesItem.CREATOR.createFromParcel(parcel))
                        }
                        items
                    },
                    parcel.readDouble(),
                    parcelableCreator<BonusAccount>().createFromParcel(parcel),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else MatchingSettings.CREATOR
                        .createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else Extra.CREATOR
                        .createFromParcel(parcel),
                    Tracker.CREATOR.createFromParcel(parcel),
                    DepositAccount.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString()!!,
                    parcel.readString(),
                    PrevLocation.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    LocationCoordinate.CREATOR.createFromParcel(parcel),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        // Restores the Boolean from its second int, with 1 as true and anything
                        // else as false.
                        parcel.readInt() != 0
                    },
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else (SupplierConfig.CREATOR.createFromParcel(parcel)),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcelableCreator<SupplierVehicle>().createFromParcel(parcel),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else  File.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else  parcelableCreator<WeeklyIncentive>().createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.createStringArrayList(),
                    parcel.readString(),
                )
            }

            // The array that Parcelable creators must supply, filled with nulls for the framework
            // to populate.
            override fun newArray(size: Int): Array<Supplier?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Each vehicle gets isSelected and currentVehicle set to true exactly when its plate_number
    // equals plateNumber, and to false otherwise. More than one vehicle is marked if plates
    // repeat. Kotlin == treats two nulls as equal, so a null plate matches a null plateNumber. A
    // null vehicleInfo, null list or null entry is skipped.
    fun setUpCurrentVehicle() {
        vehicleInfo?.let {
            it.vehicles?.forEach { item ->
                item?.let { vehicle ->
                    vehicle.isSelected = vehicle.plate_number == this.plateNumber
                    vehicle.currentVehicle = vehicle.plate_number == this.plateNumber
                }
            }
        }
    }

    // Only the exact string OFFLINE counts as offline.
    fun isOffline(): Boolean = ( STATUS_OFFLINE == this.status )

    // This is the negation of isOffline, so BUSY, an empty status or any unknown status also
    // returns true.
    fun isOnline(): Boolean = ( STATUS_OFFLINE != this.status )

    fun isBusy(): Boolean = ( STATUS_BUSY == this.status )

    fun isSuspended(): Boolean = (ACCOUNT_STATUS_SUSPENDED == accountStatus)

    // Requires status to be exactly ONLINE, so a BUSY supplier in the pending-uniform state
    // returns false.
    fun needVerifyUniform(): Boolean =
        accountStatus == ACCOUNT_STATUS_PENDING_UNIFORM_DETECTION && STATUS_ONLINE == status

    // The countdown must be exactly 0L; a null countdown does not count as expired.
    // finishVerifyUniformCountdown produces that 0. Any suspended account also counts, whatever
    // its countdown.
    fun isUniformVerifyExpired(): Boolean =
        (accountStatus == ACCOUNT_STATUS_PENDING_UNIFORM_DETECTION && pendingVerifyUniformCountdown == 0L)
                || isSuspended()

    // A null requireNewContract counts as false through orFalse, and the signing URL must be
    // neither null nor empty.
    fun willShowForceContract() =  extra != null && extra.requireNewContract.orFalse() && extra.contractSigningUrl.isNotNullOrEmpty()

    // A null countdown passes, and so does any value above 2. A countdown of 3 gives true, while
    // 2, 0 or a negative number gives false. Being BUSY excludes the account either way.
    fun isAccountInPendingUniformStatus() =
        accountStatus == ACCOUNT_STATUS_PENDING_UNIFORM_DETECTION
                && (pendingVerifyUniformCountdown == null || pendingVerifyUniformCountdown.orZero() > 2) && !isBusy()

    // A null tags list gives false instead of throwing.
    fun isFullTimePotential() = tags?.contains(TAG_FT_POTENTAIL) ?: false
    // The type is uppercased before comparing. "ev-bike" matches EV-BIKE, and "Pickup Truck"
    // matches because it contains TRUCK. "Car", null and "" give false. The contains checks
    // already ignore case, so any type containing VAN or TRUCK anywhere passes.
    fun isCurrentVehicleTypeSupportedHeatmap() =
        vehicleType.isNotNullOrEmpty() && (vehicleType?.uppercase().orEmpty() == "MOTORBIKE"
                || vehicleType?.uppercase().orEmpty() == "EV-BIKE"
                || vehicleType?.uppercase()?.contains("TRUCK",true).orFalse()
                || vehicleType?.uppercase()?.contains("VAN",true).orFalse()
                )

    // Setting 0 makes isUniformVerifyExpired true while accountStatus is still pending-uniform,
    // and makes isAccountInPendingUniformStatus false.
    fun finishVerifyUniformCountdown() {
        pendingVerifyUniformCountdown = 0
    }

    // Same TRUCK substring test as the heatmap check, so "Light Truck" qualifies.
    fun isTruckVehicle() =
        vehicleType.isNotNullOrEmpty() && vehicleType?.uppercase()?.contains("TRUCK",true).orFalse()

    // Case-sensitive exact entry match; "bulky" or a null list gives false.
    fun hasConfigBulkyRequest(): Boolean = enabledGroupRequests?.contains("BULKY") ?: false

    // type must be exactly "FLEET", with null treated as "". parentId must be non-null and
    // non-empty.
    fun isChildTruckAccount() = (
            type.orEmpty() == "FLEET"
                    && parentId.isNotNullOrEmpty()
            )
    // Compares without regard to case against the value held by VehicleType.TYPE_MOTORBIKE; a null
    // vehicleType gives false.
    fun isMotorbikeService() = vehicleType?.equals(VehicleType.TYPE_MOTORBIKE.value, ignoreCase = true).orFalse()

    // 0 reports that the parcel carries no file descriptors.
    override fun describeContents() = 0
    // Every write here pairs with one read in createFromParcel, in the same position; adding or
    // moving a field means editing both.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
            fileVersion.writeToParcel(parcel, flags)
            walletInfo.writeToParcel(parcel, flags)
            parcel.writeString(fleet)
            parcel.writeDouble(activateTime)
            parcel.writeString(language)
            locationExtra.writeToParcel(parcel, flags)
            parcel.writeString(mode)
            mainAccount.writeToParcel(parcel, flags)
            parcel.writeString(password)
            parcel.writeDouble(balance)
            parcel.writeDouble(createTime)
            // A flag of 0 marks a null list. Otherwise the 1 flag is followed by the size and then
            // each item, matching the loop in the reader.
            if (devices == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(devices.size)
                devices.forEach { it.writeToParcel(parcel, flags) }
            }
            parcel.writeDouble(lastLogin)
            bonusAccount.writeToParcel(parcel, flags)
            parcel.writeDouble(version)
            parcel.writeString(push)
            parcel.writeString(licenseNumber)
            // writeStringList records a null list as -1, and createStringArrayList turns that back
            // into null, so these lists need no extra flag.
            parcel.writeStringList(tags)
            parcel.writeString(countryCode)
            parcel.writeString(name)
            parcel.writeString(status)
            // The flag and then the object, so the reader can tell null from present.
            if (matchingSettings == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                matchingSettings.writeToParcel(parcel, flags)
            }
            parcel.writeString(note)
            parcel.writeDouble(numRating)
            parcel.writeDouble(lastActivity)
            parcel.writeStringList(favoriteList)
            // Same flag framing as matchingSettings.
            if (extra == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                extra.writeToParcel(parcel, flags)
            }
            tracker.writeToParcel(parcel, flags)
            depositAccount.writeToParcel(parcel, flags)
            parcel.writeString(accountKitToken)
            parcel.writeString(address)
            // writeString accepts null and the reader's plain readString returns it, so nullable
            // strings need no flag.
            parcel.writeString(vehicleType)
            parcel.writeStringList(services)
            parcel.writeString(firebaseToken)
            parcel.writeString(partner)
            prevLocation.writeToParcel(parcel, flags)
            parcel.writeString(referralId)
            location.writeToParcel(parcel, flags)
            parcel.writeDouble(locationTime)
            parcel.writeString(id)
            parcel.writeString(referralCode)
            parcel.writeString(plateNumber)
            parcel.writeDouble(rating)
            parcel.writeString(cityId)
            parcel.writeString(idNumber)
            parcel.writeString(email)
            // A Boolean? takes two ints, a presence flag and then 1 or 0, so null, false and true
            // stay distinct.
            if (isVerified == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (isVerified!!) 1 else 0)
            }

            parcel.writeStringList(enabledServices)
            parcel.writeString(currency)
            parcel.writeString(role)
            parcel.writeString(accountStatus)
            parcel.writeDouble(suspendedUntil)
            parcel.writeString(suspendedComment)
            parcel.writeStringList(enabledRequests)
            // Flag framing for the nullable config object.
            if (supplierConfig == null)  parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                supplierConfig!!.writeToParcel(parcel, flags)
            }
            parcel.writeString(deleteFromApp)

            // The default is 0 rather than null, yet the flag framing still handles a null value
            // assigned later.
            if (pendingVerifyUniformUntil == null)  parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(pendingVerifyUniformUntil!!)
            }

            // Kept distinct from 0 on purpose, since the countdown checks treat null and 0L
            // differently.
            if (pendingVerifyUniformCountdown == null)  parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(pendingVerifyUniformCountdown!!)
            }
            // Flag framing for the nullable vehicle record.
            if (vehicleInfo ==  null)  parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                vehicleInfo!!.writeToParcel(parcel, flags)
            }
            parcel.writeStringList(pendingDetectionType)
            // Flag framing for the nullable files object.
            if (files == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                files!!.writeToParcel(parcel, flags)
            }
            if (weeklyIncentive == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                weeklyIncentive!!.writeToParcel(parcel, flags)
            }

            parcel.writeString(parentId)
            parcel.writeString(parentName)
            parcel.writeString(type)
            // The same two-int encoding as isVerified.
            if (isFleetOwner == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (isFleetOwner!!) 1 else 0)
            }
            parcel.writeStringList(enabledGroupRequests)
            // The last value in the format; new fields appended after it must also be read after
            // suspendSource.
            parcel.writeString(suspendSource)
    }
}
