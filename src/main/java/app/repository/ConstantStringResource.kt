/*
 * Sets the current session's referral code to the given value and asks for loading display.
 * Because the response body is Unit, it reports the submitted value back to the callback as the
 * result.
 */
package app.repository

import com.garrefen.usercore.UserBaseApp
import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import retrofit2.Call

internal class ConstantStringResource constructor(
    callback: RequestCallback<String>,
    private val value: String,
    private val userRepo: UserRepository,
    appExecutors: AppExecutors
) :
    NetworkBoundResource<String, Unit>(appExecutors, callback) {

    override fun showsLoading(): Boolean {
        return true
    }

    /**
     * Ignores the empty response and returns the submitted code, so callers receive what they
     * sent.
     */
    override fun convert(response: Unit): String? {
        return value
    }

    override fun createCall(): Call<out Unit>? {
        val ub = UserBaseApp.getInstance()
        return userRepo.userApi.updateReferralCode(
            ub.sessionId ?: "",
            value
        )
    }
}
