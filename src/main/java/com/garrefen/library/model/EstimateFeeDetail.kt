/*
 * Holds a fee estimate for a service request, filled by Gson from JSON keys, copied from an
 * intercity estimate or an Order, or rebuilt from a Parcel. Raw amounts stay in private fields and
 * are exposed through display getters that prefix the currency symbol and format with
 * NumberFormatter, mostly returning null when the amount is not above zero. Discount and service
 * fee fall back to partner amounts when the standard amount is zero and the partner fee is
 * positive; surcharge switches to the partner amount whenever the partner fee is positive. The
 * Parcel constructor and writeToParcel must handle the fields in the same order.
 */
package com.garrefen.library.model

import android.os.Parcel
import android.os.Parcelable
import app.api.model.ServiceRequest
import app.extensions.orZero
import app.util.NumberFormatter
import com.garrefen.library.model.nationwide.IntercityOrderEstimateData
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Currency

class EstimateFeeDetail : Parcelable {

    /**
     * Starts at -1.0 rather than zero, and the init block sets it to -1.0 again.
     */
    @SerializedName("distance")
    var distance: Double = -1.0
        protected set
    @SerializedName("_id")
    var serviceId: String = ""
    /**
     * Nullable because Gson can store null for a JSON null, and the Parcel read can also return
     * null.
     */
    @SerializedName("requests")
    var requests: List<ServiceRequest>? = ArrayList()
    @SerializedName("surcharge")
    private var baseSurcharge = 1.0
    @SerializedName("item_fee")
    private var mItemFee = -1.0
    @SerializedName("premium_service_fee")
    var premiumServiceFee: Double? = 0.0
    @SerializedName("hour_fee")
    var hourFee: Double? = 0.0

    /**
     * For example, with currency symbol "$" and an item fee of 12.5 this yields "$" followed by
     * formatSmart(12.5); a fee of 0 or -1.0 yields null.
     */
    val itemsFee : String?
        get() {
            return if (this.mItemFee > 0) {
                "${this.currency}${NumberFormatter.instance.formatSmart(this.mItemFee)}"
            } else null
        }

    @SerializedName("distance_price")
    private var mDistancePrice: Double = 0.0
    @SerializedName("weight_price")
    private var weightPrice: Double = 0.0
    @SerializedName("cod_commission_price")
    var codCommissionPrice: Double = 0.0
        protected set

    @SerializedName("total_fee")
    var totalFee: Double = 0.0

    @SerializedName("special_request_price")
    private var mSpecialRequestPrice: Double = 0.0

    val addittionalFeeString : String?
        get() {
            return if (mSpecialRequestPrice > 0) {
                "${this.currency}${NumberFormatter.instance.formatSmart(this.mSpecialRequestPrice)}"
            } else null
        }

    @SerializedName("subtotal_price")
    var subTotalPrice: Double = 0.0
        protected set
    @SerializedName("total_price")
    var totalPrice: Double = 0.0
        protected set

    /**
     * Unlike the optional fee strings, this always returns text, even for a total of zero.
     */
    val totalString : String
        get() {
            return "${this.currency}${NumberFormatter.instance.formatSmart(this.totalPrice)}"
        }

    @SerializedName("stoppoint_price")
    private var mStopPointPrice: Double = 0.0

    val stopFeeString : String?
        get() {
            return if (mStopPointPrice > 0) {
                "${this.currency}${NumberFormatter.instance.formatSmart(this.mStopPointPrice)}"
            } else null
        }

    @SerializedName("vat")
    private var mVAT: Double = 0.0
    @SerializedName("voucher_discount")
    private var mVoucherDiscount: Double = 0.0

    /**
     * Voucher discount wins when positive; otherwise the partner discount is used only if the
     * partner fee is positive. For example, voucher 0, partner fee 5 and partner discount 2 give
     * 2.0, while partner fee 0 gives 0.0.
     */
    val discount : Double
        get() {
            return if (mVoucherDiscount > 0) {
                this.mVoucherDiscount
            } else if (mPartnerFee > 0) mPartnerDiscount else 0.0
        }

