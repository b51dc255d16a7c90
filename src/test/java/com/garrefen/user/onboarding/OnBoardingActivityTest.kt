package com.garrefen.user.onboarding

import android.content.Intent
import android.provider.Settings
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.client.util.AppPreferences
import backend.StandInServer
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.userauth.auth.AuthenticateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first-run intro shows its pages under App; "start now" ends the intro and opens sign-in. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun animationsOn() = android.animation.ValueAnimator.setDurationScale(1f)

    @Test
    fun startNowEndsTheIntroAndOpensSignIn() {
        val app = RuntimeEnvironment.getApplication()
        // System animations off, as on a test device: the pages advance on a timer instead of the progress animator.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        android.animation.ValueAnimator.setDurationScale(0f)
        // A first start: the preferences store is one per process, and an earlier sign-in ends onboarding.
        AppPreferences.setOnboarding(true)
        val activity = Screen.start(Intent(app, OnBoardingActivity::class.java)).get()
        assertTrue(AppPreferences.isOnboarding())
        val shown = Screen.texts(activity)
        assertTrue(shown.toString(), shown.any { it.contains(app.getString(R.string.onboarding_title_1)) })
        // the pages' progress lines sit above the title, not across it
        Screen.frame(activity)
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        val compose = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        val page = nodes(compose.semanticsOwner.unmergedRootSemanticsNode)
        val title = page.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.contains(app.getString(R.string.onboarding_title_1)) } == true }
        val lines = page.filter { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
        assertTrue(lines.map { it.boundsInRoot }.toString() + title.boundsInRoot, lines.size == 3 && lines.all { it.boundsInRoot.bottom <= title.boundsInRoot.top })

        assertTrue(Screen.click(activity, app.getString(R.string.onboarding_btn_start_now)))
        assertFalse(AppPreferences.isOnboarding())
        val next = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(AuthenticateActivity::class.java.name, next.component?.className)
        assertEquals("OnBoarding", next.getStringExtra("extra:from"))
    }
}
