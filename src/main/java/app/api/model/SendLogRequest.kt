/*
 * Data class whose @SerializedName annotations give Gson the snake_case JSON key for each of its
 * ten fields, such as short_message and response_code; all are non-null, so callers must supply
 * every value.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class SendLogRequest(
    @field:SerializedName("short_message") val shortMessage: String,
    @field:SerializedName("api_url") val apiUrl: String,
    @field:SerializedName("response_code") val responseCode: Int,
    @field:SerializedName("response_body") val responseBody: String,
    @field:SerializedName("user_id") val userId: String,
    @field:SerializedName("app") val app: String,
    @field:SerializedName("platform") val platform: String,
    @field:SerializedName("app_version") val appVersion: String,
    @field:SerializedName("version") val version: String,
    @field:SerializedName("request_body") val requestBody: String
)
