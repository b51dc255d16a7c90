/*
 * Models a user type read from JSON by Gson and passed as a Parcelable, with a localized name and
 * description, an icon name, a subcategory flag and a code. The is-checks compare code to three
 * constants, and toString shows the localized name.
 */
package com.garrefen.library.model

import android.os.Parcelable
import com.garrefen.library.model.rating.Name
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserType(@SerializedName("name") var name: Name? = null,
                    @SerializedName("description") var description: Name? = null,
                    @SerializedName("image_url") var iconName: String? = null,
                    @SerializedName("has_subcategory") var hasSubcategory: Boolean = true,
                    @SerializedName("code") var code: String? = null
) : Parcelable {

    val localeName get() = name?.name

    val localeDescription get() = description?.name

    /**
     * The constant is on the left, so a null code gives false. Matching is exact and
     * case-sensitive.
     */
    fun isIndividual() = INDIVIDUAL == code

    fun isCorporation() = CORPORATION == code

    fun isSME() = SMES == code

    companion object {
        const val INDIVIDUAL = "Individual"
        const val CORPORATION = "Corporation"
        const val SMES = "SMEs"
    }

    /**
     * Gives an empty string when name or its inner name is null.
     */
    override fun toString(): String {
        return localeName ?: ""
    }
}
