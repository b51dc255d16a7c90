/*
 * Gson request body for saving a place. All fields are nullable, and location is a list of
 * doubles. Unless the caller overrides it, type defaults to "favorite_location". address_detail
 * and type are private and read only by serialization.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class SavePlaceBody(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("address_detail")
    private val address_detail: String? = null,
    @SerializedName("contact_name")
    val contact_name: String? = null,
    @SerializedName("contact_number")
    val contact_number: String? = null,
    @SerializedName("type")
    private val type : String? = "favorite_location",
    @SerializedName("location")
    val location : List<Double>? = null
)
