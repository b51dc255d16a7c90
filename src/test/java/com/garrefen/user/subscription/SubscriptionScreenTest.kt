package com.garrefen.user.subscription

import android.content.Intent
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.Screen
import com.garrefen.user.Session
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The membership screen (as garrefen://subscription opens it) lists the plans from the backend and opens one. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun thePlansAreListedAndOneOpens() {
        val app = Session.signIn("0903100043")
        val screen = Screen.start(Intent(app, SubscriptionActivity::class.java)).get()
        DataLayerTest.idleWhile { Screen.frame(screen); "Gói chuyên nghiệp" !in Screen.texts(screen) }
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(listOf("Gói tiết kiệm", "99.000đ", "Gói chuyên nghiệp", "199.000đ")))

        assertTrue(Screen.click(screen, "Gói chuyên nghiệp"))
        DataLayerTest.idleWhile { Screen.frame(screen); "Gói tiết kiệm" in Screen.texts(screen) }
        assertTrue(Screen.texts(screen).toString(), "Gói tiết kiệm" !in Screen.texts(screen) && Screen.texts(screen).contains("199.000đ"))
    }
}
