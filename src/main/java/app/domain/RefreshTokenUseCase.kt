/*
 * Starts a token refresh in the caller's scope and returns at once with a state flow that holds an
 * empty string and may later receive the new token. The request is built from the stored phone
 * number and refresh token before the launch, and the blocking execute runs on the IO dispatcher.
 */
package app.domain

import app.client.util.AppPreferences
import app.gateway.UserApi
import com.garrefen.library.model.RefreshTokenRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class RefreshTokenUseCase @Inject constructor(
    private val userApiService: UserApi
) {

    fun refreshToken(coroutineScope: CoroutineScope): Flow<String> {
        val result = MutableStateFlow("") // Initial emitting of the token flow
        val userPhoneNumber = AppPreferences.getString("user_phone", "")
        val refreshToken = AppPreferences.getString("refresh_token", "")
        val refreshTokenRequest = RefreshTokenRequest(userPhoneNumber, refreshToken, "android")
        coroutineScope.launch(Dispatchers.IO) {
            try {
                val execute = userApiService.refreshToken(refreshTokenRequest).execute()
                // A failed HTTP status, a missing body or token, and any thrown error all leave an
                // empty string, so collectors cannot tell a failure from the initial value.
                if (execute.isSuccessful) {
                    result.value = execute.body()?.token.orEmpty()
                } else {
                    result.value = ""
                }
            } catch (t: Throwable) {
                result.value = ""
            }
        }
        return result
    }
}
