/*
 * Logs a user in with username and password and signs the request with an RSA checksum over the
 * username plus a timestamp in seconds. It asks the base class to show loading, and the LoginInfo
 * response passes through unchanged.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import app.util.TextHelper
import com.garrefen.library.model.LoginInfo
import com.garrefen.library.model.user.UserLoginRequest
import com.garrefen.usercore.UserBaseApp
import app.config3.AppConfig
import retrofit2.Call
import java.util.Locale

/**
 * The Login request
 */
class LoginRequest(
    callback: RequestCallback<LoginInfo>?,
    private val username: String?,
    private val repository: UserRepository,
    private val password: String?,
    private val remember: Boolean,
    private val isNewUser: Boolean?,
    appExecutors: AppExecutors
) :
    NetworkBoundResource<LoginInfo, LoginInfo>(appExecutors, callback) {

    override fun showsLoading(): Boolean {
        return true
    }

    override fun convert(response: LoginInfo): LoginInfo? {
        return response
    }

    override fun createCall(): Call<out LoginInfo>? {
        // Milliseconds are cut to seconds. For example, 1,234,567 ms gives 1234, so username "abc"
        // is signed as "abc1234", and the same 1234 is sent as time.
        val dateSignature = System.currentTimeMillis() / 1000
        val dataEncrypt = username + dateSignature.toString()
        // Lowercasing with Locale.ROOT keeps the language code free of the device locale's casing
        // rules. username and password must be non-null here, or the !! throws.
        return repository.userApi.loginUser(
            Locale.getDefault().language.lowercase(Locale.ROOT),
            UserLoginRequest(
                username!!,
                password!!,
                remember,
                source = UserBaseApp.instance.analyticsTracker?.token,
                campaign = UserBaseApp.instance.analyticsTracker?.email,
                resend = isNewUser,
                time = dateSignature,
                checksum = TextHelper.encryptWithRsa(dataEncrypt, AppConfig.getInstance().signatureKey)
            )
        )
    }

}
