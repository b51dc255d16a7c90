/*
 * Models a subscription plan read from JSON through Gson field names, adds display strings for
 * price and saving, and makes the plan Parcelable. writeToParcel and CREATOR must agree on one
 * layout: id and the int and price fields, then the promo samples as a count followed by each
 * item, then title, the two discount doubles and saving. Each nullable object is preceded by an
 * int flag of 1 when present and 0 when null.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.usercore.model.StringLocalize
import com.google.gson.annotations.SerializedName
import app.util.NumberFormatter

data class SubscriptionPlan(

    @SerializedName("id")
    val id: String,

    @SerializedName("life_time_in_days")
    val lifeTimeInDays: Int,

    @SerializedName("max_use")
    val maxUse: Int,

    @SerializedName("max_use_per_user")
    val maxUsePerUser: Int,

    @SerializedName("price")
    val price: Double,

    @SerializedName("original_price")
    val originalPrice: Double,

    @SerializedName("promo_code_samples")
    val promoCodeSamples: List<PromoCodeSamples>,

    @SerializedName("title")
    val title: StringLocalize?,

    @SerializedName("discount_percentage")
    val discountPercentage: Double,

    @SerializedName("discount_value")
    val discountValue: Double,

    @SerializedName("saving")
    val saving: StringLocalize? = null


) : Parcelable {
    /**
     * Null when originalPrice is zero or negative, so callers can tell there is no original price;
     * otherwise, for example, 20000.0 gives formatSmart's text with đ appended.
     */
    val originalPriceFormat:String? get(){
        return originalPrice.takeIf { originalPrice>0.0 }?.let {  NumberFormatter.instance.formatSmart(originalPrice) + "đ" }
    }

    val priceFormat:String get(){
        return  NumberFormatter.instance.formatSmart(price) + "đ"
    }

    /**
     * Uses only the vi text of saving, trimmed, and is null when saving is null.
     */
    val savingPrice:String?  get(){
        return saving?.vi?.trim()
    }


    companion object {

        /**
         * A sample plan built once, on first access, holding two promo samples that differ only in
         * maxUse.
         */
        val testItem : SubscriptionPlan by lazy {
            SubscriptionPlan(
                id = "",
                lifeTimeInDays = 30,
                maxUse = 0,
                maxUsePerUser =0,
                price =  19_000.0,
                originalPrice =  20_000.0,
                promoCodeSamples = listOf(PromoCodeSamples.testItem, PromoCodeSamples.testItem.copy(maxUse = 50)),
                title =  StringLocalize("Title", ""),
                discountPercentage = 0.3,
                discountValue = 5000.0,
                saving =   null
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionPlan> = object : Parcelable.Creator<SubscriptionPlan> {
            override fun createFromParcel(parcel: Parcel): SubscriptionPlan {
                return SubscriptionPlan(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    mutableListOf<PromoCodeSamples>().apply {
                        // The count written by writeToParcel says how many PromoCodeSamples
                        // follow, and each one is read with that type's own CREATOR.
                        repeat(parcel.readInt()){
                            add(PromoCodeSamples.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() != 0) StringLocalize.CREATOR.createFromParcel(parcel) else null,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    if (parcel.readInt() != 0) StringLocalize.CREATOR.createFromParcel(parcel) else null,
                )
            }

            override fun newArray(size: Int): Array<SubscriptionPlan?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(lifeTimeInDays)
        parcel.writeInt(maxUse)
        parcel.writeInt(maxUsePerUser)
        parcel.writeDouble(price)
        parcel.writeDouble(originalPrice)
        // Writing the size first lets createFromParcel know how many items to read back.
        parcel.writeInt(promoCodeSamples.size)
        promoCodeSamples.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The 0 or 1 flag tells the reader whether a StringLocalize follows, so a null title stays
        // null after parceling.
        if (title == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(discountPercentage)
        parcel.writeDouble(discountValue)
        if (saving == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            saving.writeToParcel(parcel, flags)
        }
    }

}
