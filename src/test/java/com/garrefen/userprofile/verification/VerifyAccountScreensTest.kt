package com.garrefen.userprofile.verification

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.client.util.RemoteConfigHelper
import app.repository.DataLayerTest
import com.garrefen.user.App
import gallery.SelectedImage
import java.io.File
import java.net.URL
import org.robolectric.RuntimeEnvironment
import app.util2.startActivity
import com.garrefen.user.ClientMainActivity
import backend.StandInServer
import com.garrefen.user.Screen
import com.garrefen.userauth.verification.ActivatePhoneScreenTest
import com.garrefen.usercore.model.Destination
import com.garrefen.userprofile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * After sign-in an unverified user is asked to verify for cash on delivery (the
 * prompt lists what verifying unlocks); Verify opens the account verification at its eKYC step,
 * declining goes on to the main screen in a new task; an ID picture chosen there is uploaded to the
 * user's documents.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyAccountScreensTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @Test
    fun theCodPromptOpensTheVerificationAtItsEkycStep() {
        val signIn = ActivatePhoneScreenTest.signIn("0907000111")

        // As the sign-in page opens it for an account that is not verified.
        signIn.startActivity(Destination.AskingVerifyCOD, "need_open_home_page" to true)
        val prompt = Screen.start(shadowOf(signIn).nextStartedActivity).get()
        val benefits = Screen.texts(prompt)
        assertTrue(benefits.toString(), benefits.contains(prompt.getString(R.string.unlock_cod_limit, "đ100.000.000")))
        assertTrue(benefits.contains(prompt.getString(R.string.parent_account)))

        prompt.findViewById<android.view.View>(R.id.verifyBtn)!!.performClick()
        val next = shadowOf(prompt).nextStartedActivity
        assertEquals(AccountVerificationActivity::class.java.name, next.component?.className)
        assertTrue(prompt.isFinishing)
        val verification = Screen.start(next).get()
        Screen.idle()
        // The signed-in user is not verified: the eKYC step asks for the ID's two sides, the avatar and video.
        val page = Screen.texts(verification)
        for (text in listOf(R.string.title_activity_account_verification, R.string.register_social_id, R.string.register_avatar_and_video, R.string.verify_photos))
            assertTrue(page.toString(), page.contains(verification.getString(text)))
    }

    @Test
    fun declinedAfterSignInThePromptOpensTheMainScreen() {
        val signIn = ActivatePhoneScreenTest.signIn("0907000112")
        signIn.startActivity(Destination.AskingVerifyCOD, "need_open_home_page" to true)
        val prompt = Screen.start(shadowOf(signIn).nextStartedActivity).get()

        prompt.findViewById<android.view.View>(R.id.cancelBtn)!!.performClick()
        val main = shadowOf(prompt).nextStartedActivity
        assertEquals(ClientMainActivity::class.java.name, main.component?.className)
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(prompt.isFinishing)
    }

    @Test
    fun anIdPhotoPickedOnTheEkycStepReachesTheBackend() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        ActivatePhoneScreenTest.signIn("0907000113")
        RemoteConfigHelper.initRemoteDefaults() // as the main screen does at start
        val page = Screen.start(Intent(app, AccountVerificationActivity::class.java)).get()
        Screen.idle()

        // The ID's front picture, then "Upload photo" in the sheet, answered by the gallery with a picture.
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        views(page.window.decorView).first { it is ImageView && it.hasOnClickListeners() && it.parent.parent.parent is RecyclerView }.performClick()
        Screen.idle()
        val upload = Screen.roots(page).flatMap { views(it) }.first { it is TextView && it.text == page.getString(R.string.upload_photo) }
        (upload.parent as View).performClick()
        Screen.idle()
        val gallery = shadowOf(page).nextStartedActivityForResult
        val picture = File(app.cacheDir, "id_front.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("selectedImages", arrayListOf(SelectedImage(1, picture.name, picture.path))))

        val self = { URL("${StandInServer.url}api/v3/private/user/self?token=${app.sessionToken}").readText() }
        DataLayerTest.idleWhile { !self().contains("\"type\":\"id_card_front\"") }
        assertTrue(self(), self().contains("\"type\":\"id_card_front\""))
    }
}
