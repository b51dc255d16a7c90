package com.garrefen.user.announcement

import android.content.Intent
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.model.Announcement
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.user.balance.AnnouncementDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The news inbox (AnnouncementActivity, as garrefen://news opens it) lists the user's news from the backend and opens one. */
@RunWith(RobolectricTestRunner::class)
class NewsScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun theInboxListsTheNewsAndOpensOne() {
        val app = Session.signIn("0903100058")
        // The main screen keeps the signed-in user in the app before it opens the inbox.
        app.updateUser(app.userApiService.getCurrentUserCall().execute().body())
        val screen = Screen.start(Intent(app, AnnouncementActivity::class.java)).get()
        DataLayerTest.idleWhile { Screen.frame(screen); Screen.texts(screen).none { it == "Giảm 15.000đ phí giao hàng" } }
        assertTrue(Screen.texts(screen).toString(),
            Screen.texts(screen).containsAll(listOf("Chào mừng bạn đến với ứng dụng", "Giảm 15.000đ phí giao hàng")))

        assertTrue(Screen.click(screen, "Giảm 15.000đ phí giao hàng"))
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(AnnouncementDetailActivity::class.java.name, open.component?.className)
        assertEquals("N2", open.getParcelableExtra("announcement", Announcement::class.java)?.id)
        val detail = Screen.start(open).get()
        assertTrue(Screen.texts(detail).toString(), Screen.texts(detail).any { it.contains("FREESHIP15K") })
    }
}
