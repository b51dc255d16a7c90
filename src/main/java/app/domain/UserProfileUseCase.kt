/*
 * Starts a user refresh through the repository callback and returns a state flow holding null
 * until onSuccess stores the user. There is no error override here, so only a success changes the
 * value.
 */
package app.domain

import app.repository.UserRepository
import app.task.RequestCallback
import com.garrefen.library.model.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class UserProfileUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {
    fun fetchUser(): Flow<User?> {
        val flow = MutableStateFlow<User?>(null)
        userRepository.refreshUser(false, true, object : RequestCallback<User>(this) {
            override fun onRequest() {}
            override fun onSuccess(result: User) {
                flow.value = result
            }
        })
        return flow
    }
}
