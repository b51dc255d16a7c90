package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.library.BaseApplication
import com.garrefen.library.model.bank.Bank
import com.garrefen.library.model.bank.BankCache
import com.google.gson.Gson
import retrofit2.Call

/** Reads the bank list bundled as a raw resource ({"banks": [...], "metadata": [...]}); never fetches. */
class BankListLoader(callback: RequestCallback<List<Bank>>?, private val rawResId: Int, appExecutors: AppExecutors) :
    NetworkBoundResource<List<Bank>, List<Bank>>(appExecutors, callback) {

    override fun loadFromDb(): List<Bank>? {
        val text = BaseApplication.instance.baseContext.resources.openRawResource(rawResId)
            .bufferedReader(Charsets.UTF_8).use { it.readText() }
        return Gson().fromJson(text, BankCache::class.java)?.banks
    }

    override fun convert(response: List<Bank>): List<Bank>? = response

    override fun shouldFetch(data: List<Bank>?): Boolean = false

    override fun createCall(): Call<out List<Bank>>? = null
}
