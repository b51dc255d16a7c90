/*
 * Holds which item details (description, dimension, weight, quantity) a set of service groups
 * requires, parsed from JSON with Gson. Callers set serviceGroupName after parsing, and
 * hasRequiredField then checks that group against the list.
 */
package com.garrefen.userprebooking.viewmodel

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

@Keep
data class TruckRequireItemDetailConfig(
    @SerializedName("group_name_en_us") val groupServiceName: List<String> = emptyList(),
    val description: Boolean = false,
    val dimension: Boolean = false,
    val weight: Boolean = false,
    val quantity: Boolean = false
) {
    var serviceGroupName: String? = null
    /**
     * True only if the name is set, listed in groupServiceName and at least one flag is on. For
     * example, groups ["A"] with name "B" gives false even if weight is true.
     */
    fun hasRequiredField() =
        if (serviceGroupName.isNullOrEmpty()) false
        else if (!groupServiceName.contains(serviceGroupName)) false
        else description || dimension || weight || quantity

    companion object {
        fun fromJson(json: JSONObject): TruckRequireItemDetailConfig =
            try {
                Gson().fromJson(json.toString(), TruckRequireItemDetailConfig::class.java)
            } catch (e: Exception) {
                // Any parse failure falls back to defaults, with no groups and no flags, so
                // hasRequiredField is false.
                TruckRequireItemDetailConfig()
            }
    }
}
