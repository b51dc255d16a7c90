/*
 * Query body for item descriptions in which code, keyword and group are each optional, compared by
 * value.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class ItemDescriptionsRequest(
    @SerializedName("code") private val code: String?,
    @SerializedName("keyword") private val keyword: String?,
    @SerializedName("group") private val group: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemDescriptionsRequest) return false

        if (code != other.code) return false
        if (keyword != other.keyword) return false
        if (group != other.group) return false

        return true
    }

    override fun hashCode(): Int {
        // A body with all three fields null hashes to 0.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (keyword?.hashCode() ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItemDescriptionsRequest(" +
            "code=$code, " +
            "keyword=$keyword, " +
            "group=$group)"
    }
}
