package com.garrefen.user.apprating

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 56: the rate-the-app screen (as the account tab opens it) asks for stars and a comment, sends them to the backend and closes. */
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
        // It asks: its logo, title and description show, and its button reads as a word.
        assertNotNull(screen.findViewById<ImageView>(R.id.imvLogo).drawable)
        assertTrue(Screen.texts(screen).toString(), listOf(R.id.tvTitle, R.id.tvDescription).all { screen.findViewById<TextView>(it).text.isNotEmpty() })
        assertEquals("Submit", screen.findViewById<TextView>(R.id.submitBtn).text.toString())
        // Five stars (the last label), then two: a low rating needs a comment or a label.
        screen.findViewById<android.view.View>(R.id.imvStar5).performClick()
        screen.findViewById<android.view.View>(R.id.imvStar2).performClick()
        // The comment box, scrolled to, lies above the submit button, not under it.
        val comment = screen.findViewById<EditText>(R.id.commentEdit).apply { requestFocus() }
        Screen.frame(screen)
        assertTrue(comment.height > 0 && IntArray(2).also(comment::getLocationInWindow)[1] + comment.height <= IntArray(2).also(screen.findViewById<android.view.View>(R.id.submitBtn)::getLocationInWindow)[1])
        comment.setText("The driver came late")
        screen.findViewById<android.view.View>(R.id.submitBtn).performClick()
        DataLayerTest.idleWhile { !screen.isFinishing }
        assertTrue(screen.isFinishing)
        val sent = synchronized(StandInServer.store) { StandInServer.store.ratings[Session.account(phone).id] }!!
        assertEquals(2 to "The driver came late", sent["rating"] to sent["comment"])
    }
}
