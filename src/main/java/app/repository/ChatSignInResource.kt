/*
 * Signs the user in to chat with the stored Firebase token. The outcome is passed to
 * processResponse from the chat library's callbacks instead of from a Retrofit call.
 */
package app.repository

import com.garrefen.library.chat.ChatRepository
import com.garrefen.usercore.UserBaseApp
import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import app.task.TaskResult
import retrofit2.Call

internal class ChatSignInResource(
    callback: RequestCallback<Unit>,
    appExecutors: AppExecutors
) :
    NetworkBoundResource<Unit, Unit>(appExecutors, callback) {


    override fun convert(response: Unit): Unit? {
        return response
    }

    /**
     * Replaces the network step entirely, which is why createCall returns null.
     */
    override fun fetchFromNetwork(dbSource: Unit?) {
        // With no Firebase token nothing is called, so processResponse is not invoked and the
        // callback gets no result.
        UserBaseApp.getInstance().firebaseToken?.let {
            ChatRepository.signIn(it, true, null, {
                // Success callback: an empty TaskResult marks completion without data.
                processResponse(TaskResult())
            }) {
                // Failure callback: the received error becomes the TaskResult's error.
                processResponse(TaskResult(it, null))
            }
        }
    }

    override fun createCall(): Call<out Unit>? {
        return null

    }
}
