package com.garrefen.user.profile

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.home.MainViewModel
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.FragmentActivity
import com.garrefen.user.Screen
import com.garrefen.user.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 44, one level down: the account tab (ProfileManagementFragment) inflates through the app
 * module's data binding mapper, still out; its header binds the user and balance that the main
 * screen's MainViewModel (from App's graph, through an app screen's view model factory) loads.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun theHeaderGetsTheSignedInUserAndBalance() {
        val app = Session.signIn("0904100044", name = "Minh")
        Session.account("0904100044").main = 42_000
        val host = Screen.start(Intent(app, FragmentActivity::class.java)).get() as ComponentActivity
        val main = ViewModelProvider(host)[MainViewModel::class.java]
        main.loadUser()
        main.loadBalance()
        DataLayerTest.idleWhile { main.userLiveData.value == null || main.balanceLiveData.value == null }
        assertEquals("Minh", main.userLiveData.value?.name)
        assertTrue(Regex("42[.,]000").containsMatchIn(main.balanceLiveData.value!!.getMainAccountString()))
    }
}
