/*
 * Loads the payment methods of one type, optionally for an amount, as LiveData and tags the
 * response with that type. It then stores the returned payments in the wallet cache before running
 * the base class's own save step.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.task.AppExecutors
import app.task.TaskResult
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.model.payment.Payment
import livedata.repository.NetworkBoundResource

class PaymentListByTypeLoader(
    private val type: String,
    private val repository: UserRepository,
    private val amount: Int?,
    appExecutors: AppExecutors
) : NetworkBoundResource<DataResponse<List<Payment>>, DataResponse<List<Payment>>>(
    appExecutors = appExecutors
) {

    override fun createCall(): LiveData<TaskResult<DataResponse<List<Payment>>>> {
        return repository.userApi.getPaymentMethodsWithAmount(type, amount)
    }

    override fun processResponse(response: TaskResult<DataResponse<List<Payment>>>): DataResponse<List<Payment>>? {
        // If response.data is null, nothing is stamped and null is returned.
        response.data?.type = type
        return response.data
    }

    override fun saveCallResult(item: DataResponse<List<Payment>>?) {
        // A null item or a null data list skips the cache write, but super.saveCallResult still
        // runs with the item.
        item?.data?.let {
            repository.accessCacheManager.walletCache.saveAll(it)
        }
        super.saveCallResult(item)
    }

}
