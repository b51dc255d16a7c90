/*
 * Models a challenge read from JSON with snake_case keys through Gson's SerializedName mapping,
 * and adds derived values: the final point, the current milestone text, days remaining and a
 * locale-picked title. It implements Parcelable by hand, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Each nullable number and the
 * milestone list is preceded by an int flag, 0 for null and 1 for present. Milestones are written
 * through their own writeToParcel and read back through the kotlinx.parcelize creator for
 * ChallengeMilestone.
 */
package com.garrefen.usercore.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.util.DateFormatUtils
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Locale

data class UserChallenge(
    val id: String? = null,
    @SerializedName("title_vi_vn")
    val titleVi: String? = null,
    @SerializedName("title_en_us")
    val titleEn: String? = null,
    @SerializedName("instruction_url")
    val instructionUrl: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("icon_img_url")
    val iconImageUrl: String? = null,
    @SerializedName("start_time")
    val startTime: Long? = 0,
    @SerializedName("end_time")
    val endTime: Long? = 0,
    @SerializedName("expired_time")
    val expiredTime: Long? = 0,
    val milestones: List<ChallengeMilestone>? = null,
    val type: String? = null,
    @SerializedName("complete_progress")
    val completeProgress: Float? = null
) : Parcelable {

    /**
     * Takes the point of the last milestone. It is null when milestones is null or empty.
     */
    val challengePoint: Float?
        get() =  milestones?.lastOrNull()?.point

    /**
     * Uses the first milestone whose isInProgress() is true. If none is in progress, it falls back
     * to the last milestone's description, and it is null for a null or empty list.
     */
    val mileStoneDesc: String?
        get() = milestones?.firstOrNull { it.isInProgress() }?.description ?: milestones?.lastOrNull()?.description

    // endTime is in seconds
    val endDayDistance: Int
        get() = DateFormatUtils.daysUntil(endTime?.let { it * 1000 })

    /**
     * Uses titleVi only when the default locale language is "vi" and titleVi is non-null. For
     * example, with "vi" and a null titleVi it still returns titleEn, or "" when that is null too.
     */
    val title: String
        get() = (if (Locale.getDefault().language == "vi") titleVi else null)
            ?: titleEn.orEmpty()

    /**
     * A null type yields false.
     */
    val isUserChallenge: Boolean
        get() = type == TYPE_USER_CHALLENGE

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(titleVi)
            writeString(titleEn)
            writeString(instructionUrl)
            writeString(imageUrl)
            writeString(iconImageUrl)
            // The reader checks this flag before calling readLong. Leaving out the flag would
            // shift every later field by one read.
            if (startTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(startTime)
            }
            if (endTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(endTime)
            }
            if (expiredTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(expiredTime)
            }
            // An empty list writes flag 1 and then size 0, so the reader returns an empty list and
            // not null.
            if (milestones == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(milestones.size)
                milestones.forEach { it.writeToParcel(this, flags) }
            }
            writeString(type)
            if (completeProgress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(completeProgress)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        const val TYPE_USER_CHALLENGE = "USER_CHALLENGE"

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserChallenge> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Named arguments are evaluated in the order they are written here, so the reads
                // follow the write order field by field.
                UserChallenge(
                    id = readString(),
                    titleVi = readString(),
                    titleEn = readString(),
                    instructionUrl = readString(),
                    imageUrl = readString(),
                    iconImageUrl = readString(),
                    startTime = if (readInt() == 0) null else readLong(),
                    endTime = if(readInt() == 0) null else readLong(),
                    expiredTime = if(readInt() == 0) null else readLong(),
                    milestones = if (readInt() == 0) null else {
                        // The size is written just before the milestones, and it sizes the
                        // ArrayList as well as the loop.
                        val size = readInt()
                        ArrayList<ChallengeMilestone>(size).apply {
                            for (i in 0 until size) {
                                // Inside apply, this is the ArrayList, so this@with is needed to
                                // pass the parcel itself.
                                add(parcelableCreator<ChallengeMilestone>().createFromParcel(this@with))
                            }
                        }
                    },
                    type = readString(),
                    completeProgress = if (readInt() == 0) null else readFloat()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<UserChallenge>(size)
        }
    }
}
