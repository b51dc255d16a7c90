package app.repository

import app.api.NetworkBoundResource
import app.api.model.UpdateCategoryBody
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.model.User
import com.garrefen.usercore.UserBaseApp
import retrofit2.Call

internal class UserTypeUpdateFetch(
    callback: RequestCallback<Unit?>,
    private val body: UpdateCategoryBody,
    private val repository: UserRepository,
    appExecutors: AppExecutors
) :
    NetworkBoundResource<Unit?, Unit?>(appExecutors, callback) {

    override fun saveCallResult(item: Unit?) {
        super.saveCallResult(item)
        // The local user changes only when an auth token exists and a stored user matches it.
        // Otherwise the local copy is left as is.
        var user: User? = null
        val token = UserBaseApp.getInstance().authToken
        if (token != null) {
            user = repository.userDao.findByToken(token)
        }
        user?.userType = body.userType
        user?.categories = body.categories
        if (user != null) {
            repository.userDao.updateUser(user)
        }
    }

    override fun showsLoading(): Boolean {
        return true
    }

    override fun convert(response: Unit?): Unit? {
        return response
    }

    override fun createCall(): Call<out Unit?>? {
        // The objectId sent is always the device name, whatever the body held.
        return repository.userApi.updateProfile(body.copy(objectId = UserBaseApp.getInstance().deviceName))
    }
}
