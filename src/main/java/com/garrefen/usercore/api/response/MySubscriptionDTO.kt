/*
 * Describes one subscription record belonging to a user, read from JSON and passed between Android
 * components. Gson maps each snake_case key onto its property through SerializedName. Parcelize
 * makes an instance parcelable, and the companion supplies a sample instance.
 */
package com.garrefen.usercore.api.response

import android.os.Parcelable

import com.garrefen.usercore.model.StringLocalize
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads exactly the primary constructor properties, so a new property needs a
 * type Parcelize can handle.
 */
@Parcelize
data class MySubscriptionDTO(
    @SerializedName("_id")
    val id: String,
    @SerializedName("title")
    val title: StringLocalize,
    @SerializedName("description")
    val description: StringLocalize,
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("created_by")
    val createdBy: String,
    @SerializedName("end_time")
    val endTime: Long,
    @SerializedName("icon_url")
    val iconUrl: String,

    @SerializedName("is_auto_renew")
    val isAutoRenew: Boolean,
    @SerializedName("label")
    val label: SubscriptionLabel,
    @SerializedName("life_time_in_days")
    val lifeTimeInDays: Int,
    @SerializedName("max_use")
    val maxUse: Int,

    @SerializedName("plan_id")
    val planId: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("subscription_id")
    val subscriptionId: String,

    @SerializedName("use_left")
    val useLeft: Int,
    @SerializedName("user_id")
    val userId: String
) : Parcelable {

    companion object {
        /**
         * The lazy delegate builds the sample only once, on first access, and every later read
         * returns that same object.
         */
        val testItem by lazy {
            // Both timestamps are whole seconds taken at first access (5_250 ms becomes 5), so
            // createTime always equals endTime here.
            MySubscriptionDTO(
                id = "",
                title = StringLocalize("Gói Độc quyền", ""),
                description = StringLocalize("Tiết kiệm đến 1,2 triệu cho dịch vụ Xe máy", ""),
                createTime = (System.currentTimeMillis()) / 1000,
                createdBy = "Test",
                endTime = (System.currentTimeMillis()) / 1000,
                iconUrl = "",
                isAutoRenew = true,
                label = SubscriptionLabel(),
                lifeTimeInDays = 5,
                maxUse = 50,
                planId = "test-1",
                price = 10000,
                subscriptionId = "test-1",
                useLeft = 30,
                userId = "123"
            )
        }
    }
}
