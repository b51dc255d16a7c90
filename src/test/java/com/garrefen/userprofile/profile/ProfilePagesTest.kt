package com.garrefen.userprofile.profile

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.client.util.RemoteConfigHelper
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.App
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.library.widget_v1.AhaNavigationBar
import com.garrefen.userauth.auth.AuthenticateActivity
import com.garrefen.userprofile.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.ContinuationInterceptor

/**
 * On screen under App with the backend stand-in: the profile page as the account tab opens it
 * shows the signed-in user and their account type under a bar titled Profile as wide as the page; its pen opens the edit page, whose new name and email reach the backend and
 * come back on the profile page; the settings page's log out, once confirmed, ends the session on the
 * backend and opens sign-in; deleting the account from the profile page, confirmed, deletes it on the
 * backend and opens sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePagesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    @After
    fun signOut() = Session.signOut()

    /**
     * Compose's main-thread dispatcher is one per sandbox: an earlier test's screen can leave it marked as waiting
     * for a hand-over that the looper's reset between tests dropped, and then no later screen recomposes (the edit
     * page kept its first state and its Update stayed off). Its marks are cleared here.
     */
    @Before
    fun freshComposeDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            main.javaClass.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
    }

    private fun open(phone: String, page: String): Activity {
        Session.signIn(phone, "Lan")
        // The signed-in user the app keeps, as the sign-in screens leave it.
        app.updateUser(app.userApiService.getCurrentUserCall().execute().body())
        // As ProfileManagementFragment.openProfile / openSettings open it.
        val screen = Screen.start(Intent(app, UserProfileActivity::class.java)
            .putExtras(bundleOf("user" to app.user, "profile_des_type" to page))).get()
        return screen
    }

    @Test
    fun theProfileShowsTheUserAndAnEditReachesTheBackend() {
        val screen = open("0907000151", "profile_management")
        idleWhile { "Lan" !in Screen.texts(screen) }
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(listOf("Profile", "Lan", screen.getString(R.string.personal_info))))
        // Its bar spans the page, and the account row shows the user's type within the window.
        assertEquals(screen.window.decorView.width, navigationBar(screen).width)
        idleWhile { Screen.frame(screen); shownWithin(screen, "Cá nhân") == null }
        assertTrue(shownWithin(screen, "Cá nhân")!!)

        assertTrue(clickPen(screen, screen.getString(R.string.personal_info)))
        Screen.idle()
        val fields = editTexts(screen)
        fields[0].setText("Lan Anh")
        fields[1].setText("lan@example.com")
        Screen.idle()
        assertTrue(Screen.click(screen, screen.getString(R.string.update_text)))
        // Saved, the edit page closes and the profile page shows the user it loads again.
        idleWhile { editTexts(screen).isNotEmpty() || "lan@example.com" !in Screen.texts(screen) }

        assertEquals("Lan Anh", Session.account("0907000151").name)
        assertTrue(Screen.texts(screen).containsAll(listOf("Lan Anh", "lan@example.com")))
    }

    @Test
    fun logOutEndsTheSessionAndOpensSignIn() {
        val screen = open("0907000152", "setting")
        // The page's user (loaded on resume) lands before the session ends, not in a later test.
        val profile = ViewModelProvider(screen as ComponentActivity)[ProfileViewModel::class.java]
        idleWhile { profile.userLiveData.value == null }
        assertEquals(screen.window.decorView.width, navigationBar(screen).width)
        assertTrue(Screen.click(screen, screen.getString(R.string.log_out)))
        // The confirmation dialog's own log out button.
        assertTrue(dialogButton(screen, screen.getString(R.string.log_out)).performClick())
        var next: Intent? = null
        idleWhile { next = shadowOf(screen).nextStartedActivity; next == null }

        assertEquals(AuthenticateActivity::class.java.name, next?.component?.className)
        val id = Session.account("0907000152").id
        assertTrue(synchronized(StandInServer.store) { StandInServer.store.sessions.values.none { it.phone == id } })
    }

    @Test
    fun deletingTheAccountFromTheProfileEndsItOnTheBackend() {
        // Remote config (its stand-in, one for the whole run: set back after) lets everyone but the listed users delete their account.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("user_enable_delete_account" to """{"enable":true,"users":[]}"""))
        try { deleteFromTheProfile() } finally { RemoteConfigHelper.initRemoteDefaults() }
    }

    private fun deleteFromTheProfile() {
        app.firebaseToken = "fb-0907000154"
        val screen = open("0907000154", "profile_management")
        idleWhile { "Lan" !in Screen.texts(screen) }

        assertTrue(Screen.click(screen, screen.getString(R.string.delete_account)))
        Screen.idle()
        assertTrue(Screen.click(screen, screen.getString(R.string.delete_account)))
        assertTrue(dialogButton(screen, screen.getString(R.string.confirm)).performClick())
        var next: Intent? = null
        idleWhile { next = shadowOf(screen).nextStartedActivity; next == null }

        assertEquals(AuthenticateActivity::class.java.name, next?.component?.className)
        assertTrue(Session.account("0907000154").deleted)
    }

    /**
     * Idles the main looper while [pending], handing Compose the state written outside its frames first:
     * Compose's own hand-over runs on a loop that a sandbox starts once, with the first test that composes.
     */
    private fun idleWhile(pending: () -> Boolean) = DataLayerTest.idleWhile { Snapshot.sendApplyNotifications(); pending() }

    /** The button reading [text] in the window shown over the screen (a dialog). */
    private fun dialogButton(activity: Activity, text: String): android.widget.TextView {
        fun find(v: android.view.View): android.widget.TextView? = when {
            v is android.widget.TextView && v.isShown && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(Screen.roots(activity).last())!!
    }

    /** The page's navigation bar (a view its Compose content hosts). */
    private fun navigationBar(activity: Activity): android.view.View {
        fun find(v: android.view.View): android.view.View? = v.takeIf { it is AhaNavigationBar }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    /** Whether the Compose text [text] lies within the window with a size; null while no such text is composed. */
    private fun shownWithin(activity: Activity, text: String): Boolean? {
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true } ?: n.children.firstNotNullOfOrNull(::find)
        val roots = ArrayList<RootForTest>()
        fun walk(v: android.view.View) {
            if (v is RootForTest) roots += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        val bounds = roots.firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }?.boundsInWindow ?: return null
        return bounds.width > 0 && bounds.left >= 0 && bounds.right <= activity.window.decorView.width
    }

    /** The edit text views of the shown page (the edit page's fields, in order). */
    private fun editTexts(activity: Activity): List<EditText> {
        val out = ArrayList<EditText>()
        fun walk(v: android.view.View) {
            if (!v.isShown) return
            if (v is EditText) out += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Taps the clickable element next to the text [title] (the pen beside "Personal information"). */
    private fun clickPen(activity: Activity, title: String): Boolean {
        fun find(n: SemanticsNode): SemanticsNode? {
            val i = n.children.indexOfFirst { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }
            if (i >= 0) return n.children.drop(i + 1).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            return n.children.firstNotNullOfOrNull { find(it) }
        }
        val roots = ArrayList<RootForTest>()
        fun walk(v: android.view.View) {
            if (v is RootForTest) roots += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        val pen = roots.firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        assertNotNull(pen)
        return pen!!.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }
}
