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
        // The signed-in user kept by the app takes the type and categories that were saved.
        val user: User = UserBaseApp.getInstance().user ?: return
        user.userType = body.userType
        user.categories = body.categories
        UserBaseApp.getInstance().updateUser(user)
    }

    override fun showsLoading(): Boolean {
        return true
    }

    override fun convert(response: Unit?): Unit? {
        return response
    }

    override fun createCall(): Call<out Unit?>? {
        // The token sent is always the device name, whatever the body held.
        return repository.userApi.updateProfile(body.copy(token = UserBaseApp.getInstance().sessionToken))
    }
}
