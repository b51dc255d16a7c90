package com.garrefen.library.model.payment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * A payment method the user can pay with, as the API lists it and the cache keeps it (table
 * `Payment`, keyed on [code]; PaymentDaoImpl stores [extraData]'s fields in the same row). Texts
 * come in Vietnamese and English; [name], [description] and the others give the one of the
 * app's language.
 */
@Parcelize
data class Payment(
    @SerializedName("name_vi_vn") val nameVi: String? = null,
    @SerializedName("name_en_us") val nameEn: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("description_vi_vn") val descriptionVi: String? = null,
    @SerializedName("description_en_us") val descriptionEn: String? = null,
    @SerializedName("promo_description_vi_vn") val promoDescriptionVi: String? = null,
    @SerializedName("promo_description_en_us") val promoDescriptionEn: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("is_default") val isDefault: Boolean? = null,
    @SerializedName("instruction_url") val instructionUrl: String? = null,
    @SerializedName("index") val index: Int? = null,
    @SerializedName("default_icon") val defaultIcon: Int = 0,
    @SerializedName("enable") val enable: Boolean? = null,
    @SerializedName("button_color") val buttonColor: String? = null,
    @SerializedName("disable_for_service") val disableForService: List<String>? = null,
    @SerializedName("short_name_vi_vn") val shortNameVi: String? = null,
    @SerializedName("short_name_en_us") val shortNameEn: String? = null,
    @SerializedName("is_corporate_method") val isCorporateMethod: Boolean? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("group_type") val groupType: String? = null,
    @SerializedName("method_type") val methodType: String? = null,
    @SerializedName("is_support_tokenize") val isSupportTokenize: Boolean? = null,
    @SerializedName("method_id") val methodId: String? = null,
    @SerializedName("extra_data") val extraData: PaymentExtraData? = null,
    @SerializedName("err_msg_vi_vn") val errMsgVi: String? = null,
    @SerializedName("err_msg_en_us") val errMsgEn: String? = null,
    @SerializedName("is_bank_account") val isBankAccount: Boolean? = null,
) : Parcelable {

    /** The code sent as the order's payment method. */
    val paymentCode: String? get() = code

    val description: String? get() = description()

    val promoDescription: String? get() = promoDescription()

    @get:JvmName("getIsMomo") val isMomo: Boolean get() = isMomo()
    @get:JvmName("getIsZaloPay") val isZaloPay: Boolean get() = isZaloPay()
    @get:JvmName("getIsShopeePay") val isShopeePay: Boolean get() = isShopeePay()
    @get:JvmName("getIsCard") val isCard: Boolean get() = isCard()
    @get:JvmName("getIsEWallet") val isEWallet: Boolean get() = isEWallet()
    @get:JvmName("getIsBalance") val isBalance: Boolean get() = isBalance()

    fun name(): String? = localized(nameVi, nameEn)

    fun description(): String? = localized(descriptionVi, descriptionEn)

    fun promoDescription(): String? = localized(promoDescriptionVi, promoDescriptionEn)

    fun shortName(): String? = localized(shortNameVi, shortNameEn)

    /** The short name, or the name when there is none. */
    fun shortNameIfPresent(): String? = shortName()?.takeIf { it.isNotEmpty() } ?: name()

    /** Why the method cannot be used now, shown when it is not enabled. */
    fun errorMsg(): String? = localized(errMsgVi, errMsgEn)

    fun isCash(): Boolean = code == PaymentMethod.CASH.value

    fun isMomo(): Boolean = code == PaymentMethod.MOMO.value

    fun isSmartpay(): Boolean = code == PaymentMethod.SMARTPAY.value

    fun isZaloPay(): Boolean = code == PaymentMethod.ZALOPAY.value

    fun isShopeePay(): Boolean = code == PaymentMethod.SHOPEEPAY.value

    fun isBalance(): Boolean = code == PaymentMethod.BALANCE.value

    fun isCashByRecipient(): Boolean = code == PaymentMethod.CASH_BY_RECIPIENT.value

    fun isCard(): Boolean = methodType == "card"

    fun isEWallet(): Boolean = methodType == "e_wallet"

    /** A method is usable for a service unless the service is listed in [disableForService]. */
    fun enableForService(serviceId: String?): Boolean = disableForService?.contains(serviceId) != true

    private fun localized(vi: String?, en: String?): String? =
        if (Locale.getDefault().language == "vi") vi else en
}
