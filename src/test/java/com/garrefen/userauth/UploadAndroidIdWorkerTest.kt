package com.garrefen.userauth

import android.provider.Settings
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.App
import com.garrefen.userauth.verification.ActivatePhoneScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Signing in on the code screen enqueues UploadAndroidIdWorker as unique work; WorkManager as
 * the app configures it (its Hilt worker factory) runs it and the device id reaches the signed-in
 * profile; with a session the backend no longer accepts, the app renews the session and the upload goes through.
 */
@RunWith(RobolectricTestRunner::class)
class UploadAndroidIdWorkerTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @Test
    fun deviceIdReachesTheSignedInProfile() {
        val app = RuntimeEnvironment.getApplication() as App
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-id-42")
        ActivatePhoneScreenTest.signIn("0907000010")
        val session = app.sessionToken
        val profile = { java.net.URL("${StandInServer.url}api/v3/private/user/self?token=$session").readText() }
        DataLayerTest.idleWhile { !profile().contains("\"old_device_id\":\"android-id-42\"") }
        assertTrue(profile(), profile().contains("\"old_device_id\":\"android-id-42\""))

        // The same upload, enqueued as the sign-in screens do, with a session the backend no longer
        // accepts: the app renews it with its refresh token and the upload goes through.
        app.setToken("expired")
        val work = OneTimeWorkRequest.Builder(UploadAndroidIdWorker::class.java).build()
        WorkManager.getInstance(app).enqueueUniqueWork("UploadAndroidIdWorker", ExistingWorkPolicy.REPLACE, work).result.get()
        val info = { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!! }
        DataLayerTest.idleWhile { !info().state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, info().state)
        assertTrue(app.sessionToken != "expired" && java.net.URL("${StandInServer.url}api/v3/private/user/self?token=${app.sessionToken}").readText().contains("84907000010"))
    }
}
