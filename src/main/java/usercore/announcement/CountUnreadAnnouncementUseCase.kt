package usercore.announcement

import app.repository.UserRepository
import app.task.RequestCallback
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The number of unread news pushed since they were last read (UserRepository.getCount); 0 when it
 * cannot be read.
 */
class CountUnreadAnnouncementUseCase @Inject constructor(private val userRepository: UserRepository) {
    suspend fun count(): Int = suspendCancellableCoroutine { continuation ->
        userRepository.getCount(object : RequestCallback<Int>() {
            override fun onRequest() {}

            override fun onSuccess(result: Int) {
                if (continuation.isActive) continuation.resume(result)
            }

            override fun onError(error: Throwable): Boolean {
                if (continuation.isActive) continuation.resume(0)
                return true
            }
        })
    }
}
