/*
 * Models a price quote read from JSON by Gson and passed between Android components as a
 * Parcelable: fee lines plus cash-on-delivery and fee totals. PriceDetail groups fee lines by
 * group id, and FeeBreakdown renders one line's value with a currency suffix.
 */
package com.garrefen.library.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.util.NumberFormatter
import kotlin.math.abs

@Parcelize
data class UserPrice(
        @SerializedName("details")
        val details: List<FeeBreakdown>?,
        @SerializedName("total_cod")
        val totalCod: Double? = 0.0,
        @SerializedName("total_fee")
        val totalFee: Double? = 0.0
) : Parcelable {

    @Parcelize
    data class PriceDetail(
            @SerializedName("fee_breakdown")
            val feeBreakdown: List<FeeBreakdown>?,
            @SerializedName("group_id")
            val groupId: String?) : Parcelable {
        /**
         * Known groupId values; since groupId is a nullable String, it may also hold other values.
         */
        companion object {
            const val SPECIAL_REQUEST_FEE_GROUP = "SPECIAL_REQUEST_FEE"
            const val DETAIL_FEES_GROUP = "DETAIL_FEES"
        }
    }

    @Parcelize
    data class FeeBreakdown(
            @SerializedName("description")
            val description: String? = null,
            @SerializedName("hint")
            val hint: String? = null,
            @SerializedName("name")
            val name: String? = "",
            @SerializedName("value")
            val value: Double? = 0.0

    ) : Parcelable {
        /**
         * A negative value has its minus sign put in front and formatSmart gets abs(value), so
         * -2.0 becomes "-" + formatSmart(2.0) + currency. A null or non-negative value goes
         * straight to formatSmart.
         */
        fun getPriceFormat(currency: String) =
                if (value != null && value < 0)
                    "-" + NumberFormatter.instance.formatSmart(abs(value)) + currency
                else
                    NumberFormatter.instance.formatSmart(value) + currency
    }
}