    /**
     * Prefixes a minus sign so the amount reads as a deduction; null when the chosen discount is
     * zero.
     */
    val discountString : String?
        get() {
            return if (this.discount > 0) {
                "-${this.currency}${NumberFormatter.instance.formatSmart(this.discount)}"
            } else null
        }

    @SerializedName("currency")
    private var currencyCode: String? = null

    val hourFeeString : String?
        get() {
            // The null check comes first, so the !! cannot throw here.
            return if (this.hourFee != null && this.hourFee!! > 0) {
                "${this.currency}${NumberFormatter.instance.formatSmart(this.hourFee!!)}"
            } else null
        }

    /**
     * Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
     * code, and the symbol it returns depends on the default locale. With no code, every formatted
     * string above gets no prefix.
     */
    val currency: String
        get() {
            return if (this.currencyCode != null) {
                val currency = Currency.getInstance(this.currencyCode)
                return currency.symbol
            } else {
                ""
            }
        }

    @SerializedName("total_pay")
    var totalPay: Double = 0.0
        protected set

    @SerializedName("merchant")
    var merchant: Merchant? = null
        protected set

    @SerializedName("polylines")
    private var mPolylinePoints: String? = null

    @SerializedName("total_balance")
    private var mTotalBalance: Double = 0.0

    @SerializedName("total_business_account_balance")
    var totalBusinessBalance: Double = 0.0
        private set

    @SerializedName("is_postpaid")
    private var mPostpaid: Boolean = false

    @SerializedName("is_child_account")
    private var mIsChildAccount: Boolean = false

    @SerializedName("partner_fee")
    private var mPartnerFee: Double = 0.0

    @SerializedName("partner_distance_fee")
    private var mPartnerDistanceFee: Double = 0.0

    @SerializedName("partner_discount")
    private var mPartnerDiscount: Double = 0.0

    @SerializedName("partner_surcharge")
    private var mPartnerSurcharge: Double = 0.0

    //promotion error message
    @SerializedName("promo_error_message")
    var errorMessage: String? = null

    val polylinePoints: String?
        get() = mPolylinePoints

    /**
     * Always returns text, even when the balance is zero.
     */
    val totalBalanceWithCurrency : String
        get() = "${this.currency}${NumberFormatter.instance.formatSmart(mTotalBalance)}"

    val weightFeeString : String?
        get() {
            return if (weightPrice > 0) {
                "${this.currency}${NumberFormatter.instance.formatSmart(this.weightPrice)}"
            } else null
        }

    /**
     * For example, distance price 0, partner fee 10 and partner distance fee 7 give 7.0; a
     * positive distance price is returned regardless of partner values.
     */
    val serviceFee : Double
        get() {
            return if (mDistancePrice > 0) {
                mDistancePrice
            } else if (mPartnerFee > 0) {
                mPartnerDistanceFee
            } else 0.0
        }

    val serviceFeeString : String?
        get() {
            return if (this.serviceFee > 0) {
                "${this.currency}${NumberFormatter.instance.formatSmart(this.serviceFee)}"
            } else null
        }

    val subtotalString : String
        get() {
            return "${this.currency}${NumberFormatter.instance.formatSmart(this.subTotalPrice)}"
        }

    /**
     * With partner fee 5 this returns the partner surcharge even if that is 0.0; otherwise the
     * base surcharge, which defaults to 1.0.
     */
    val `surcharge` : Double
        get() {
            return if (mPartnerFee > 0) mPartnerSurcharge else baseSurcharge
        }

    fun premiumFeeString(): String {
        // A null premium fee is formatted as 0, so this never returns null.
        return "${this.currency}${NumberFormatter.instance.formatSmart(premiumServiceFee ?: 0.0)}"
    }

    //Whether the service estimate returned an error
    val serviceEstimateError : Boolean
        get() {
            // True when any HTTP code is set or the description is non-empty; an empty description
            // alone does not count.
            return this.httpCode != null || (this.description != null && this.description?.length!! > 0)
        }

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * Has no SerializedName, so Gson matches it by its field name, committedTime.
     */
    var committedTime: Double = 0.0

