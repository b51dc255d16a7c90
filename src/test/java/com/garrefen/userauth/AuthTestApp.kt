package com.garrefen.userauth

import app.repository.DataLayerTest
import android.content.Context
import app.config2.ServerConfig
import app.config3.AppConfig
import app.gateway.UserApi
import app.injection.NetworkModule
import app.injection.SavedPlacesAdapter
import app.task.AppExecutors
import backend.StandInServer
import com.garrefen.library.BaseApplication
import com.garrefen.library.api.response.RefreshTokenResponse
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.model.user.UserActivateRequest
import com.garrefen.usercore.api.request.UserRegisterRequest
import org.robolectric.RuntimeEnvironment
import retrofit2.Call

/**
 * The session the sign-in code reads, for tests against the backend stand-in: the session token
 * (sessionToken), the signed-in phone (userPhone) and the device id (getAndroidId).
 */
class AuthTestApp : BaseApplication() {
    var token: String? = null
    var phone: String? = null
    private val executors = AppExecutors()

    override fun onCreate() {
        super.onCreate()
        ServerConfig.init("GarreFen_User").setApiUrl(AppConfig.getInstance().apiUrl())
            .setDomainUrl(AppConfig.getInstance().domainUrl())
    }

    override fun getSessionToken(): String? = token
    override fun getUserPhone(): String? = phone
    override fun getAndroidId(): String = "android-id-42"
    override fun getAppId(): String = AppConfig.getInstance().appKey
    override fun getRefreshTokenCall(): Call<RefreshTokenResponse>? = null
    override fun openLoginScreen(context: Context?, openRegister: Boolean, refreshTokenFailed: Boolean, flag: Int) {}
    override fun onLaunch(context: Context?, extraFlags: Int) {}
    override fun getCacheManager(): CacheManager? = null
    override fun getExecutors(): AppExecutors = executors
    override fun getAppName(): String = "GarreFen_User"
    override fun getPackageId(): String = "garrefen"
    override fun getVersionCode(): Int = 1
    override fun getVersionName(): String = "1"

    /** The app's UserApi as the network module builds it. */
    val userApi: UserApi by lazy {
        NetworkModule().let { it.provideRetrofit(SavedPlacesAdapter(this), it.provideGson(), "GarreFen_User", "1") }
            .create(UserApi::class.java)
    }

    /** Opens an account for [phone] with the code the stand-in "sent by SMS" and keeps its session. */
    fun signUp(phone: String, name: String) {
        userApi.registerUser(UserRegisterRequest(email = "", name = name, mobile = phone, country_code = "VN", facebook_id = null, google_id = null, source = null, campaign = null, click_id = null, referral_code = null)).execute()
        val session = userApi.activateUser("vi", UserActivateRequest(StandInServer.sentCode(phone)!!, true, "imei", phone, "push")).execute().body()!!
        token = session.token
        this.phone = phone
    }

    companion object {
        val app get() = RuntimeEnvironment.getApplication() as AuthTestApp

        /** Runs the main looper until [done] or 10 s. */
        fun idleUntil(done: () -> Boolean) {
            DataLayerTest.idleWhile { !done() }
        }
    }
}
