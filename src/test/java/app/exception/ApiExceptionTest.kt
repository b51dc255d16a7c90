package app.exception

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiExceptionTest {

    private val body = """{"http_code": 403, "code": "BANNED_USER", "title": "Locked",
        "description": "Try again later", "message": "User is banned", "countdown_in_second": 90}"""

    @Test
    fun eachHttpStatusGivesItsKindOfError() {
        assertTrue(ApiException.create(400, body) is CodeLengthException)
        assertTrue(ApiException.create(401, body) is ErrorEvent)
        assertTrue(ApiException.create(403, body) is ServerErrorWithCode)
        // Only a 404 that does not know the signed-in user ends the session; a wrong order id does not.
        val notFound = ApiException.create(404, """{"code": "USER_NOT_FOUND"}""")
        assertTrue(notFound is NotFoundException && notFound.needsRelogin())
        assertFalse((ApiException.create(404, """{"code": "ORDER_NOT_FOUND"}""") as NotFoundException).needsRelogin())
        assertTrue(ApiException.create(409, body) is ConflictException)
        assertTrue(ApiException.create(500, body) is ServerException)
        assertTrue(ApiException.create(503, body) is ServiceUnavailableError)
        assertTrue(ApiException.create(406, body) is NotAcceptableException)
        assertTrue(ApiException.create(422, body) is ServerException)
        assertEquals(ApiException::class.java, ApiException.create(418, body).javaClass)
        assertEquals(403, ApiException.create(403, body).getCode())
        // An AuthException of the app's own checks is no lost session.
        val local = AuthException("Remark is not found")
        assertFalse(local.shouldRelogin())
        assertTrue(local.isRetryable)
    }

    @Test
    fun theErrorBodyIsRead() {
        val e = ApiException.create(403, body)
        assertEquals("BANNED_USER", e.code)
        assertEquals("BANNED_USER", e.getErrorCode())
        assertEquals("Locked", e.title)
        assertEquals("Try again later", e.description)
        assertEquals("Try again later", e.messageText)
        assertEquals("User is banned", e.errorMessage)
        assertEquals("User is banned", e.message)
        assertEquals(90, e.getExtra("countdown_in_second") as Int?)
        assertNull(e.getExtra("user_id"))
        // A translation replaces the message.
        e.errorMessage = "Tài khoản bị khoá"
        assertEquals("Tài khoản bị khoá", e.message)
        // Single-quoted JSON, as the app writes it itself.
        assertEquals("Not found IMEI", ApiException.create(404, "{'title':'Not found IMEI'}").title)
        // A body that is not JSON is the message.
        val plain = ApiException("Upload failed")
        assertEquals("Upload failed", plain.errorMessage)
        assertNull(plain.code)
        assertNull(ApiException.create(500, null).message)
    }

    @Test
    fun anHttpErrorOfRetrofitBecomesTheApiError() {
        val response = Response.error<Any>(409, """{"code":"Email existed"}""".toResponseBody("application/json".toMediaType()))
        val e = ApiException.newInstance(HttpException(response))
        assertTrue(e is ConflictException)
        assertEquals("Email existed", (e as ApiException).errorCode)
        val other = IllegalStateException("x")
        assertSame(other, ApiException.newInstance(other))
    }
}
