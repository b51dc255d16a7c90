/*
 * Recovers from authentication failures on OkHttp calls by retrying with a newer session token.
 * authenticate first reuses a token another thread already stored. Otherwise it refreshes the
 * token synchronously through refreshToken and retries once. That retry is tagged with
 * CustomRequestTag, so a further failure restarts the app instead of refreshing again. Token
 * checks and refreshes run under a lock on this authenticator, so concurrent failures are handled
 * one at a time.
 */
package app.auth

import app.extensions.orEmpty
import app.util.JwtUtils
import com.garrefen.library.BaseApplication
import com.garrefen.library.api.response.RefreshTokenResponse
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject

class TokenAuthenticator() : Authenticator {
    private fun logoutUser() {
        BaseApplication.getInstance().restartApp()
    }

    /**
     * Runs the refresh call on the calling thread and returns the new token only when the call
     * succeeds and its JWT payload parses, saving it with the payload's exp claim. No call or no
     * parsable payload yields null; an HTTP error reports the error body and restarts the app.
     */
    private fun refreshToken(): String? {
        val call = BaseApplication.getInstance().getRefreshTokenCall()
        val refreshTokenResponse: retrofit2.Response<RefreshTokenResponse?>? = call?.execute()
        if (refreshTokenResponse != null)
            if (refreshTokenResponse.isSuccessful) {
                val refreshResponse: RefreshTokenResponse? = refreshTokenResponse.body()
                val token = refreshResponse?.token
                JwtUtils.getPayload(token.orEmpty())?.let {
                    val json = JSONObject(it)
                    // A payload without a numeric exp throws here; authenticate catches it and
                    // returns null.
                    BaseApplication.getInstance().saveToken(token, json.getLong("exp"))
                    return token
                }
            } else {
                // The error body can be read only once
                val errorBody = refreshTokenResponse.errorBody()?.string()
                BaseApplication.getInstance().onApiError(errorBody,
                    refreshTokenResponse.raw().request.url.toString(),
                    refreshTokenResponse.code(),
                    errorBody,
                    refreshTokenResponse.raw().request.body?.toString())
                logoutUser()
            }
        return  null
    }


    private fun retryWithToken(response: Response, newToken: String, customTag: CustomRequestTag?): Request {
        val requestBuilder = response.request.newBuilder()
        // Add the new token to the request
        val urlWithToken = response.request.url

        // The token query parameter is replaced only when the request already carries one; the
        // Authorization header is set either way.
        if (urlWithToken.queryParameter("token") != null) {
            val modifiedUrl =
                urlWithToken.newBuilder().setQueryParameter("token", newToken).build()
            requestBuilder.url(modifiedUrl)
        }
        return requestBuilder
            .header("Authorization", "Bearer $newToken")
            .tag(customTag)
            .build()
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        try {
            val responseCount: Int = response.responseCount()
            // Counts this response and its priors: the first failure gives 1, so counts 1 to 3 are
            // handled and a fourth failed response in the chain stops retrying.
            if (responseCount <= 3) {
                // Failures of the refresh endpoint itself are not retried, so a refresh never
                // triggers another refresh.
                if (response.request.url.toString().contains("token/refresh")) {
                    return null
                }
                val currentToken = BaseApplication.getInstance().getSessionToken() ?: return null
                // The token is read again under the lock because another thread may have refreshed
                // it while this one waited.
                synchronized(this) {
                    val newToken = BaseApplication.getInstance().getSessionToken() ?: return null
                    // The stored token changed meanwhile: retry with it
                    if (newToken != currentToken) {
                        return retryWithToken(response, newToken, null)
                    }
                    // check if refresh token then logout
                    val customTag = response.request.tag()
                    if (customTag is CustomRequestTag) {
                        if (customTag.isSuccessRefresh) {
                            logoutUser()
                            return null
                        }
                    }
                    // Need to refresh an access token
                    refreshToken()?.let { newToken ->
                        Thread.sleep(1000)
                        return retryWithToken(
                            response,
                            newToken,
                            CustomRequestTag(
                                isSuccessRefresh = true
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception ends in null, so OkHttp hands the failed response back to the caller.
            e.printStackTrace()
        }
        return null
    }
}
