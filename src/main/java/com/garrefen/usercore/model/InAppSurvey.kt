/*
 * Holds one survey option that Gson reads from JSON and that is passed as a Parcelable. Its
 * Compose selection state and typed comment stay in memory only and are left out of the parcel.
 */
package com.garrefen.usercore.model

import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class InAppSurvey(
    val code: String? = null,
    val name: StringModel? = null,
    val index: Int? = null,
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    @SerializedName("child_labels")
    val childLabels: List<ChildLabel>? = null,
): Parcelable {

    @IgnoredOnParcel
    var isSelected: MutableState<Boolean> = mutableStateOf(false)

    init {
        isSelected.value = false
    }

    @IgnoredOnParcel
    var comment: String? = null

    fun isValid(): Boolean {
        // When child labels exist, selecting any one of them makes the option valid, and the
        // comment is ignored.
        return if (!childLabels.isNullOrEmpty()) {
            childLabels.any { it.isSelected }
        } else {
            val trimmedComment = comment?.trim()
            // The length check uses the untrimmed comment, so 249 characters pass and 250 fail,
            // while whitespace-only text fails the trim check.
            !trimmedComment.isNullOrEmpty() && (comment?.length ?: 0) in 1..249
        }
    }
}
