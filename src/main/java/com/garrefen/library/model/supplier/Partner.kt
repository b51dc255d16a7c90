/*
 * Holds a partner's id, name and enabled flag from JSON; isChecked defaults to false and has no
 * serialized-name annotation.
 */
package com.garrefen.library.model.supplier

import com.google.gson.annotations.SerializedName

data class Partner(
    @SerializedName("enabled")
    var enabled: Boolean?,
    @SerializedName("_id")
    var id: String?,
    @SerializedName("name")
    var name: String?,
    var isChecked: Boolean = false
)
