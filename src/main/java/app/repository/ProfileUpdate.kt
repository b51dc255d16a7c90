/*
 * Links a social account using socialId and the session token, sending an empty string when the
 * token is null. When linkFacebook is true it uses the Facebook endpoint, which also takes flag;
 * otherwise it uses the generic social endpoint.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.usercore.UserBaseApp
import retrofit2.Call

class ProfileUpdate(
    callback: RequestCallback<Unit>?,
    private val linkFacebook: Boolean,
    private val repository: UserRepository,
    private val flag: Boolean?,
    private val socialId: String,
    appExecutors: AppExecutors
) :
    NetworkBoundResource<Unit, Unit>(appExecutors, callback) {

    override fun convert(response: Unit): Unit? {
        return response
    }

    override fun createCall(): Call<out Unit>? {
        return if (linkFacebook) {
            repository.userApi.linkFacebookAccount(flag, UserBaseApp.instance.getSessionToken().orEmpty(), socialId)
        } else {
            repository.userApi.linkSocialAccount(UserBaseApp.instance.getSessionToken().orEmpty(), socialId)
        }
    }

}
