package com.garrefen.user

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.announcement.AnnouncementActivity
import com.garrefen.user.balance.UserBalanceActivity
import com.garrefen.user.favorite.FavoriteDriverActivity
import com.garrefen.user.home.DynamicHomeFragment
import com.garrefen.user.notification.AllowNotificationActivity
import com.garrefen.user.order.history.OrderHistoryFragment
import com.garrefen.user.subscription.SubscriptionActivity
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.library.model.GeoLocation
import com.garrefen.userpostbooking.Booking
import com.garrefen.userpostbooking.v2.OrderDetailActivity
import com.garrefen.userprebooking.create.NewOrderActivity
import com.garrefen.userprofile.profile.UserProfileActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController

/**
 * The main screen of a signed-in user: its tabs, the home tab's services and banners
 * (loaded for the device's location), the notification prompt, and the app links it opens (an order's once).
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }

        /**
         * Starts the main screen (from the launcher or [link]) on a device that learns where it is (a point in Ho Chi Minh City): the
         * screen reads it from its own location manager when it resumes. Returns once the home shows the services (with [home]).
         */
        fun startLocated(app: App, link: String?, home: Boolean = true): ActivityController<out Activity> {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            val controller = Screen.start((link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) } ?: Intent()).setClass(app, ClientMainActivity::class.java))
            val main = controller.get()
            controller.pause()
            val manager = main.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 10.7769; longitude = 106.7009; time = System.currentTimeMillis()
            })
            controller.resume()
            if (!home) return controller
            DataLayerTest.idleWhile { Screen.texts(main).none { it == "Giao hàng xe máy" } }
            assertTrue(Screen.texts(main).toString(), Screen.texts(main).containsAll(listOf("Giao hàng xe máy", "Xe tải van 500kg")))
            return controller
        }
    }

    @After
    fun signOut() = Session.signOutAfterLoads()

    /** [n] and the semantics nodes under it; the nodes of the screen's Compose views. */
    private fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::tree)
    private fun nodes(main: Activity) =
        Screen.roots(main).flatMap(Screen::allViews).filterIsInstance<RootForTest>().flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }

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
    fun theThirdTabOpensTheRewardScreenEachTimeAndTheHomeStaysSelected() {
        val app = Session.signIn("0902000207")
        val main = Screen.start(Intent(app, ClientMainActivity::class.java)).get() as FragmentActivity
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNav)
        val home = nav.selectedItemId
        repeat(2) {
            nav.selectedItemId = R.id.nav_notification
            Screen.idle()
            assertEquals(UserWebViewActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
            assertEquals(home, nav.selectedItemId)
        }
    }

    @Test
    fun theHomeShowsTheServicesOfTheUsersPlaceAndAppLinksOpenTheirScreens() {
        val app = Session.signIn("0902000202")
        val main = startLocated(app, "garrefen://favoritedriver").get()
        // The link waits until the home's config has loaded (handleIntentUri), which the services showing does not ensure.
        DataLayerTest.idleWhile { shadowOf(main).peekNextStartedActivity() == null }
        assertEquals(FavoriteDriverActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        // Swiped down the home, its banner carousel (the backend's banners) shows; the first banner opens its voucher's link.
        nodes(main).first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }.config[SemanticsActions.ScrollBy].action?.invoke(0f, 2000f)
        repeat(5) { Screen.frame(main) }
        val carousel = nodes(main).first { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null && it.config.contains(SemanticsActions.ScrollBy) }
        tree(carousel).first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action?.invoke()
        Screen.idle()
        assertEquals("garrefen://new_order?promo_code=WELCOME20", shadowOf(main).nextStartedActivity?.data?.toString())
        // With the home loaded, each other link opens its screen at once.
        mapOf(
            "garrefen://balance?open_topup=true" to UserBalanceActivity::class.java,
            "garrefen://news" to AnnouncementActivity::class.java,
            "garrefen://profile" to UserProfileActivity::class.java,
            "garrefen://subscription" to SubscriptionActivity::class.java,
            "garrefen://hometruck" to NewOrderActivity::class.java,
            "garrefen://browser?url=https%3A%2F%2Fexample.com" to UserWebViewActivity::class.java,
        ).forEach { (link, screen) ->
            (main as ClientMainActivity).handleIntentUri(Uri.parse(link))
            assertEquals(link, screen.name, shadowOf(main).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun aLaterStartShowsTheSavedPickupsServicesAndOpensTheLinkItWasStartedWith() {
        val app = Session.signIn("0902000204")
        // The first start saves the device's place as the pickup; the main screen is then closed without a tab switched.
        startLocated(app, null).pause().stop().destroy()
        // A later start, in the same city, from a link: the saved pickup's services, then the link's screen.
        val main = startLocated(app, "garrefen://news").get()
        DataLayerTest.idleWhile { shadowOf(main).peekNextStartedActivity() == null }
        assertEquals(AnnouncementActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun anOrderLinkOpensTheOrderOnce() {
        val app = Session.signIn("0902000205")
        val main = startLocated(app, "garrefen://order_detail?order_id=${Booking.book(app)}", home = false).get() as ClientMainActivity
        DataLayerTest.idleWhile { shadowOf(main).peekNextStartedActivity() == null }
        assertEquals(OrderDetailActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        // Nothing opens it again: not the link's wait for the home's config, nor a later load of it (a new pickup's).
        DataLayerTest.idleWhile { main.orderViewModel.homeConfigState.value.loading }
        main.orderViewModel.refreshServiceProviders(GeoLocation(10.78, 106.71))
        val end = System.currentTimeMillis() + 2_000
        DataLayerTest.idleWhile { System.currentTimeMillis() < end && shadowOf(main).peekNextStartedActivity() == null }
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun anOrderLinkOpensTheOrderOnAFirstStartWithNoLocation() {
        val app = Session.signIn("0902000206")
        val main = Screen.start(Intent(Intent.ACTION_VIEW, Uri.parse("garrefen://order_detail?order_id=${Booking.book(app)}")).setClass(app, ClientMainActivity::class.java)).get() as ClientMainActivity
        DataLayerTest.idleWhile { shadowOf(main).peekNextStartedActivity() == null }
        assertEquals(OrderDetailActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        // With no location the home has no config to load (it stays loading), and nothing opens the order again.
        assertTrue(main.orderViewModel.homeConfigState.value.loading)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aChallengesLinkOpensItsOwnPage() {
        val app = Session.signIn("0902000208")
        val main = Screen.start(Intent(app, ClientMainActivity::class.java)).get() as ClientMainActivity
        // The link of a challenge card that is not the user's own challenge, as the card hands it to the home.
        main.orderViewModel.onChallengeClick("https://example.com/challenges/invite-5")
        Screen.idle()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(UserWebViewActivity::class.java.name, page?.component?.className)
        val url = page.getStringExtra("extra_url").orEmpty()
        assertTrue(url, url.startsWith("https://example.com/challenges/invite-5?"))
    }

    // The sheet's screenshot draws Compose vector icons, which only native graphics draws.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp") // the whole sheet on screen
    fun theUserTypeChooserOffersToSkipIt() {
        val app = Session.signIn("0902000209")
        // An account that has not said what it sends for is asked as it picks a service.
        synchronized(StandInServer.store) { Session.account("0902000209").userType = "" }
        val main = startLocated(app, null).get()
        assertTrue(Screen.click(main, "Giao hàng xe máy"))
        DataLayerTest.idleWhile { Screen.frame(main); main.getString(R.string.confirm) !in Screen.texts(main) }
        Screen.frame(main)
        Screen.screenshot(main, "choose-user-type")
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).contains(main.getString(R.string.skip)))
        // Skipping closes the chooser and goes on to the service.
        assertTrue(Screen.click(main, main.getString(R.string.skip)))
        DataLayerTest.idleWhile { shadowOf(main).peekNextStartedActivity() == null }
        assertTrue(main.getString(R.string.confirm) !in Screen.texts(main))
    }

    @Test
    fun withNotificationsOffTheHomeAsksToAllowThem() {
        val app = Session.signIn("0902000203")
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = Screen.start(Intent(app, ClientMainActivity::class.java)).get()
        assertEquals(AllowNotificationActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
