package com.garrefen.user.order.history

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.home.OrderSearchViewModel
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.App
import com.garrefen.user.ClientMainActivity
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userpostbooking.Booking
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The main screen's orders tab lists the user's orders from the backend; its search finds them by a word. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class OrdersTabTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOutAfterLoads()

    /** Signs [phone] in with two orders booked and opens the main screen's orders tab, as the user does. */
    private fun ordersTab(phone: String): Pair<App, Activity> {
        val app = Session.signIn(phone)
        repeat(2) { Booking.book(app) }
        val main = Screen.start(Intent(app, ClientMainActivity::class.java)).get()
        // the tab loads for the user the main screen keeps once it has loaded it
        DataLayerTest.idleWhile { app.user == null }
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_orders
        return app to main
    }

    @Test
    fun theOrdersTabListsTheUsersOrders() {
        val (app, main) = ordersTab("0903100024")
        DataLayerTest.idleWhile { Screen.frame(main); Screen.texts(main).count { it == "20 Pasteur" } < 2 }
        val texts = Screen.texts(main)
        assertEquals(texts.toString(), 2, texts.count { it == "20 Pasteur" })
        assertTrue(texts.toString(), app.getString(R.string.empty_records_logged_in) !in texts)
        // each row's texts are laid out beside its icons, none pushed off at no width
        fun widths(v: View): List<Int> = when {
            v is TextView && v.text.toString() == "20 Pasteur" -> listOf(v.width)
            v is ViewGroup -> (0 until v.childCount).flatMap { widths(v.getChildAt(it)) }
            else -> emptyList()
        }
        assertTrue(widths(main.window.decorView).toString(), widths(main.window.decorView).all { it > 0 })
    }

    @Test
    fun theTabsSearchListsTheOrdersMatchingTheTypedWord() {
        val (app, main) = ordersTab("0903200024")
        Screen.idle()
        fun tab(fm: FragmentManager): OrderHistoryFragment? =
            fm.fragments.firstNotNullOfOrNull { it as? OrderHistoryFragment ?: tab(it.childFragmentManager) }
        // the tab's header shows its title and its search icon (its binding's ivBack is the view btnSearch); its pages their tabs
        val header = tab((main as FragmentActivity).supportFragmentManager)!!.requireView()
        Screen.frame(main)
        assertEquals(app.getString(R.string.tab_orders), header.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(2, header.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        val icon = header.findViewById<ImageView>(R.id.btnSearch)
        val seen = Rect()
        assertTrue(icon.isShown && icon.drawable != null && icon.getGlobalVisibleRect(seen) && seen.height() == icon.height && icon.height > 0)
        icon.performClick()
        val search = Screen.start(shadowOf(main).nextStartedActivity).get() as SearchOrderHistoryActivity
        fun type(word: String, shown: (List<String>) -> Boolean): List<String> {
            search.findViewById<EditText>(R.id.edtSearchOrder).setText(word)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // the screen waits for typing to stop
            DataLayerTest.idleWhile { Screen.frame(search); !shown(Screen.texts(search)) }
            return Screen.texts(search)
        }
        val noResult = app.getString(R.string.search_no_result)
        var texts = type("pasteur") { t -> t.count { it == "20 Pasteur" } == 2 }
        assertEquals(texts.toString(), 2, texts.count { it == "20 Pasteur" })
        assertTrue(texts.toString(), app.getString(R.string.search_results_count, "2") in texts && noResult !in texts)
        texts = type("nowhere") { noResult in it }
        assertTrue(texts.toString(), noResult in texts && "20 Pasteur" !in texts)
    }

    @Test
    fun theSearchListsEachOrderOnceAfterAnOrdersDetailHandsItBack() {
        val (app, _) = ordersTab("0903300024")
        val search = Screen.start(Intent(app, SearchOrderHistoryActivity::class.java)).get() as SearchOrderHistoryActivity
        search.findViewById<EditText>(R.id.edtSearchOrder).setText("pasteur")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        DataLayerTest.idleWhile { Screen.frame(search); Screen.texts(search).count { it == "20 Pasteur" } < 2 }
        // the last row asks for the next page (there is none): its answer comes before the detail opens
        val results = ViewModelProvider(search)[OrderSearchViewModel::class.java]
        Screen.idle()
        DataLayerTest.idleWhile { results.loading.value == true }
        // an order's detail opens on a tap and, closing, hands the order back
        assertTrue(Screen.click(search, "20 Pasteur"))
        val detail = shadowOf(search).nextStartedActivityForResult
        shadowOf(search).receiveResult(detail.intent, Activity.RESULT_OK, Intent().putExtras(detail.intent))
        DataLayerTest.idleWhile { results.loading.value == true }
        Screen.frame(search)
        val texts = Screen.texts(search)
        assertEquals(texts.toString(), 2, texts.count { it == "20 Pasteur" })
    }
}
