/*
 * Sends an account verification body through the user repository and reports the outcome as a
 * state flow that starts at loading with false as its data. The callback maps success to a success
 * resource carrying the server's success flag. It maps an error to an error resource with false,
 * then defers to the base error handling.
 */
package app.domain

import app.api.model.VerifyBody
import app.repository.UserRepository
import app.task.DataRequestCallback
import com.garrefen.library.api.response.MessageResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import livedata.repository.Resource
import javax.inject.Inject

class VerifyAccountUseCase @Inject constructor(
    private val userRepository: UserRepository
) {

    fun verifyAccount(verifyBody: VerifyBody): Flow<Resource<Boolean>> {
        val result = MutableStateFlow(Resource.loading(false))
        userRepository.verifyAccount(verifyBody, VerifyCallback(result))
        return result
    }

    private class VerifyCallback(private val result: MutableStateFlow<Resource<Boolean>>) : DataRequestCallback<MessageResponse>() {
        override fun onRequest() {}
        override fun onSuccess(response: MessageResponse) {
            // A missing success flag counts as false, so a call that succeeds can still yield
            // success(false).
            val isSuccess = response.success ?: false
            result.value = Resource.success(isSuccess)
        }
        override fun onError(error: Throwable): Boolean {
            result.value = Resource.error(error, false)
            return super.onError(error)
        }
    }
}
