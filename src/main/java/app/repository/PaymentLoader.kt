/*
 * Submits a payment as LiveData and routes it by type. The top-up type goes to topUp with the
 * payment data alone; any other type goes to payOrderMobile with the type attached. The response
 * data is returned as is, and this class adds no save step.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.task.AppExecutors
import app.task.TaskResult
import com.garrefen.library.api.response.PaymentResponse
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.library.model.payment.PaymentType
import livedata.repository.NetworkBoundResource

class PaymentLoader(
    private val type: String,
    private val repository: UserRepository,
    private val data: PaymentData,
    appExecutors: AppExecutors
) : NetworkBoundResource<PaymentResponse, PaymentResponse>(
    appExecutors = appExecutors
) {

    override fun createCall(): LiveData<TaskResult<PaymentResponse>> {
        return if (type == PaymentType.TYPE_TOP_UP.getType()) {
            repository.userApi.topUp(data)
        } else {
            repository.userApi.payOrderMobile(data, type)
        }
    }

    override fun processResponse(response: TaskResult<PaymentResponse>): PaymentResponse? {
        return response.data
    }

}
