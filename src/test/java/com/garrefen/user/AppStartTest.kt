package com.garrefen.user

import android.content.Intent
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.onboarding.OnBoardingActivity
import com.garrefen.userprebooking.create.NewOrderActivity
import com.garrefen.usercore.model.Destination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program starts (App, the manifest's application, built and injected by its component) and routes its destinations. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandInServer.start()
        }
    }

    @Test
    fun theAppStartsInjectedAndOpensTheMainScreenAndItsDestinations() {
        val app = RuntimeEnvironment.getApplication() as App
        assertNotNull(app.userApiService)
        assertEquals(NewOrderActivity::class.java, app.getActivityClass(Destination.NewOrder))
        assertEquals(ClientMainActivity::class.java, app.getActivityClass(Destination.ClientMain))

        app.onLaunch(app, Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals(ClientMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @After
    fun signOut() = Session.signOutAfterLoads()

    /** The launcher's start: signed out it opens the intro; with a session kept in the preferences the main screen stays and loads its user. */
    @Test
    fun theLauncherOpensTheIntroSignedOutAndTheMainScreenSignedIn() {
        val app = RuntimeEnvironment.getApplication() as App
        val launcher = { Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName) }
        val out = Screen.start(launcher()).get()
        assertTrue(out.isFinishing)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(out).nextStartedActivity?.component?.className)

        Session.signIn("0902000101")
        val main = Screen.start(launcher()).get()
        DataLayerTest.idleWhile { app.user == null }
        assertFalse(main.isFinishing)
        assertEquals(app.phone, app.user?.phone)
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.toString(), OnBoardingActivity::class.java.name in started)
    }
}
