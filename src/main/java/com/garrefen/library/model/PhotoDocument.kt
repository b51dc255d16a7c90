/*
 * Models one eKYC photo document as Gson maps it from JSON. Its string type and status are
 * compared against DocumentType and DocumentStatus values to classify it. Times arrive as Doubles,
 * and approvedTime is checked against a 30-day window. Being Parcelable, it can be passed in
 * Android bundles.
 */
package com.garrefen.library.model

import android.os.Parcelable
import com.garrefen.library.model.ekyc.DocumentStatus
import com.garrefen.library.model.ekyc.DocumentType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.concurrent.TimeUnit

@Parcelize
data class PhotoDocument(
    @SerializedName("img_url")
    var imageUrl: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("last_update_time")
    val lastUpdateTime: Double? = null,
    @SerializedName("chip_based_id_cards")
    val chipBasedIdCard: Boolean? = null,
    @SerializedName("approved_time")
    var approvedTime: Double? = null,
    @SerializedName("time")
    val time: Double? = null,
    @SerializedName("submit_time")
    val submitTime: Double? = null,
    @SerializedName("vaccine_type")
    val vaccineType: String? = null,
    @SerializedName("value")
    val value: String? = null,
) : Parcelable {

    fun isRejected() = status == DocumentStatus.STATUS_REJECTED.status

    /**
     * Two distinct status codes both count as in review.
     */
    fun isInReview() = status == DocumentStatus.STATUS_IN_REVIEW.status || status == DocumentStatus.STATUS_IN_REVIEW_NEW.status

    fun isApproved() = status == DocumentStatus.STATUS_APPROVED.status

    fun isAvatar() = DocumentType.TYPE_AVATAR.type == type

    fun isVideo() = DocumentType.TYPE_VIDEO.type == type

    fun isFrontID() = DocumentType.TYPE_ID_FRONT.type == type

    fun isBackID() = DocumentType.TYPE_ID_BACK.type == type

    // approvedTime is in seconds
    fun isOverApprovedTimeLimit() = approvedTime?.let {
        // Current epoch seconds minus approvedTime; approval 31 days ago gives 2678400 > 2592000,
        // so true, while exactly 30 days gives false. A null approvedTime yields false.
        System.currentTimeMillis() / 1000 - it > APPROVED_TIME_LIMIT
    } ?: false

    companion object {
        /**
         * This is 2592000 seconds, the same unit as approvedTime.
         */
        val APPROVED_TIME_LIMIT = TimeUnit.DAYS.toSeconds(30L)
    }
}
