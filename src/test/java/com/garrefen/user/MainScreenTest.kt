package com.garrefen.user

import android.app.NotificationManager
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.home.DynamicHomeFragment
import com.garrefen.user.notification.AllowNotificationActivity
import com.garrefen.user.order.history.OrderHistoryFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 2 and 5: the main screen of a signed-in user, its tabs, and the home tab's notification prompt. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() {
        // the home tab's requests still in flight land here, not in the next test's application
        val end = System.currentTimeMillis() + 1_500
        DataLayerTest.idleWhile { System.currentTimeMillis() < end }
        Session.signOut()
    }

    private fun tab(main: FragmentActivity): Any? =
        main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single { it.isVisible }
            .childFragmentManager.fragments.firstOrNull()

    @Test
    fun theMainScreenShowsItsTabsAndSwitchesBetweenThem() {
        val app = Session.signIn("0902000201")
        val main = Screen.start(Intent(app, ClientMainActivity::class.java)).get() as FragmentActivity
        assertTrue(tab(main) is DynamicHomeFragment)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNav)
        assertEquals(listOf("Home", "Orders", "News", "Account"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        nav.selectedItemId = R.id.nav_orders
        Screen.idle()
        assertTrue(tab(main).toString(), tab(main) is OrderHistoryFragment)
    }

    @Test
    fun withNotificationsOffTheHomeAsksToAllowThem() {
        val app = Session.signIn("0902000203")
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = Screen.start(Intent(app, ClientMainActivity::class.java)).get()
        assertEquals(AllowNotificationActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
