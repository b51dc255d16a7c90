/*
 * Loads the current user in two steps: loadUser calls the repository's logout and, on a non-null
 * result, chains refreshUser, which publishes the user. Both steps drive a shared loading flag and
 * publish failures to error. loadUser counts its calls, and canRetry uses that count.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.UserRepository
import app.task.RequestCallback
import com.garrefen.library.model.User
import javax.inject.Inject

class UserViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {
    /**
     * Only loadUser increments this count; calling refreshUser alone leaves it unchanged.
     */
    private var retryCount = 0
    val user = MutableLiveData<User>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()

    val canRetry: Boolean
        get() = retryCount < 1

    fun loadUser() {
        retryCount++
        loading.value = true
        userRepository.logout(object : RequestCallback<Unit>() {
            override fun onRequest() {}

            override fun onSuccess(result: Unit) {
                loading.setValue(false)
                if (result != null) {
                    refreshUser()
                } else {
                    // A null result is reported as a bare Throwable, and no refresh follows.
                    error.setValue(Throwable())
                }
            }

            override fun onError(error: Throwable): Boolean {
                loading.setValue(false)
                this@UserViewModel.error.setValue(error)
                return true
            }
        })
    }

    fun refreshUser() {
        loading.value = true
        userRepository.refreshUser(false, false, object : RequestCallback<User>() {
            override fun onRequest() {}

            override fun onSuccess(result: User) {
                loading.setValue(false)
                user.setValue(result)
            }

            override fun onError(error: Throwable): Boolean {
                loading.setValue(false)
                this@UserViewModel.error.setValue(error)
                return true
            }
        })
    }
}
