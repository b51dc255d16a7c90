/*
 * Gson body with a parent label, a list of rating labels and a free-text comment. All three are
 * optional and can be reassigned.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

data class RatingBody(
    @SerializedName("parent_label")
    var parentLabel: String? = null,
    @SerializedName("rating_labels")
    var ratingLabels: List<String>? = null,
    @SerializedName("comment")
    var comment: String? = null
)
