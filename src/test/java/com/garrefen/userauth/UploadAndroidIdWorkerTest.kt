package com.garrefen.userauth

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import java.util.concurrent.Executors

/**
 * Job 10: after sign-in the app enqueues UploadAndroidIdWorker as unique work; the worker sends the
 * device id to the profile of the signed-in user, and ends as the backend's answer says.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UploadAndroidIdWorkerTest.TestApp::class)
class UploadAndroidIdWorkerTest {

    /** The session the worker reads: the token (deviceName) and the device id (getApiBaseUrl). */
    class TestApp : BaseApplication() {
        var token: String? = null
        private val executors = AppExecutors()

        override fun onCreate() {
            super.onCreate()
            ServerConfig.init("GarreFen_User").setApiUrl(AppConfig.getInstance().apiUrl())
                .setDomainUrl(AppConfig.getInstance().domainUrl())
        }

        override fun getDeviceName(): String? = token
        override fun getApiBaseUrl(): String = "android-id-42"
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
    }

    companion object {
        // Left running for the test classes after this one (a daemon; the JVM's end stops it).
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private val app get() = RuntimeEnvironment.getApplication() as TestApp

    private val userApi: UserApi by lazy {
        NetworkModule().let { it.provideRetrofit(SavedPlacesAdapter(app), it.provideGson(), "GarreFen_User", "1") }
            .create(UserApi::class.java)
    }

    /** WorkManager as the app configures it: its worker factory hands the workers the UserApi. */
    private fun workManager(): WorkManager {
        val background = Executors.newSingleThreadExecutor()
        val factory = object : WorkerFactory() {
            override fun createWorker(context: Context, name: String, params: WorkerParameters): ListenableWorker? =
                if (name == UploadAndroidIdWorker::class.java.name) UploadAndroidIdWorker(context, params, userApi) else null
        }
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(android.app.Application.getProcessName()).setExecutor(background).setTaskExecutor(background).setWorkerFactory(factory).build())
        return WorkManager.getInstance(app)
    }

    /** Enqueues the upload the way the sign-in screens do and returns how the work ended. */
    private fun upload(workManager: WorkManager): WorkInfo.State {
        val work = OneTimeWorkRequest.Builder(UploadAndroidIdWorker::class.java).build()
        workManager.enqueueUniqueWork("UploadAndroidIdWorker", ExistingWorkPolicy.REPLACE, work).result.get()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            val info = workManager.getWorkInfoById(work.id).get()!!
            if (info.state.isFinished || (info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0)) return info.state
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        error("the upload did not run")
    }

    @Test
    fun deviceIdReachesTheSignedInProfile() {
        val phone = "0907000010"
        userApi.registerUser(UserRegisterRequest(email = "", name = "Lan", mobile = phone, country_code = "VN", facebook_id = null, google_id = null, source = null, campaign = null, click_id = null, referral_code = null)).execute()
        val session = userApi.activateUser("vi", UserActivateRequest(StandInServer.sentCode(phone)!!, true, "imei", phone, "push")).execute().body()!!
        app.token = session.token
        val workManager = workManager()

        assertEquals(WorkInfo.State.SUCCEEDED, upload(workManager))
        val profile = java.net.URL("${StandInServer.url}api/v3/private/user/self?token=${session.token}").readText()
        assertTrue(profile, profile.contains("\"old_device_id\":\"android-id-42\""))

        // Without a valid session the backend refuses the upload and the work is tried again later.
        app.token = "expired"
        assertEquals(WorkInfo.State.ENQUEUED, upload(workManager))
    }
}
