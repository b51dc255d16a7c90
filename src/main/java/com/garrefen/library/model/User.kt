/*
 * Holds one user account as read from JSON through Gson field names and carries it between Android
 * components as a Parcelable. Most of the query methods fold several nullable fields into one
 * yes-or-no answer about verification, documents, payment links, suspension or category.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order and
 * with the same null markers, or every field after the first mismatch is read wrongly. Nested
 * objects such as Balance, UserExtra, WalletInfo, CashWallet and UserCategories write and read
 * their own parts of the stream inside this sequence.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.library.model.bank.CashWallet
import com.garrefen.library.model.bank.WalletInfo
import com.garrefen.library.model.ekyc.DocumentStatus
import com.garrefen.library.model.user.Balance
import com.garrefen.library.model.user.UserCategories
import com.google.gson.annotations.SerializedName
import java.util.Currency

class User(
    @SerializedName("_id")
    var phone:String = "",
    @SerializedName("account_status")
    var accountStatus : String? = null,
    @SerializedName("name")
    var name : String? = null,
    @SerializedName("currency")
    var currency : String? = null,
    @SerializedName("country_code")
    private var countryCode : String? = null,
    @SerializedName("referral_code")
    var referralCode : String? = null,
    @SerializedName("referral_id")
    var referralId : String? = null,
    @SerializedName("email")
    var email : String? = null,
    @SerializedName("create_time")
    var createTime : Double? = 0.0,
    @SerializedName("activate_time")
    var activateTime : Double? = 0.0,
    @SerializedName("rating")
    var rating : Double = 0.0,
    @SerializedName("status")
    var status : String? = null,

    var type : String? = null,
    @SerializedName("favorite_list")
    var favoriteList : List<String>? = null,
    @SerializedName("banned_list")
    var bannedList : List<String>? = null,
    @SerializedName("facebook_id")
    var facebookId : String? = null,
    @SerializedName("facebook_page_id")
    var facebookPageId : String? = null,
    @SerializedName("google_id")
    var googleId : String? = null,
    @SerializedName("main_account")
    var mainAccount : Map<String, Double> = hashMapOf(),
    @SerializedName("bonus_account")
    var bonusAccount : Balance? = null,
    @SerializedName("category")
    var category : String? = null,
    @SerializedName("partner")
    var partner : String? = null,
    @SerializedName("child_ids")
    var childIds : List<String>? = null,
    @SerializedName("parent_id")
    var parentId : String? = null,
    @SerializedName("city_id")
    var cityIds : List<String>? = null,
    @SerializedName("verified")
    var userVerified : Boolean? = false,
    @SerializedName("verify_status")
    var verifyStatus : String? = null,
    @SerializedName("extra")
    var extra : UserExtra? = null,
    @SerializedName("wallet_info")
    var walletInfo : WalletInfo? = null,
    @SerializedName("cash_wallet")
    var cashWallet : CashWallet? = null,
    @SerializedName("user_type")
    var userType : String? = null,
    @SerializedName("categories")
    var categories : List<UserCategories>? = null,
    @SerializedName("language")
    var language : String? = null,
    @SerializedName("points")
    var points : String? = null,
    @SerializedName("max_cod")
    var maxCod : Double? = null,
    var tags : List<String>? = null,
    @SerializedName("no_promotion")
    var noPromotion : Boolean = false,
    @SerializedName("score")
    var score : Int? = null,
    @SerializedName("enable_passcode")
    var enablePasscode : Boolean? = false,
    @SerializedName("suspended_comment")
    var suspendedComment : String? = null,
    @SerializedName("suspended_until")
    var suspendedUntil : Long? = null,
    @SerializedName("postpaid")
    var postpaid : Int? = null,
    @SerializedName("preferred_services")
    var preferredServices : List<String>? = null,
    var avatar : String? = null,
    @SerializedName("nickname")
    var nickName : String? = null,
    var userMessage : String? = null,
    @SerializedName("last_activity")
    var lastActivity : Double? = null,
    @SerializedName("benefit_id")
    var benefitID : String? = null,
) : Parcelable {

    // The verify-status checks below compare verifyStatus with these constants ignoring case, so a
    // value of "rejected" still counts as REJECT.
    interface VerifyStatus {

        companion object {
            const val COMPLETED = "COMPLETED"
            const val SUBMITTED = "SUBMITTED"
            const val REJECT = "REJECT"
            const val APPROVED_ID = "APPROVED_ID"
            const val IN_REVIEW_ID = "IN_REVIEW_ID"
        }

    }

    // isSuspended compares with this value case-sensitively, unlike the verify-status checks.
    object AccountStatus {
        const val SUSPENDED = "SUSPENDED"
    }

    // Equals the number of document kinds accepted by the filters in the two document checks
    // below.
    private fun totalDocuments() = 4

    fun hasVirtualAccount() = this.walletInfo?.hasVirtualAccount() == true

    // Only the avatar, both sides of the ID and the video count as required documents
    fun hasFullApprovedDocuments() =
        this.extra?.documents?.filter {
            // Documents of every other kind are dropped before counting.
            it.isAvatar() || it.isBackID() || it.isFrontID() || it.isVideo()
        }.let { docs ->
            if (docs?.size != totalDocuments()) return@let false
            return@let docs.all {
                // A document passes only if it has a non-empty image URL and is explicitly
                // approved.
                it.imageUrl.isNotEmpty() && it.status == DocumentStatus.STATUS_APPROVED.status
            }
        }

    // Same counting as hasFullApprovedDocuments, but a document that is still pending passes; only
    // a rejected status or an empty image URL fails it.
    fun hasFullDocuments() =
        this.extra?.documents?.filter {
            it.isAvatar() || it.isBackID() || it.isFrontID() || it.isVideo()
        }.let { docs ->
            if (docs?.size != totalDocuments()) return@let false
            return@let docs.all {
                it.imageUrl.isNotEmpty() && it.status != DocumentStatus.STATUS_REJECTED.status
            }
        }

    fun isVerifyRejected() = VerifyStatus.REJECT.equals(verifyStatus, true)

    fun isVerifyCompleted() = VerifyStatus.COMPLETED.equals(verifyStatus, true)

    fun isVerifySubmitted() = VerifyStatus.SUBMITTED.equals(verifyStatus, true)

    fun isApprovedId() = VerifyStatus.APPROVED_ID.equals(verifyStatus, true)

    fun isInPreviewId() = VerifyStatus.IN_REVIEW_ID.equals(verifyStatus, true)

    // True only for users who are not verified and whose status is null, empty, APPROVED_ID or
    // IN_REVIEW_ID. A user in SUBMITTED, COMPLETED or REJECT is never asked.
    fun needShowAskVerify() = !isVerified() && (verifyStatus.isNullOrEmpty() || isApprovedId() || isInPreviewId())

    fun allowCOD() = isVerified()

    // A null or empty partner means the user is not a partner.
    fun isPartner() = !this.partner.isNullOrEmpty()

    // A partner counts as verified even when userVerified is false or null.
    fun isVerified() = this.userVerified == true || isPartner()

    // A null userType does not equal "Corporation", so a verified user with no type can upgrade;
    // "corporation" in any case cannot.
    fun canUpgradeAccount() = isVerified() && !"Corporation".equals(userType, true)

    // Falls back to Vietnam when no country code is set
    fun getCountryCode(): String {
        // The private countryCode is read only through this method, so callers never see null or
        // an empty value.
        if (countryCode.isNullOrEmpty()) return "VN"
        return countryCode!!
    }

    // Currency.getInstance throws for a null or unknown code; both cases give an empty string. The
    // symbol returned depends on the device's default locale.
    val currencySymbol: String get() = try {
        Currency.getInstance(currency).symbol
    } catch (e: Exception) {
        ""
    }


    // These four payment checks give false whenever extra is null.
    fun isLinkedZaloPay() = extra?.isLinkedZaloPay() == true

    fun allowAutoChargeZaloPay() = extra?.allowAutoChargeZaloPay() == true

    fun isLinkedShopeePay() = extra?.isLinkedShopeePay() == true

    fun allowAutoChargeShopeePay() = extra?.allowAutoChargeShopeePay() == true

    fun isSuspended() = accountStatus == AccountStatus.SUSPENDED

    // True when either field is still unset, for example when userType is present but categories
    // is null.
    fun firstUpdateCategories() = userType == null || categories == null

    // Yields the part of category before the first hyphen, so "shop-food" gives "shop". A category
    // without a hyphen is returned whole, and a null category gives null.
    val oldUserType: String? get() {
        this.category?.let { category ->
            if (!category.contains("-")) {
                return this.category
            } else {
                val split = category.split("-")
                return if (split.isNotEmpty()) split[0] else null
            }
        }
        return null
    }

    // True when the single category string is set or the categories list has at least one entry.
    fun hasCategory() = !(this.category == null && this.categories.isNullOrEmpty())

    // Falls back to the first account when there is none for the given currency
    fun getTotalMainAccount(currency: String?): Double {
        // The direct lookup needs a non-null currency that exists as a key; getValue cannot throw
        // here because of the containsKey guard.
        if (currency != null && mainAccount.containsKey(currency)) {
            return mainAccount.getValue(currency)
        }
        // Returns on the first key reached, so the choice follows the map's iteration order. For
        // example, {"VND": 5000.0} asked for "USD" gives 5000.0.
        mainAccount.keys.forEach {
            return mainAccount.getValue(it)
        }
        // Reached only when mainAccount is empty.
        return 0.0
    }

    override fun describeContents(): Int {
        return 0
    }

    // Every nullable non-String value is preceded by an int marker, 0 for null and 1 for present,
    // which createFromParcel reads before deciding whether to read the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(accountStatus)
        parcel.writeString(name)
        parcel.writeString(currency)
        parcel.writeString(countryCode)
        parcel.writeString(referralCode)
        parcel.writeString(referralId)
        parcel.writeString(email)
        // createTime and activateTime default to 0.0, but a null is still preserved through the
        // marker.
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(createTime!!)
        }
        if (activateTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(activateTime!!)
        }
        parcel.writeDouble(rating)
        parcel.writeString(status)
        parcel.writeString(type)
        parcel.writeStringList(favoriteList)
        parcel.writeStringList(bannedList)
        parcel.writeString(facebookId)
        parcel.writeString(facebookPageId)
        parcel.writeString(googleId)
        // The map is written as a count followed by key and value pairs, and the reader rebuilds
        // it from that count.
        parcel.writeInt(mainAccount.size)
        for ((key, value) in mainAccount) {
            parcel.writeString(key)
            parcel.writeDouble(value)
        }
        if (bonusAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields here, and Balance.CREATOR must consume
            // exactly those bytes before the next field.
            bonusAccount!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(category)
        parcel.writeString(partner)
        parcel.writeStringList(childIds)
        parcel.writeString(parentId)
        parcel.writeStringList(cityIds)
        // A nullable Boolean takes two ints: the presence marker, then 1 for true or 0 for false.
        if (userVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (userVerified == true) 1 else 0)
        }
        parcel.writeString(verifyStatus)
        if (extra == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extra!!.writeToParcel(parcel, flags)
        }
        if (walletInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            walletInfo!!.writeToParcel(parcel, flags)
        }
        if (cashWallet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cashWallet!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(userType)
        // A null list and an empty list stay distinct: null writes only 0, while empty writes 1
        // and then a size of 0.
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories!!.size)
            for (`val` in categories!!) {
                `val`.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(language)
        parcel.writeString(points)
        if (maxCod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxCod!!)
        }
        parcel.writeStringList(tags)
        // noPromotion is non-nullable, so it is written as a single int without a marker.
        parcel.writeInt(if (noPromotion) 1 else 0)
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score!!)
        }
        if (enablePasscode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enablePasscode == true) 1 else 0)
        }
        parcel.writeString(suspendedComment)
        if (suspendedUntil == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(suspendedUntil!!)
        }
        if (postpaid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(postpaid!!)
        }
        parcel.writeStringList(preferredServices)
        parcel.writeString(avatar)
        parcel.writeString(nickName)
        parcel.writeString(userMessage)
        if (lastActivity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lastActivity!!)
        }
        parcel.writeString(benefitID)
    }

    // Reads the fields in the exact order writeToParcel writes them and passes them to the
    // constructor by position.
    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // phone is non-nullable and is always written as a string, so a null here means the
            // stream is out of step.
            val phone = parcel.readString()!!
            val accountStatus = parcel.readString()
            val name = parcel.readString()
            val currency = parcel.readString()
            val countryCode = parcel.readString()
            val referralCode = parcel.readString()
            val referralId = parcel.readString()
            val email = parcel.readString()
            // Inside each expression the marker is read first, and the value is read only when the
            // marker is not 0.
            val createTime = if (parcel.readInt() == 0) null else parcel.readDouble()
            val activateTime = if (parcel.readInt() == 0) null else parcel.readDouble()
            val rating = parcel.readDouble()
            val status = parcel.readString()
            val type = parcel.readString()
            val favoriteList = parcel.createStringArrayList()
            val bannedList = parcel.createStringArrayList()
            val facebookId = parcel.readString()
            val facebookPageId = parcel.readString()
            val googleId = parcel.readString()
            // With a count of 0 the loop does not run, and the user gets an empty mutable map.
            val mainAccountSize = parcel.readInt()
            val mainAccount = mutableMapOf<String, Double>()
            for (i in 0 until mainAccountSize) {
                mainAccount[parcel.readString()!!] = parcel.readDouble()
            }
            val bonusAccount = if (parcel.readInt() == 0) null else Balance.CREATOR.createFromParcel(parcel)
            val category = parcel.readString()
            val partner = parcel.readString()
            val childIds = parcel.createStringArrayList()
            val parentId = parcel.readString()
            val cityIds = parcel.createStringArrayList()
            // Marker 0 gives null; otherwise a non-zero second int gives true.
            val userVerified = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val verifyStatus = parcel.readString()
            val extra = if (parcel.readInt() == 0) null else UserExtra.CREATOR.createFromParcel(parcel)
            val walletInfo = if (parcel.readInt() == 0) null else WalletInfo.CREATOR.createFromParcel(parcel)
            val cashWallet = if (parcel.readInt() == 0) null else CashWallet.CREATOR.createFromParcel(parcel)
            val userType = parcel.readString()
            // The range bound is evaluated once, so the list size is read a single time before its
            // elements.
            val categories = if (parcel.readInt() == 0) null else mutableListOf<UserCategories>().also { list ->
                for (i in 0 until parcel.readInt()) {
                    list.add(UserCategories.CREATOR.createFromParcel(parcel))
                }
            }
            val language = parcel.readString()
            val points = parcel.readString()
            val maxCod = if (parcel.readInt() == 0) null else parcel.readDouble()
            val tags = parcel.createStringArrayList()
            val noPromotion = parcel.readInt() != 0
            val score = if (parcel.readInt() == 0) null else parcel.readInt()
            val enablePasscode = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val suspendedComment = parcel.readString()
            val suspendedUntil = if (parcel.readInt() == 0) null else parcel.readLong()
            val postpaid = if (parcel.readInt() == 0) null else parcel.readInt()
            val preferredServices = parcel.createStringArrayList()
            val avatar = parcel.readString()
            val nickName = parcel.readString()
            val userMessage = parcel.readString()
            val lastActivity = if (parcel.readInt() == 0) null else parcel.readDouble()
            val benefitID = parcel.readString()
            // The arguments must follow the constructor's parameter order exactly; several
            // neighbours share a type, so a swap would still compile but would put values in the
            // wrong fields.
            return User(
                phone, accountStatus, name, currency, countryCode, referralCode, referralId, email, createTime,
                activateTime, rating, status, type, favoriteList, bannedList, facebookId, facebookPageId, googleId,
                mainAccount, bonusAccount, category, partner, childIds, parentId, cityIds, userVerified, verifyStatus,
                extra, walletInfo, cashWallet, userType, categories, language, points, maxCod, tags, noPromotion,
                score, enablePasscode, suspendedComment, suspendedUntil, postpaid, preferredServices, avatar,
                nickName, userMessage, lastActivity, benefitID
            )
        }

        /**
         * Android uses this to allocate arrays of users; every slot starts as null.
         */
        override fun newArray(size: Int): Array<User?> {
            return Array<User?>(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
