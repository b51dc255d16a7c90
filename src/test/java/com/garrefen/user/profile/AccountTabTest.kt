package com.garrefen.user.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.onboarding.CommonOnBoardingActivity
import com.garrefen.library.widget.SquareFrameLayout
import com.garrefen.user.App
import com.garrefen.user.ClientMainActivity
import com.garrefen.user.R
import com.garrefen.user.RemoteFlags
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.user.balance.UserBalanceActivity
import com.garrefen.user.favorite.FavoriteDriverActivity
import com.garrefen.user.help.HelpFragment
import com.garrefen.user.searchaddress.SavedPlacesActivity
import com.garrefen.usercore.UserWebViewActivity
import com.garrefen.userprofile.profile.UserProfileActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.Locale
import onboarding.OnBoardingData

/**
 * The main screen's account tab shows the signed-in user, their balance, the banners and the menu rows, and each row
 * opens its screen; the help row's page gets the user id
 * and token, or the help screen when the help page is off.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshot draws the rows' texts
class AccountTabTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }

        /** Opens the main screen's account tab for the signed-in [app], as the user does, once the user named [name] has loaded. */
        fun accountTab(app: App, name: String = "Sender"): Activity {
            val main = Screen.start(Intent(app, ClientMainActivity::class.java)).get()
            DataLayerTest.idleWhile { app.user == null }
            main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_profile_management
            DataLayerTest.idleWhile { name !in Screen.texts(main) }
            return main
        }
    }

    @After
    fun signOut() {
        RemoteFlags.restore()
        Session.signOutAfterLoads()
    }

    private fun opened(main: Activity, label: Int): String? {
        // the row is laid out with its label, as the user sees it
        fun find(v: android.view.View): android.view.View? = v.takeIf { it is android.widget.TextView && it.text.toString() == main.getString(label) && it.isShown }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val text = find(main.window.decorView)!!
        assertTrue(main.getString(label), text.width > 0 && text.height > 0 && (text.parent as android.view.View).height >= text.height)
        assertTrue(main.getString(label), Screen.click(main, main.getString(label)))
        return shadowOf(main).nextStartedActivity?.component?.className
    }

    @Test
    fun theTabShowsTheUserAndEachRowOpensItsScreen() {
        val app = Session.signIn("0904100044", "Minh")
        // A device that has not seen the draft orders' introduction (the preferences store is one per process).
        app.cacheManager.toggleDraftOrderOnBoardingShown(false)
        Session.account("0904100044").main = 42_000
        val main = accountTab(app, "Minh")
        DataLayerTest.idleWhile { Screen.texts(main).none { Regex("42[.,]000").containsMatchIn(it) } }
        // The backend's banners show in their card, above the rows, with the picture each names.
        fun banner() = Screen.allViews(main.window.decorView).any { it is ViewPager2 && it.height > 0 &&
            Screen.allViews(it).any { page -> page is android.widget.ImageView && page.drawable != null } }
        DataLayerTest.idleWhile { !banner() }
        Screen.screenshot(main, "AccountTab")
        assertTrue(banner())
        mapOf(
            R.string.edit_profile to UserProfileActivity::class.java,
            R.string.aha_wallet to UserBalanceActivity::class.java,
            R.string.verify_account to AccountVerifyActivity::class.java,
            R.string.saved_places to SavedPlacesActivity::class.java,
            R.string.title_challenge to UserWebViewActivity::class.java,
            R.string.draft_orders to CommonOnBoardingActivity::class.java, // first time: the draft orders' introduction
            R.string.favorite_driver to FavoriteDriverActivity::class.java,
            R.string.title_gamification to UserWebViewActivity::class.java,
            R.string.e_invoice to UserWebViewActivity::class.java,
            R.string.parent_account to UserProfileActivity::class.java,
            R.string.settings to UserProfileActivity::class.java,
        ).forEach { (label, screen) -> assertEquals(main.getString(label), screen.name, opened(main, label)) }
        // Share feedback asks first, in a sheet over the tab.
        assertTrue(Screen.click(main, main.getString(R.string.share_feedback)))
        fun shown(fm: FragmentManager, tag: String): Boolean = fm.findFragmentByTag(tag) != null || fm.fragments.any { shown(it.childFragmentManager, tag) }
        assertTrue(shown((main as FragmentActivity).supportFragmentManager, "ShareFeedbackPopup"))
        // "Not really" opens the feedback survey: each topic's tile shows its picture (the backend's icon_url) over its name.
        assertTrue(Screen.click(main, main.getString(R.string.rate_not_really)))
        val survey = Screen.start(shadowOf(main).nextStartedActivity).get()
        fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::tree)
        fun pictures() = (survey.window.decorView as ViewGroup).let(Screen::allViews).filterIsInstance<RootForTest>()
            .flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }.filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
        fun drawn() = survey.window.decorView.let { v -> Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) } }
        fun shown() = pictures().isNotEmpty() && drawn().let { bmp -> pictures().all { bmp.getPixel(it.boundsInWindow.center.x.toInt(), it.boundsInWindow.center.y.toInt()) == 0xFF3949AB.toInt() } }
        DataLayerTest.idleWhile { Screen.frame(survey); !shown() }
        Screen.screenshot(survey, "ShareFeedback")
        val names = if (Locale.getDefault().language == "vi") listOf("Tài xế", "Ứng dụng") else listOf("Driver", "App")
        assertTrue(Screen.texts(survey).toString(), shown() && pictures().size == 2 && Screen.texts(survey).containsAll(names))
    }

    @Test
    fun theHelpRowOpensTheHelpPageForTheUserOrTheHelpScreen() {
        val app = Session.signIn("0904200044")
        val main = accountTab(app)
        assertTrue(Screen.click(main, main.getString(R.string.title_menu_help)))
        val page = shadowOf(main).nextStartedActivity
        assertEquals(UserWebViewActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("extra_url"), page.getStringExtra("extra_url")!!.contains("help-center?user_id=${app.currentUserId()}&token=${app.getToken()}&lang="))

        // The help page off: the help screen, with its help list in place.
        RemoteFlags.set("user_help_center_url", "false")
        assertEquals(com.garrefen.user.FragmentActivity::class.java.name, opened(main, R.string.title_menu_help))
        val help = Screen.start(Intent(app, com.garrefen.user.FragmentActivity::class.java).putExtra("extra_section", 3)).get() as FragmentActivity
        assertNotNull(help.supportFragmentManager.fragments.filterIsInstance<HelpFragment>().singleOrNull()?.view)
        // Its title and its rows read their words.
        val rows = listOf("Help", "Orders", "Account", help.getString(R.string.help_using_app), help.getString(R.string.help_policy),
            help.getString(R.string.help_rate), help.getString(R.string.corporate), help.getString(R.string.other_help))
        assertTrue(Screen.texts(help).toString(), Screen.texts(help).containsAll(rows))
        Screen.screenshot(help, "Help")
    }

    @Test
    fun anIntroductionsPictureFrameTakesTheSizeOfItsNewMode() {
        val app = RuntimeEnvironment.getApplication()
        val intro = Screen.start(CommonOnBoardingActivity.newIntent(app, null, "Get started",
            arrayListOf(OnBoardingData(0, "Draft orders", "Save an order to book it later")))).get()
        val frame = Screen.allViews(intro.window.decorView).filterIsInstance<SquareFrameLayout>().single()
        assertTrue("${frame.width}x${frame.height}", frame.width > 0 && frame.height == frame.width)
        // Square no more: it wraps its picture, here none.
        frame.setSquareLayout(false)
        Screen.frame(intro)
        Screen.screenshot(intro, "CommonOnBoarding")
        assertEquals(0, frame.height)
    }
}
