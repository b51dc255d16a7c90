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
@Config(application = AuthTestApp::class)
class UploadAndroidIdWorkerTest {

    companion object {
        // Left running for the test classes after this one (a daemon; the JVM's end stops it).
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private val app get() = AuthTestApp.app
    private val userApi get() = app.userApi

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
        app.signUp("0907000010", "Lan")
        val session = app.token
        val workManager = workManager()

        assertEquals(WorkInfo.State.SUCCEEDED, upload(workManager))
        val profile = java.net.URL("${StandInServer.url}api/v3/private/user/self?token=$session").readText()
        assertTrue(profile, profile.contains("\"old_device_id\":\"android-id-42\""))

        // Without a valid session the backend refuses the upload and the work is tried again later.
        app.token = "expired"
        assertEquals(WorkInfo.State.ENQUEUED, upload(workManager))
    }
}
