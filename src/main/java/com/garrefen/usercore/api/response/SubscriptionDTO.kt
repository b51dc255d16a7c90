/*
 * Holds one subscription package, with fields named for Gson's JSON keys, and passes it between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order and encoding. Booleans go as 0/1 ints, lists as a count
 * followed by each element, and the nullable saving as a presence flag followed by its value.
 * getDescriptionText and getSavingPrice return the vi text with whitespace trimmed. testItem
 * supplies a fixed sample instance.
 */
package com.garrefen.usercore.api.response

import android.os.Parcel
import android.os.Parcelable
import com.garrefen.usercore.model.StringLocalize
import com.google.gson.annotations.SerializedName

data class SubscriptionDTO(
    @SerializedName("_id")
    val id: String,
    @SerializedName("is_auto_renew")
    val autoRenew: Boolean,
    @SerializedName("changelogs")
    val changelogs: List<Changelog>,
    @SerializedName("city_ids")
    val cityIds: List<String>,
    @SerializedName("description")
    val description: StringLocalize,
    @SerializedName("display_tag_url")
    val displayTagUrl: String,
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("end_time")
    val endTime: Int,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("instruction")
    val instruction: StringLocalize,
    @SerializedName("plans")
    val plans: List<SubscriptionPlan>,
    @SerializedName("promo_code_start_time")
    val promoCodeStartTime: Int,
    @SerializedName("start_time")
    val startTime: Int,
    @SerializedName("title")
    val title: StringLocalize,
    @SerializedName("display_priority")
    val displayPriority: Int,
    @SerializedName("saving")
    val saving: StringLocalize? = null
) : Parcelable {
    /**
     * Reads only description.vi and trims leading and trailing whitespace.
     */
    fun getDescriptionText() = description.vi.trim()

    /**
     * Returns null when saving or its vi value is null; otherwise returns the trimmed text.
     */
    fun getSavingPrice() = saving?.vi?.trim()

    companion object {
        // Built once on first read, after which the same instance is returned; saving keeps its
        // default of null.
        val testItem: SubscriptionDTO by lazy {
            SubscriptionDTO(
                id = "",
                autoRenew = true,
                changelogs = listOf(),
                cityIds = listOf(),
                description = StringLocalize("Tiết kiệm đến 1,2 triệu cho dịch vụ Xe máy", ""),
                displayTagUrl = "",
                enable = true,
                endTime = 0,
                iconUrl = "",
                instruction = StringLocalize("Gói giao tiết kiệm 2H-4H 30 ngày", ""),
                plans = listOf(SubscriptionPlan.testItem),
                promoCodeStartTime = 0,
                startTime = 0,
                title = StringLocalize("Gói Độc quyền", "Gói Độc quyền"),
                displayPriority = 0
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionDTO> = object : Parcelable.Creator<SubscriptionDTO> {
            // Reads fields in the order writeToParcel writes them. Each !! throws if the parcel
            // holds a null string there. A count of 0 gives an empty list. For example, a parcel
            // with 2 plans holds the int 2 followed by two plan records.
            override fun createFromParcel(parcel: Parcel) = SubscriptionDTO(
                id = parcel.readString()!!,
                autoRenew = parcel.readInt() != 0,
                changelogs = (0 until parcel.readInt()).map { Changelog.CREATOR.createFromParcel(parcel) },
                cityIds = parcel.createStringArrayList()!!,
                description = StringLocalize.CREATOR.createFromParcel(parcel),
                displayTagUrl = parcel.readString()!!,
                enable = parcel.readInt() != 0,
                endTime = parcel.readInt(),
                iconUrl = parcel.readString()!!,
                instruction = StringLocalize.CREATOR.createFromParcel(parcel),
                plans = (0 until parcel.readInt()).map { SubscriptionPlan.CREATOR.createFromParcel(parcel) },
                promoCodeStartTime = parcel.readInt(),
                startTime = parcel.readInt(),
                title = StringLocalize.CREATOR.createFromParcel(parcel),
                displayPriority = parcel.readInt(),
                saving = if(parcel.readInt() != 0) StringLocalize.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<SubscriptionDTO?>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Any change to field order or encoding here must be mirrored in createFromParcel, or every
     * later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (autoRenew) 1 else 0)
        // The size goes before the elements so the reader knows how many Changelog records to
        // build.
        parcel.writeInt(changelogs.size)
        changelogs.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeStringList(cityIds)
        description.writeToParcel(parcel, flags)
        parcel.writeString(displayTagUrl)
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeInt(endTime)
        parcel.writeString(iconUrl)
        instruction.writeToParcel(parcel, flags)
        parcel.writeInt(plans.size)
        plans.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(promoCodeStartTime)
        parcel.writeInt(startTime)
        title.writeToParcel(parcel, flags)
        parcel.writeInt(displayPriority)
        // A flag of 0 means no value follows; 1 means a StringLocalize record follows, matching
        // the check in createFromParcel.
        if(saving == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            saving.writeToParcel(parcel, flags)
        }
    }

}
