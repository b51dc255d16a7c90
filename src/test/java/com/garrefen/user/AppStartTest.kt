package com.garrefen.user

import android.content.Intent
import backend.StandInServer
import com.garrefen.userprebooking.create.NewOrderActivity
import com.garrefen.usercore.model.Destination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 1: the program starts (App, the manifest's application, built and injected by its component) and routes its destinations. */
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
}
