package app.repository

import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.api.LocationRepository
import app.api.MapApi
import app.config2.ServerConfig
import app.config3.AppConfig
import app.exception.ApiException
import app.gateway.PartnerChildApi
import app.gateway.UserApi
import app.injection.NetworkModule
import app.injection.SavedPlacesAdapter
import app.task.AppExecutors
import app.task.RequestCallback
import app.userdata.FavoriteDriverCache
import backend.StandInServer
import com.garrefen.library.BaseApplication
import com.garrefen.library.api.response.RefreshTokenResponse
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.Employee
import com.garrefen.library.model.ListOfGeoAddress
import com.garrefen.library.model.RefreshTokenRequest
import com.garrefen.library.model.user.UserActivateRequest
import com.garrefen.user.Screen
import com.garrefen.usercore.api.request.UserRegisterRequest
import com.google.gson.Gson
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Retrofit

/**
 * The data layer against the backend stand-in: Retrofit as the network module builds it (headers,
 * call adapters, token authenticator), a repository call through NetworkBoundResource parsing the
 * app's models, and the error and session paths it rests on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataLayerTest.TestApp::class)
class DataLayerTest {

    /** The session the network layer reads: token, refresh token, what happens when it ends. */
    open class TestApp : BaseApplication() {
        var token: String? = null
        var refresh: String? = null
        var phone: String? = null
        var loginScreenOpened = false
        private val executors = AppExecutors()

        override fun onCreate() {
            super.onCreate()
            // As App.onCreate does: the backend address comes from the settings.
            ServerConfig.init("GarreFen_User").setApiUrl(AppConfig.getInstance().apiUrl())
                .setDomainUrl(AppConfig.getInstance().domainUrl())
        }

        override fun getSessionToken(): String? = token
        override fun getAppId(): String = AppConfig.getInstance().appKey
        override fun saveToken(token: String?, exp: Long) { this.token = token }
        override fun getRefreshTokenCall(): Call<RefreshTokenResponse>? =
            refresh?.let { userApi().refreshToken(RefreshTokenRequest(phone!!, it, "android")) }
        override fun clearSession() { token = null }
        override fun openLoginScreen(context: Context?, openRegister: Boolean, refreshTokenFailed: Boolean, flag: Int) {
            loginScreenOpened = refreshTokenFailed
        }
        override fun onLaunch(context: Context?, extraFlags: Int) {}
        override fun getCacheManager(): CacheManager? = null
        override fun getExecutors(): AppExecutors = executors
        override fun getAppName(): String = "GarreFen_User"
        override fun getPackageId(): String = "garrefen"
        override fun getVersionCode(): Int = 1
        override fun getVersionName(): String = "1"
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }

        private var retrofit: Retrofit? = null

        fun retrofit(): Retrofit = retrofit ?: NetworkModule().let { module ->
            module.provideRetrofit(SavedPlacesAdapter(app()), module.provideGson(), "GarreFen_User", "1")
        }.also { retrofit = it }

        fun userApi(): UserApi = retrofit().create(UserApi::class.java)

        fun app() = BaseApplication.getInstance() as TestApp

        /**
         * How long [idleWhile] waits at most: the system property `test.wait.seconds` (`mvn test -Dtest.wait.seconds=..`),
         * 60 s by default. A wait takes a second or two; a machine busy with other builds can take ten times that.
         */
        val waitMillis = (System.getProperty("test.wait.seconds")?.toLongOrNull() ?: 60) * 1000

        /**
         * Runs the main looper's tasks (Retrofit's and LiveData's answers) while [pending] holds, for [waitMillis] at most;
         * then the caller's check fails on what is still missing.
         */
        fun idleWhile(pending: () -> Boolean) {
            Screen.wakeCompose()
            val end = System.currentTimeMillis() + waitMillis
            while (pending() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        /**
         * A new Retrofit of the app's network module (so it points at the stand-in's current address), with an
         * account for [phone] registered and activated by the code the stand-in "sent by SMS"; its session
         * token is the app's.
         */
        fun signedIn(phone: String): Retrofit {
            val retrofit = NetworkModule().let { it.provideRetrofit(SavedPlacesAdapter(app()), it.provideGson(), "GarreFen_User", "1") }
            val api = retrofit.create(UserApi::class.java)
            api.registerUser(UserRegisterRequest(email = "", name = "Sender", mobile = phone, country_code = "VN", facebook_id = null,
                google_id = null, source = null, campaign = null, click_id = null, referral_code = null)).execute()
            val session = api.activateUser("vi", UserActivateRequest(StandInServer.sentCode(phone)!!, true, "imei", phone, "push")).execute().body()!!
            app().token = session.token
            return retrofit
        }
    }

    /** Registers and activates an account with the code the stand-in "sent by SMS". */
    private fun signUp(phone: String, name: String) {
        val api = userApi()
        assertTrue(api.registerUser(UserRegisterRequest(email = "", name = name, mobile = phone, country_code = "VN", facebook_id = null, google_id = null, source = null, campaign = null, click_id = null, referral_code = null)).execute().isSuccessful)
        val code = StandInServer.sentCode(phone)!!
        val session = api.activateUser("vi", UserActivateRequest(code, true, "imei", phone, "push")).execute().body()!!
        app().apply { token = session.token; refresh = session.refreshToken; this.phone = phone }
    }

    private class Result<T> : RequestCallback<T>() {
        var value: T? = null
        var error: Throwable? = null
        var done = false
        override fun onSuccess(result: T) { value = result }
        override fun onError(error: Throwable): Boolean { this.error = error; return true }
        override fun onRequest() { done = true }
    }

    private fun <T> await(result: Result<T>): Result<T> {
        idleWhile { !result.done }
        assertTrue("no answer from the repository", result.done)
        return result
    }

    @Test
    fun repositoryCallsGoThroughRetrofitAndParseTheModels() {
        signUp("0901000002", "Rider")
        signUp("0901000001", "Owner")
        val repository = EmployeeRepository(retrofit().create(PartnerChildApi::class.java), AppExecutors())

        // A wrong code is refused, and the error reaches the callback with the backend's code.
        await(Result<Unit>().also { repository.removeChild("0901000002", it) })
        val refused = await(Result<Employee>().also { repository.fetchChildEmployee("0901000002", "000000", it) })
        assertEquals("INVALID_ACTIVATION_CODE", (refused.error as ApiException).errorCode)
        assertEquals(400, (refused.error as ApiException).getCode())

        val code = StandInServer.sentCode("0901000002")!!
        val employee = await(Result<Employee>().also { repository.fetchChildEmployee("0901000002", code, it) })
        assertEquals("Rider", employee.value!!.name)
        val list = await(Result<List<Employee>>().also { repository.fetchEmployees(it) })
        assertEquals(listOf("Rider"), list.value!!.map { it.name })
    }

    @Test
    fun expiredTokenIsRefreshedOnce401AndTheCallRetried() {
        signUp("0901000003", "Ann")
        val good = app().token
        // The Authorization header carries the session's token: the private profile answers.
        assertEquals("Ann", userApi().getCurrentUserCall().execute().body()!!.name)

        app().token = "stale"
        val retried = userApi().getCurrentUserCall().execute()
        assertEquals(200, retried.code())
        assertNotEquals(good, app().token)
        assertNotEquals("stale", app().token)
        // The app keeps the refresh token it signed in with: a second refresh in the session goes through too.
        app().token = "stale"
        assertEquals(200, userApi().getCurrentUserCall().execute().code())
        assertFalse(app().loginScreenOpened)

        // A refresh the backend refuses ends the session and opens the sign-in screen.
        app().token = "stale"
        app().refresh = "unknown"
        assertEquals(401, userApi().getCurrentUserCall().execute().code())
        assertTrue(app().loginScreenOpened)
    }

    @Test
    fun theEkycServiceCheckSendsTheDevicesToken() {
        signUp("0901000004", "Ida")
        // The eKYC service's check names the device by the token its caller gives, as the uploads before it do.
        val sent = ArrayList<HttpUrl>()
        val client = (retrofit().callFactory() as OkHttpClient).newBuilder()
            .addInterceptor { chain -> sent += chain.request().url; chain.proceed(chain.request()) }.build()
        val cache = Room.inMemoryDatabaseBuilder(app(), CacheManager::class.java).allowMainThreadQueries().build()
        val users = UserRepository(retrofit().newBuilder().client(client).build().create(UserApi::class.java),
            FavoriteDriverCache(cache), cache, AppExecutors())
        users.verifyEkycDocuments("device-token", useFptAiEkyc = false).observeForever {}
        idleWhile { sent.isEmpty() }
        assertEquals("device-token", sent.single().queryParameter("user_id"))
    }

    @Test
    fun anAutocompleteAnswerWithoutFeaturesReachesTheCaller() {
        // A search server that finds nothing may leave out the features list: the caller still gets an (empty) answer.
        val client = (retrofit().callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{\"source_list\":[\"garrefen\"]}".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val cache = Room.inMemoryDatabaseBuilder(app(), CacheManager::class.java).allowMainThreadQueries().build()
        val places = LocationRepository(retrofit().newBuilder().client(client).build().create(MapApi::class.java),
            AppExecutors(), cache, Gson())
        for (search in listOf(places::autocompleteAddressWithFallback, places::autocompleteAddress)) {
            val found = await(Result<ListOfGeoAddress>().also { search(null, "Nowhere", "", null, it) })
            assertEquals("Nowhere", found.value!!.keyword)
            assertTrue(found.value!!.addresses!!.isEmpty())
        }
    }
}
