/*
 * Passes the subscription id straight to the repository's auto-renew update and returns its flow
 * unchanged, without touching the subscriptions cached by GetValidSubscriptions.
 */
package subscriptions

import com.garrefen.usercore.api.response.RenewSubscriptionRes
import flow.ApiState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import app.repository.UserRepository
import app.task.TaskResult

class RenewSubscription @Inject constructor(private val userRepository: UserRepository){

    suspend fun renewSubscription(id: String): Flow<ApiState<TaskResult<RenewSubscriptionRes>>> =
        userRepository.updateAutoRenewSubscriptions(id)

}
