/*
 * Describes one subscription package read from JSON, with each field bound to its key through
 * Gson's SerializedName, and made Parcelable so it can be carried in an Android Bundle or Intent.
 * Localized texts are StringLocalize values, and the plans are nested SubscriptionPlan objects.
 * savingPrice is derived from saving on every read, and the companion holds one lazily built
 * instance.
 */
package com.garrefen.usercore.api.response

import android.os.Parcelable
import com.garrefen.usercore.model.StringLocalize
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the primary-constructor properties, so savingPrice is never stored in the
 * parcel and is recomputed from saving after unparceling.
 */
@Parcelize
data class SubscriptionDetails(
    @SerializedName("_id") val id: String,
    @SerializedName("is_auto_renew") val autoRenew: Boolean,
    @SerializedName("changelogs") val changelogs: List<Changelog>,
    @SerializedName("city_ids") val cityIds: List<String>,
    @SerializedName("display_tag_url") val displayTagUrl: String?,
    @SerializedName("end_time") val endTime: Int,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("instruction") val instruction: StringLocalize?,
    @SerializedName("promo_code_start_time") val promoCodeStartTime: Int,
    @SerializedName("start_time") val startTime: Int,
    @SerializedName("display_priority") val displayPriority: Int,
    @SerializedName("description") val description: StringLocalize,
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("plans") val plans: List<SubscriptionPlan>,
    @SerializedName("term_and_condition") val termAndCondition: StringLocalize?,
    @SerializedName("term_and_condition_title") val termAndConditionTitle: StringLocalize?,
    @SerializedName("term_and_condition_url") val termAndConditionUrl: String,
    @SerializedName("title") val title: StringLocalize,
    @SerializedName("saving") val saving: StringLocalize? = null
) : Parcelable {
    // Trimmed Vietnamese text of the saving label
    val savingPrice: String?
        get() = saving?.vi?.trim()

    companion object {
        // Built on the first read of testItem and then reused, so every caller gets the same
        // object.
        val testItem by lazy {
            // Arguments bind by position: the 19 given end with title, so saving keeps its null
            // default and savingPrice returns null for this instance; adding a constructor
            // parameter before title would shift every later binding.
            SubscriptionDetails(
                "",
                true,
                emptyList(),
                emptyList(),
                "",
                0,
                "",
                StringLocalize(),
                0,
                0,
                0,
                StringLocalize("Tiết kiệm đến"+" 1,2 triệu cho dịch vụ Xe máy", ""),
                true,
                "",
                listOf(SubscriptionPlan.testItem),
                StringLocalize(
                    "Bằng việc mua gói hội viên này, bạn đã đọc và đồng ý với các",
                    "Bằng việc mua gói hội viên này, bạn đã đọc và đồng ý với các"
                ),
                StringLocalize(
                    "Điều kiện và Điều khoản của ExampleCo.",
                    "Điều kiện và Điều khoản của ExampleCo."
                ),
                "https://term_and_condition_url.vn",
                StringLocalize("Gói Độc quyền", "")
            )
        }
    }
}
