/*
 * Models a subscription-detail payload that Gson maps from snake_case JSON keys, including nested
 * promo code entries. It adds a computed display price and lazily built sample instances. The
 * parent sample reuses and copies the nested PromoCodesDetail sample, so it depends on that one.
 */
package com.garrefen.usercore.api.response

import com.garrefen.usercore.model.StringLocalize
import com.google.gson.annotations.SerializedName
import app.util.NumberFormatter

/**
 * Times are Long values, and the sample fills them with System.currentTimeMillis() / 1000, which
 * gives seconds. label is the only parameter with a default, so every other argument must be
 * passed.
 */
data class MySubscriptionDetailDTO(
    @SerializedName("_id") val id: String,
    @SerializedName("create_time") val createTime: Long,
    @SerializedName("created_by") val createdBy: String,
    @SerializedName("end_time") val endTime: Long,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("is_auto_renew") val isAutoRenew: Boolean,
    @SerializedName("life_time_in_days") val lifeTimeInDays: Int,
    @SerializedName("plan_id") val planId: String,
    @SerializedName("price") val price: Double,
    @SerializedName("promo_codes_detail") val promoCodesDetail: List<PromoCodesDetail>,
    @SerializedName("subscription_id") val subscriptionId: String,
    @SerializedName("term_and_condition") val termAndCondition: StringLocalize,
    @SerializedName("term_and_condition_title") val termAndConditionTitle: StringLocalize,
    @SerializedName("term_and_condition_url") val termAndConditionUrl: String,
    @SerializedName("title") val title: StringLocalize,
    @SerializedName("user_id") val userId: String,
    @SerializedName("label") val label: SubscriptionLabel? = null
){

    /**
     * This property has no backing field, so it is recomputed from price through
     * NumberFormatter.formatVnd on each read. It is not part of the data class equals, hashCode or
     * copy, and Gson does not write it.
     */
    val priceFormat : String
        get() = NumberFormatter.formatVnd(price)

    /**
     * maxUse and useLeft are separate counts; for example, the sample has maxUse 50 and useLeft
     * 30. callToActionText is the only nullable field.
     */
    data class PromoCodesDetail(
        @SerializedName("call_to_action_text") val callToActionText: StringLocalize?,
        @SerializedName("call_to_action_url") val callToActionUrl: String,
        @SerializedName("icon_url") val iconUrl: String,
        @SerializedName("id") val id: String,
        @SerializedName("max_use") val maxUse: Int,
        @SerializedName("title") val title: StringLocalize,
        @SerializedName("use_left") val useLeft: Int
    ) {
        companion object {
            /**
             * The instance is built on first access, and the same instance is returned after that.
             */
            val testItem : PromoCodesDetail by lazy {
                PromoCodesDetail(
                    callToActionText = StringLocalize("Dùng ngay"),
                    callToActionUrl =  "exampleapp://test",
                    iconUrl = "",
                    id = "TEST-123",
                    maxUse = 50,
                    title = StringLocalize("Mã giảm 20% tối đa 30k | Đơn hàng Siêu tốc \uD83D\uDD25"),
                    useLeft = 30
                )
            }
        }
    }

    companion object {
        /**
         * Both timestamps are read once at first access, so createTime equals endTime and neither
         * value changes after that. The promo list holds the shared sample twice and then a copy
         * with useLeft = 0, giving one exhausted entry.
         */
        val testItem : MySubscriptionDetailDTO by lazy {
            MySubscriptionDetailDTO(
                id = "",
                createTime = System.currentTimeMillis() / 1000,
                createdBy = "Test",
                endTime = System.currentTimeMillis() / 1000,
                imageUrl = "",
                isAutoRenew = true,
                lifeTimeInDays = 5,
                planId = "test-1",
                price = 10000.0,
                promoCodesDetail = listOf(PromoCodesDetail.testItem, PromoCodesDetail.testItem, PromoCodesDetail.testItem.copy(useLeft = 0)),
                subscriptionId = "test-1",
                termAndCondition = StringLocalize(""),
                termAndConditionTitle = StringLocalize(""),
                termAndConditionUrl = "",
                title = StringLocalize("Gói Độc quyền", ""),
                userId = "123",
                label = null
            )
        }
    }
}