    @SerializedName("suggested_promotion")
    var promoCode: String? = null

    @SerializedName("http_code")
    var httpCode: String? = null

    fun isChildAccount(): Boolean {
        return mIsChildAccount
    }

    fun isPostpaid(): Boolean {
        return mPostpaid
    }

    fun getMTotalBalance(): Double {
        return mTotalBalance
    }


    @SerializedName("user_price_details")
    var userPriceDetails: UserPrice? = null

    /**
     * Runs before the body of every secondary constructor, so Gson's use of the no-arg constructor
     * gives these defaults to keys missing from the JSON. hourFee copies premiumServiceFee, which
     * is 0.0 at this point.
     */
    init {
        distance = -1.0
        serviceId = ""
        requests = ArrayList()
        baseSurcharge = 1.0
        premiumServiceFee = 0.0
        hourFee = premiumServiceFee
    }

    /**
     * Reads in exactly the order writeToParcel writes; any mismatch shifts every later value into
     * the wrong field.
     */
    protected constructor(`in`: Parcel) {
        distance = `in`.readDouble()
        mDistancePrice = `in`.readDouble()
        weightPrice = `in`.readDouble()
        codCommissionPrice = `in`.readDouble()
        totalFee = `in`.readDouble()
        mSpecialRequestPrice = `in`.readDouble()
        subTotalPrice = `in`.readDouble()
        totalPrice = `in`.readDouble()
        mStopPointPrice = `in`.readDouble()
        mVAT = `in`.readDouble()
        mVoucherDiscount = `in`.readDouble()
        requests = `in`.createTypedArrayList(ServiceRequest.CREATOR)
        currencyCode = `in`.readString()
        totalPay = `in`.readDouble()
        baseSurcharge = `in`.readDouble()
        merchant = `in`.readParcelable(Merchant::class.java.classLoader)
        mItemFee = `in`.readDouble()
        mPolylinePoints = `in`.readString()
        mTotalBalance = `in`.readDouble()
        totalBusinessBalance = `in`.readDouble()
        // Booleans travel as single bytes, with any nonzero byte read as true.
        mPostpaid = `in`.readByte().toInt() != 0
        mIsChildAccount = `in`.readByte().toInt() != 0
        mPartnerFee = `in`.readDouble()
        mPartnerDistanceFee = `in`.readDouble()
        mPartnerDiscount = `in`.readDouble()
        mPartnerSurcharge = `in`.readDouble()
        errorMessage = `in`.readString()
        title = `in`.readString()
        description = `in`.readString()
        committedTime = `in`.readDouble()
        promoCode = `in`.readString()
        premiumServiceFee = `in`.readDouble()
        hourFee = `in`.readDouble()
        httpCode = `in`.readString()
        userPriceDetails = `in`.readParcelable(UserPrice::class.java.classLoader)
        // Falls back to an empty string if the parcel holds a null string.
        serviceId = `in`.readString() ?: ""
    }

