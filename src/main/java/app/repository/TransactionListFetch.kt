/*
 * Fetches one page of the user's transactions and gives each one a display title from the
 * repository's table of transaction types. Before the page request, fetchFromNetwork fills that
 * table through a blocking call; the table is kept on the repository and shared by later fetches.
 * convert then looks up each transaction's type and picks the Vietnamese or English title by the
 * default locale, or falls back to the raw type string.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import app.task.TaskResult
import app.util.Logger
import com.garrefen.library.api.response.DataResponse
import com.garrefen.library.model.Transaction
import com.garrefen.library.model.TransactionType
import retrofit2.Call
import java.util.Locale

internal class TransactionListFetch(
    callback: RequestCallback<List<Transaction>?>?,
    private val page: Int,
    private val repository: UserRepository,
    private val limit: Int,
    appExecutors: AppExecutors
) :
    NetworkBoundResource<List<Transaction>?, DataResponse<List<Transaction>>>(
        appExecutors,
        callback
    ) {

    override fun showsLoading(): Boolean {
        // Only the first page shows loading; later pages, such as when more are loaded, load
        // quietly.
        return page == 1
    }

    override fun convert(response: DataResponse<List<Transaction>>): List<Transaction>? {
        val data = response.data
        var newData: MutableList<Transaction>? = null
        // A null data list yields a null result, while an empty list yields an empty one.
        if (data != null) {
            newData = ArrayList(data.size)
            for (transaction in data) {
                val type: TransactionType? =
                    repository.transactionTypes?.get(transaction.type)
                if (type != null) {
                    val locale: Locale = Locale.getDefault()
                    transaction.title = if (locale.language == "vi") type.titleVi else type.titleEn
                } else {
                    transaction.title = transaction.type
                }
                newData.add(transaction)
            }
        }
        return newData
    }

    override fun createCall(): Call<out DataResponse<List<Transaction>>>? {
        return repository.userApi.getTransactions(page, limit)
    }

    override fun fetchFromNetwork(dbSource: List<Transaction>?) {
        // Transaction types are loaded once, before the first transaction fetch
        if (repository.transactionTypes == null) {
            // The map is set before the request. A failed or unsuccessful fetch therefore leaves
            // it empty, and it is not tried again, so titles fall back to the type string.
            repository.transactionTypes = HashMap<String?, TransactionType>()
            try {
                val call: Call<List<TransactionType>> =
                    repository.userApi.transactionType()
                val response: TaskResult<List<TransactionType>> =
                    TaskResult(call.execute()!!)
                if (response.isSuccess) {
                    val types: List<TransactionType>? = response.data
                    if (types != null) {
                        for (type in types) {
                            repository.transactionTypes?.put(type.type, type)
                        }
                    }
                }

            } catch (e: Exception) {
                Logger.error("SupplierRepository", e.message)
            }
        }
        super.fetchFromNetwork(dbSource)
    }
}
