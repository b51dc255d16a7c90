/*
 * Registers this device's Firebase messaging token with the backend. When no token is held yet,
 * fetchFromNetwork first asks FirebaseMessaging for one and stores it in pushToken and
 * UserBaseApp. It then calls itself again, so the second pass reaches the base class and
 * createCall sends the token. If getting the token fails, the task's exception is passed straight
 * to processResponse and no request is made.
 */
package app.repository

import com.garrefen.usercore.api.request.PushTokenBody
import com.garrefen.usercore.UserBaseApp
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import app.task.TaskResult
import retrofit2.Call

internal class PushTokenResource(
    callback: RequestCallback<Unit>?,
    private val userRepo: UserRepository,
    private val deviceToken: String,
    appExecutors: AppExecutors
) :
    NetworkBoundResource<Unit, Unit>(appExecutors, callback) {

    /**
     * Null until the Firebase task succeeds; once it is non-empty, fetchFromNetwork stops
     * requesting it.
     */
    private var pushToken: String? = null

    private fun onTaskComplete(dbSource: Unit?, task: Task<String>) {
        if (!task.isSuccessful) {
            // exception!! assumes a failed task carries an exception.
            processResponse(TaskResult(task.exception!!, null))
        } else {
            pushToken = task.result
            UserBaseApp.getInstance().storePushToken(pushToken)
            // Re-entry takes the else branch only if the token is non-empty; an empty result would
            // request the token again.
            fetchFromNetwork(dbSource)
        }
    }

    override fun convert(response: Unit): Unit? {
        return response
    }

    override fun shouldFetch(data: Unit?): Boolean {
        // Always fetches, since there is no local data to reuse.
        return true
    }

    override fun fetchFromNetwork(dbSource: Unit?) {
        if (pushToken.isNullOrEmpty()) {
            // Fetch the push token first, then retry the network call
            val task = FirebaseMessaging.getInstance().token
            task.addOnCompleteListener { onTaskComplete(dbSource, it) }
        } else {
            super.fetchFromNetwork(dbSource)
        }
    }

    override fun loadFromDb(): Unit? = super.loadFromDb()

    override fun createCall(): Call<out Unit>? {
        // The device's id and its Firebase push token, from an Android device.
        return userRepo.userApi.updatePushToken(
            PushTokenBody(
                deviceToken,
                pushToken,
                type = "android",
                fcm = true
            )
        )
    }
}
