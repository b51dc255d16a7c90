package app.util

import android.util.Base64

/** Reads the claims of a JSON Web Token ("header.payload.signature", each part base64url). */
object JwtUtils {
    /** The payload's JSON text, or null when the token has no readable payload. */
    fun getPayload(token: String): String? {
        val parts = token.split(".")
        if (parts.size < 2) return null
        return try {
            String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