    /**
     * Adding or moving a field here needs the same change in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(this.distance)
        dest.writeDouble(this.mDistancePrice)
        dest.writeDouble(this.weightPrice)
        dest.writeDouble(this.codCommissionPrice)
        dest.writeDouble(this.totalFee)
        dest.writeDouble(this.mSpecialRequestPrice)
        dest.writeDouble(this.subTotalPrice)
        dest.writeDouble(this.totalPrice)
        dest.writeDouble(this.mStopPointPrice)
        dest.writeDouble(this.mVAT)
        dest.writeDouble(this.mVoucherDiscount)
        dest.writeTypedList(this.requests)
        dest.writeString(this.currencyCode)
        dest.writeDouble(this.totalPay)
        dest.writeDouble(this.baseSurcharge)
        dest.writeParcelable(this.merchant, flags)
        dest.writeDouble(this.mItemFee)
        dest.writeString(this.mPolylinePoints)
        dest.writeDouble(this.mTotalBalance)
        dest.writeDouble(this.totalBusinessBalance)
        dest.writeByte((if (this.mPostpaid) 1 else 0).toByte())
        dest.writeByte((if (this.mIsChildAccount) 1 else 0).toByte())
        dest.writeDouble(this.mPartnerFee)
        dest.writeDouble(this.mPartnerDistanceFee)
        dest.writeDouble(this.mPartnerDiscount)
        dest.writeDouble(this.mPartnerSurcharge)
        dest.writeString(this.errorMessage)
        dest.writeString(this.title)
        dest.writeString(this.description)
        dest.writeDouble(this.committedTime)
        dest.writeString(this.promoCode)
        // Null premium and hour fees are written as 0.0, so they come back as 0.0 rather than
        // null.
        dest.writeDouble(this.premiumServiceFee ?: 0.0)
        dest.writeDouble(this.hourFee ?: 0.0)
        dest.writeString(this.httpCode)
        dest.writeParcelable(this.userPriceDetails, flags)
        dest.writeString(this.serviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(value: IntercityOrderEstimateData, currency: String?) {
        this.distance = value.distance.orZero()
        this.mVoucherDiscount = value.voucherDiscount?.toDouble().orZero()
        this.mSpecialRequestPrice = value.specialRequestPrice?.toDouble().orZero()
        this.subTotalPrice = value.subtotalPrice?.toDouble().orZero()
        this.totalPrice = value.totalPrice?.toDouble().orZero()
        this.mDistancePrice = value.distancePrice?.toDouble().orZero()
        this.weightPrice = value.weightPrice?.toDouble().orZero()
        this.mStopPointPrice = value.stopPointPrice?.toDouble().orZero()
        this.mTotalBalance = value.totalBalance.orZero()
        this.totalBusinessBalance = value.totalBusinessAccountBalance?.toDouble().orZero()
        this.mPostpaid = value.isPostPaid ?: false
        this.mIsChildAccount = value.isChildAccount ?: false
        this.currencyCode = currency
    }

    /**
     * Copies fee fields from the order; merchant, polylines, balances, account flags, title,
     * description and httpCode keep their defaults, so serviceEstimateError is false for an
     * estimate built this way.
     */
    constructor(order: Order) {
        this.distance = order.distance
        this.totalPay = order.totalPay
        this.currencyCode = order.currencyCode
        this.baseSurcharge = order.surcharge
        this.requests = order.requests
        this.mItemFee = order.itemFee
        this.mVAT = order.VATFee
        this.mPartnerFee = order.partnerFee
        this.mPartnerDistanceFee = order.partnerDistanceFee
        this.mPartnerDiscount = order.partnerDiscount
        this.mPartnerSurcharge = order.partnerSurcharge
        this.totalPrice = order.totalPrice
        this.mSpecialRequestPrice = order.specialRequestPrice
        this.mStopPointPrice = order.stopPointPrice
        this.mVAT = order.VAT
        this.subTotalPrice = order.subTotalPrice
        this.mVoucherDiscount = order.voucherDiscount
        this.mDistancePrice = order.distancePrice
        this.weightPrice = order.weightPrice
        this.totalFee = order.totalFee
        this.promoCode = order.promotionCode
        this.premiumServiceFee = order.premiumServiceFee
        this.hourFee = order.hourFee
        this.userPriceDetails = order.userPriceDetails
    }

    /**
     * Lets Gson and callers create an empty estimate whose fields take the declared defaults and
     * the init block values.
     */
    constructor()

    companion object {
        // JvmField exposes CREATOR as a static field, which is where Android's Parcelable
        // machinery looks it up.
        @JvmField
        val CREATOR: Parcelable.Creator<EstimateFeeDetail> = object : Parcelable.Creator<EstimateFeeDetail> {
            override fun createFromParcel(`in`: Parcel): EstimateFeeDetail {
                return EstimateFeeDetail(`in`)
            }

            override fun newArray(size: Int): Array<EstimateFeeDetail?> {
                // Returns an array of nulls for the Parcel framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
