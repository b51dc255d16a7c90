/*
 * Sends the chosen language to the user API. Because the response body is Unit, convert reports
 * that same language string back through the callback. showsLoading returns true, so a loading
 * state is signalled for the request.
 */
package app.repository

import app.api.NetworkBoundResource
import app.task.AppExecutors
import app.task.RequestCallback
import com.garrefen.usercore.api.request.LanguageBody
import retrofit2.Call

internal class LanguageUpdateFetch(
    callback: RequestCallback<String?>,
    private val language: String,
    private val repository: UserRepository,
    appExecutors: AppExecutors
) :
    NetworkBoundResource<String?, Unit?>(appExecutors, callback) {

    override fun showsLoading(): Boolean {
        return true
    }

    override fun convert(response: Unit?): String? {
        return language
    }

    override fun createCall(): Call<out Unit?>? {
        return repository.userApi.updateLanguage(LanguageBody(language))
    }
}
