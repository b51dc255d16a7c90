/*
 * Holds a service request group's English and Vietnamese texts and its links, read by Gson from
 * snake_case keys, and also marked as a JsonModel. The four text getters pick the Vietnamese or
 * English field through DisplayUtils.isVietnamese() on each call, so they follow the current
 * language instead of a stored choice. The class is Parcelable: writeToParcel writes the twelve
 * strings in declaration order, and ServiceRequestGroupCreator reads them back in that same order
 * into the positional constructor. Adding, removing or reordering a field therefore means changing
 * both sides together.
 */
package app.api.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.JsonModel
import app.util.DisplayUtils
import com.google.gson.annotations.SerializedName

data class ServiceRequestGroup(
    @field:SerializedName("_id")
    val id: String? = null,
    @field:SerializedName("content_en_us")
    val contentEn: String? = null,
    @field:SerializedName("content_vi_vn")
    val contentVi: String? = null,
    @field:SerializedName("description_en_us")
    val descriptionEn: String? = null,
    @field:SerializedName("description_vi_vn")
    val descriptionVi: String? = null,
    @field:SerializedName("icon_url")
    val iconUrl: String? = null,
    @field:SerializedName("image_url")
    val imageUrl: String? = null,
    @field:SerializedName("name_en_us")
    val nameEn: String? = null,
    @field:SerializedName("name_vi_vn")
    val nameVi: String? = null,
    @field:SerializedName("title_en_us")
    val titleEn: String? = null,
    @field:SerializedName("title_vi_vn")
    val titleVi: String? = null,
    @field:SerializedName("url")
    val url: String? = null
) : Parcelable, JsonModel {

    /**
     * Parcel.writeString accepts null, so null fields survive the round trip; the order of these
     * calls is the layout that createFromParcel depends on.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.contentEn)
        parcel.writeString(this.contentVi)
        parcel.writeString(this.descriptionEn)
        parcel.writeString(this.descriptionVi)
        parcel.writeString(this.iconUrl)
        parcel.writeString(this.imageUrl)
        parcel.writeString(this.nameEn)
        parcel.writeString(this.nameVi)
        parcel.writeString(this.titleEn)
        parcel.writeString(this.titleVi)
        parcel.writeString(this.url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * There is no fallback to the other language: if Vietnamese is active and contentVi is null,
     * this returns null even when contentEn is set; the other getters behave the same way.
     */
    fun getContent(): String? {
        return if (DisplayUtils.isVietnamese()) contentVi else contentEn
    }

    fun getDescription(): String? {
        return if (DisplayUtils.isVietnamese()) descriptionVi else descriptionEn
    }

    fun getName(): String? {
        return if (DisplayUtils.isVietnamese()) nameVi else nameEn
    }

    fun getTitle(): String? {
        return if (DisplayUtils.isVietnamese()) titleVi else titleEn
    }

    class ServiceRequestGroupCreator : Parcelable.Creator<ServiceRequestGroup> {
        override fun createFromParcel(parcel: Parcel): ServiceRequestGroup {
            // Each positional argument takes the next string in the order writeToParcel wrote
            // them: the first read becomes id and the twelfth becomes url.
            return ServiceRequestGroup(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(i: Int): Array<ServiceRequestGroup?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        const val STUB_VERSION = 0
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceRequestGroup> = ServiceRequestGroupCreator()
    }
}
