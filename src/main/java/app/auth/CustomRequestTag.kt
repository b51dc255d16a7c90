/*
 * Request tag for marking a retry sent after a successful token refresh.
 */
package app.auth

data class CustomRequestTag(
    val isSuccessRefresh: Boolean = false
)
