package app.exception

import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import retrofit2.HttpException

/**
 * An error answered by the API. [responseString] is the error body: a JSON object whose "title",
 * "description", "message", "code" and "detail" are read, every other key being kept as an extra
 * (e.g. "countdown_in_second", "user_id"); a body that is not JSON is taken as the message itself.
 * [create] picks the subclass from the HTTP status.
 */
open class ApiException(responseString: String?) : Exception(responseString) {
    private var httpCode = 0

    /** The raw error body, as received. */
    val errorDetail: String? = responseString

    private val body: JSONObject? = parse(responseString)

    @get:JvmName("title")
    val title: String? = text("title")

    @get:JvmName("description")
    val description: String? = text("description")

    /** The server's error code, e.g. "WRONG_OTP" or "BANNED_USER". */
    @get:JvmName("code")
    val code: String? = text("code")

    @get:JvmName("errorCode")
    val errorCode: String? get() = code

    /** The server's message; replaced by its translation when one is cached (see TaskResult). */
    var errorMessage: String? = text("message") ?: responseString?.takeIf { body == null }

    val messageKey: String? get() = text("message")

    val detail: String? get() = text("detail") ?: text("message")

    /** The text to show: the description, else the title. */
    val messageText: String? get() = description ?: title

    override val message: String?
        get() = errorMessage ?: description ?: title ?: errorDetail

    /** The HTTP status of the answer, 0 when the exception was not made from one. */
    fun getCode(): Int = httpCode

    fun getTitle(): String? = title

    fun getDescription(): String? = description

    fun getErrorCode(): String? = code

    fun getExtra(key: String): Any? = body?.opt(key)?.takeIf { it != JSONObject.NULL }

    /** The account must be verified before cash-on-delivery use (code "INVALID_COD_CUSTOMER"). */
    fun needsVerification(): Boolean = code == "INVALID_COD_CUSTOMER"

    private fun text(key: String): String? = body?.optString(key)?.takeIf { body.has(key) && !body.isNull(key) }

    companion object {
        private fun parse(responseString: String?): JSONObject? {
            if (responseString.isNullOrBlank()) return null
            return try {
                JSONTokener(responseString).nextValue() as? JSONObject
            } catch (e: JSONException) {
                null
            }
        }

        /** The exception for an answer with the HTTP status [code] and the error body [body]. */
        @JvmStatic
        fun create(code: Int, body: String?): ApiException {
            val exception = when (code) {
                400 -> CodeLengthException(body)
                401 -> ErrorEvent(body)
                403 -> ServerErrorWithCode(body)
                404 -> NotFoundException(body)
                405 -> OrderNotAllowedException(body)
                406 -> NotAcceptableException(body)
                409 -> ConflictException(body)
                422 -> ServerException(body)
                500 -> ServerException(body)
                503 -> ServiceUnavailableError(body)
                else -> ApiException(body)
            }
            exception.httpCode = code
            return exception
        }

        @JvmStatic
        fun fromResponse(code: Int, body: String?): ApiException = create(code, body)

        @JvmStatic
        fun newInstance(code: Int, body: String?): ApiException = create(code, body)

        /** An HTTP error thrown by a Retrofit call becomes the matching exception; others pass as they are. */
        @JvmStatic
        fun newInstance(e: Throwable): Throwable = when (e) {
            is HttpException -> create(e.code(), e.response()?.errorBody()?.string())
            else -> e
        }
    }
}
