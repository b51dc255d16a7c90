package app.injection

import app.config3.AppConfig
import app.exception.ApiException
import app.exception.ConflictException
import app.exception.CodeLengthException
import app.exception.ErrorEvent
import app.exception.NotFoundException
import app.exception.ServerErrorWithCode
import app.exception.ServerException
import app.exception.ServiceUnavailableError
import app.gateway.UserApi
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.model.user.UserActivateRequest
import com.garrefen.usercore.api.request.UserRegisterRequest
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules of the app's HTTP client (NetworkModule): the headers every request carries, the
 * address it goes to, and how an error answer of the backend becomes the app's exceptions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class NetworkRulesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private val app get() = DataLayerTest.app()

    /** The network module's client, with a last network interceptor recording what goes out. */
    private fun recordingApi(sent: MutableList<Request>): UserApi {
        val module = NetworkModule()
        val retrofit = module.provideRetrofit(SavedPlacesAdapter(app), module.provideGson(), "GarreFen_User", "1")
        val client = (retrofit.callFactory() as OkHttpClient).newBuilder()
            .addNetworkInterceptor { chain -> sent.add(chain.request()); chain.proceed(chain.request()) }
            .build()
        return retrofit.newBuilder().client(client).build().create(UserApi::class.java)
    }

    @Test
    fun everyRequestCarriesTheSessionAndTheAppToTheConfiguredAddress() {
        app.token = "tok-1"
        val sent = mutableListOf<Request>()
        val api = recordingApi(sent)
        api.getCurrentUserCall().execute()
        // An Accepts-Version the call sets itself wins over the app's.
        assertTrue(api.getUserCategories("list").execute().isSuccessful)

        val (request, versioned) = sent
        assertTrue(request.url.toString().startsWith(System.getProperty("garrefen.api.url")!!))
        assertEquals("Bearer tok-1", request.header("Authorization"))
        assertEquals(AppConfig.getInstance().appKey, request.header("Accepts-Version"))
        assertEquals("2", versioned.header("Accepts-Version"))
        assertTrue(request.header("User-Agent")!!.contains("GarreFen_User"))
        assertEquals("application/json; charset=utf-8", request.header("Content-Type"))
    }

    @Test
    fun errorAnswersBecomeTheirExceptionsWithTheBodysFields() {
        // A signed-in user asks the backend stand-in for news that does not exist.
        val api = recordingApi(mutableListOf())
        val phone = "0901000009"
        api.registerUser(UserRegisterRequest(email = "", name = "Nam", mobile = phone, country_code = "VN", facebook_id = null,
            google_id = null, source = null, campaign = null, click_id = null, referral_code = null)).execute()
        app.token = api.activateUser("vi", UserActivateRequest(StandInServer.sentCode(phone)!!, true, "imei", phone, "push"))
            .execute().body()!!.token
        val answer = api.getAnnouncement("nope").execute()

        val error = ApiException.create(answer.code(), answer.errorBody()!!.string())
        assertTrue(error is NotFoundException)
        assertEquals(404, error.getCode())
        assertEquals("NEWS_NOT_FOUND", error.code)
        assertEquals("News nope does not exist", error.description)
        assertEquals("News nope does not exist", error.message)

        // Each status has its own exception; a body that is not JSON is the message itself.
        val body = """{"http_code": 400, "code": "NOT_ENOUGH_CREDIT", "title": "Credit", "description": "Top up first"}"""
        assertTrue(ApiException.create(400, body) is CodeLengthException)
        assertTrue(ApiException.create(401, body) is ErrorEvent)
        assertTrue(ApiException.create(403, body) is ServerErrorWithCode)
        assertTrue(ApiException.create(409, body) is ConflictException)
        assertTrue(ApiException.create(500, body) is ServerException)
        assertTrue(ApiException.create(503, body) is ServiceUnavailableError)
        assertEquals("Top up first", ApiException.create(418, body).message)
        assertEquals("Bad gateway", ApiException.create(502, "Bad gateway").message)
    }
}
