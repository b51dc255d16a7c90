package com.garrefen.user.apprating

import android.content.Intent
import android.widget.EditText
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 56: the rate-the-app screen (as the account tab opens it) sends the stars and comment to the backend and closes. */
@RunWith(RobolectricTestRunner::class)
class AppRatingScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun theRatingAndCommentReachTheBackend() {
        val phone = "0903100056"
        val app = Session.signIn(phone)
        val screen = Screen.start(Intent(app, AppRatingActivity::class.java)).get()
        // Five stars (the last label), then two: a low rating needs a comment or a label.
        screen.findViewById<android.view.View>(R.id.imvStar5).performClick()
        screen.findViewById<android.view.View>(R.id.imvStar2).performClick()
        screen.findViewById<EditText>(R.id.commentEdit).setText("The driver came late")
        screen.findViewById<android.view.View>(R.id.submitBtn).performClick()
        DataLayerTest.idleWhile { !screen.isFinishing }
        assertTrue(screen.isFinishing)
        val sent = synchronized(StandInServer.store) { StandInServer.store.ratings[Session.account(phone).id] }!!
        assertEquals(2 to "The driver came late", sent["rating"] to sent["comment"])
    }
}
