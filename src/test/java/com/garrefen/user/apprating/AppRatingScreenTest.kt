package com.garrefen.user.apprating

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.client.util.AppPreferences
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.cache.CacheManager
import com.garrefen.library.cache.SecurePreferences
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.user.profile.AccountTabTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The rate-the-app screen (the account tab's rating banner opens it) asks for stars and a comment, sends them to the backend and closes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshot draws the banner
class AppRatingScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOutAfterLoads()

    @Test
    fun theRatingAndCommentReachTheBackend() {
        val phone = "0903100056"
        val app = Session.signIn(phone)
        // A device with no location or pickup kept (the preferences store is one per process): a located home loads its
        // screen config, whose banners (no rating banner) replace the tab's in the pager while it is paged.
        AppPreferences.setLastLocation(null)
        SecurePreferences.getInstance().getEditor().remove(CacheManager.PREF_LOCATION_CHECKED).commit()
        // A rating of an older version: the account tab's banners offer to rate again; a banner tapped opens the screen.
        synchronized(StandInServer.store) { StandInServer.store.ratings[Session.account(phone).id] = mutableMapOf("rating" to 4, "version" to "300000") }
        val main = AccountTabTest.accountTab(app)
        fun pager() = Screen.allViews(main.window.decorView).filterIsInstance<ViewPager2>().firstOrNull { (it.adapter?.itemCount ?: 0) > 2 }
        DataLayerTest.idleWhile { pager() == null }
        val pager = pager()!!
        val opened = (1 until pager.adapter!!.itemCount - 1).firstNotNullOfOrNull { page ->
            pager.setCurrentItem(page, false)
            Screen.frame(main)
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!.itemView.performClick()
            shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == AppRatingActivity::class.java.name }
        }
        Screen.screenshot(main, "AccountTabRatingBanner")
        val screen = Screen.start(opened!!).get()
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
