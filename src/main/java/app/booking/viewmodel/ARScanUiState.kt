/*
 * Holds whether in-app AR scan instructions are enabled and where they live, built from JSON by
 * the companion factory.
 */
package app.booking.viewmodel

import org.json.JSONObject

/**
 * Represents UI state for in-App AR scan instructions
 */
data class ARScanUiState(
    val enable: Boolean,
    val instructionUrl: String?
) {
    companion object {
        /**
         * Missing keys give false and an empty string rather than null.
         */
        fun fromJson(json: JSONObject): ARScanUiState =
            ARScanUiState(
                enable = json.optBoolean("enable", false),
                instructionUrl = json.optString("instruction_url", "")
            )
    }
}
