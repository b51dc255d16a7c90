/*
 * Wraps the outcome of a network call as data, error, HTTP code and URL, and isSuccess just means
 * there is no error. A result is built from a Retrofit response, from a ready value, or from a
 * thrown error with its URL. Every ApiException passes through localizeException, which looks up a
 * translated message in the application's cache manager using a key made from the last URL path
 * segment, the error code and the message.
 */
package app.task

import app.exception.ApiException
import app.util.Logger
import com.garrefen.library.BaseApplication
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import okhttp3.HttpUrl
import retrofit2.Response

class TaskResult<T> {
    var error: Throwable? = null
        @JvmName("error") get
        private set
    var url: String? = null
        @JvmName("url") get
        private set
    var data: T? = null
        @JvmName("data") get
        private set
    var code: Int = 0
        @JvmName("code") get
        private set

    constructor()

    @Inject
    constructor(response: Response<T>) {
        code = response.code()

        if (response.isSuccessful) {
            data = response.body()
            error = null
        } else {
            data = null
            try {
                // For a failed response, the error body is parsed into an ApiException. If reading
                // it throws IOException, the failure is logged and error stays null until the
                // fallback below.
                val bodyString = response.errorBody()!!.string()
                val basicException: ApiException = ApiException.fromResponse(response.code(), bodyString)!!
                error = localizeException(basicException, response.raw().request.url)
            } catch (e: IOException) {
                Logger.error("TaskResult", e.message)
            }

            // Ensures a failed response never counts as success, even when the error body could
            // not be read.
            if (error == null) error = NullPointerException()
        }
    }

    constructor(data: T) {
        this.data = data
    }

    constructor(error: Throwable?, url: HttpUrl?) {
        if (error is ApiException) {
            this.error = localizeException(error, url)
        } else {
            this.error = error
        }
        this.url = url?.toString()
    }

    private fun localizeException(basicException: ApiException, url: HttpUrl?): ApiException {
        val errorMessage = basicException.errorMessage
        val cacheManager = BaseApplication.instance.cacheManager

        if (cacheManager != null && url != null && errorMessage != null) {
            // Key example: path /v1/orders, code 42 and message "Can't pay!" give
            // orders_42_cant_pay. The message is lowercased, spaces become underscores, and
            // apostrophes, pipes and exclamation marks are removed.
            val path = url.pathSegments[url.pathSegments.size - 1]
            val localizeKey =
                "$path" + "_" + basicException.errorCode + "_" + errorMessage.lowercase(Locale.getDefault())
                    .replace(" ", "_").replace("'|[|]|!".toRegex(), "")
            val localizedErrorMessage = cacheManager.localizeError(localizeKey)

            // If no translation is cached, the original message is kept. The same exception object
            // is updated and returned.
            if (localizedErrorMessage != null) {
                basicException.errorMessage = localizedErrorMessage
            }
        }

        return basicException
    }

    fun getError(): Throwable? {
        return error
    }

    fun getUrl(): String? {
        return url
    }

    fun getData(): T? {
        return data
    }

    fun getCode(): Int {
        return code
    }

    fun hasError(): Boolean {
        return error != null
    }

    val isSuccess: Boolean get() = error == null
}
