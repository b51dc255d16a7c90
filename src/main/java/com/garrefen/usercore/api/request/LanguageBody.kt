/*
 * Request body that carries a single language string.
 */
package com.garrefen.usercore.api.request

import com.google.gson.annotations.SerializedName

/**
 * Gson serializes the field under the JSON key "language".
 */
data class LanguageBody (
    @SerializedName("language")
    val language: String
)
