/*
 * Carries the text shown for a tier's deposit or withdrawal section: description lines, bottom
 * text, titles and a link. Every field except hyperLink and nameHyperLink has a _vi_vn twin. Each
 * locale method returns the Vietnamese twin when the language equals "vi" and the default field
 * otherwise. Tier parcels it inline by writing a presence flag and then calling writeToParcel
 * here, so this class writes no flag of its own.
 */
package com.garrefen.library.model.supplier

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TierDetail(
    @SerializedName("des")
    val des: List<String>?,
    @SerializedName("des_vi_vn")
    val desVi: List<String>?,
    @SerializedName("des_bottom")
    val desBottom: String?,
    @SerializedName("des_bottom_vi_vn")
    val desBottomVi: String?,
    @SerializedName("hyper_link")
    val hyperLink: String?,
    @SerializedName("name_hyper_link")
    val nameHyperLink: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("title_vi_vn")
    val titleVi: String?,
    @SerializedName("title_bottom")
    val titleBottom: String?,
    @SerializedName("title_bottom_vi_vn")
    val titleBottomVi: String?,
    @SerializedName("title_privileges")
    val titlePrivileges: String?,
    @SerializedName("title_privileges_vi_vn")
    val titlePrivilegesVi: String?
): Parcelable {
    /**
     * Returns null when the chosen list is missing. A missing desVi with language "vi" yields null
     * even if des is set, and the other locale methods behave the same way.
     */
    fun localeDes(language: String): List<String>? {
        return if ("vi" == language) desVi else des
    }

    fun localeDesBottom(language: String): String? {
        return if ("vi" == language) desBottomVi else desBottom
    }

    fun localeTitle(language: String): String? {
        return if ("vi" == language) titleVi else title
    }

    fun localeTitleBottom(language: String): String? {
        return if ("vi" == language) titleBottomVi else titleBottom
    }

    fun localeTitlePrivileges(language: String): String? {
        return if ("vi" == language) titlePrivilegesVi else titlePrivileges
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TierDetail> = object : Parcelable.Creator<TierDetail> {
            // Reads two string lists and then ten strings, in the same order writeToParcel writes
            // them. All reads are by position with no tags, so swapping two writes silently swaps
            // those two values on the way back.
            override fun createFromParcel(parcel: Parcel): TierDetail {
                return TierDetail(
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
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

            override fun newArray(size: Int): Array<TierDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel writes a null list as a length of -1, and createStringArrayList turns that back
        // into null. Absent lists therefore stay null after the round trip instead of becoming
        // empty.
        dest.writeStringList(this.des)
        dest.writeStringList(this.desVi)
        dest.writeString(this.desBottom)
        dest.writeString(this.desBottomVi)
        dest.writeString(this.hyperLink)
        dest.writeString(this.nameHyperLink)
        dest.writeString(this.title)
        dest.writeString(this.titleVi)
        dest.writeString(this.titleBottom)
        dest.writeString(this.titleBottomVi)
        dest.writeString(this.titlePrivileges)
        dest.writeString(this.titlePrivilegesVi)
    }
}
