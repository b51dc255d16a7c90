package com.garrefen.user.searchaddress

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.home.ReportLocationViewModel
import app.repository.DataLayerTest
import app.util2.createIntent
import backend.StandInServer
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.usercore.model.Destination
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * A stop's location reported as wrong (the route the stop details screen opens): a category
 * picked from the backend's list, the report reaches the backend with the stop's address and point.
 */
@RunWith(RobolectricTestRunner::class)
class ReportLocationActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    private fun reports() = synchronized(StandInServer.store) { StandInServer.store.reports.toList() }

    @Test
    fun aReportWithACategoryReachesTheBackend() {
        val app = Session.signIn("0904100054")
        val intent = app.createIntent(Destination.ReportLocation, "address" to "12 Le Loi, District 1",
            "lat" to 10.77, "long" to 106.70, "is_pickup" to true)!!
        val screen = Screen.start(intent).get()
        assertEquals(ReportLocationActivity::class.java, screen.javaClass)

        // A photo removed while it uploads stays removed when its upload answers (the answer crashed the screen).
        val model = ViewModelProvider(screen as ComponentActivity)[ReportLocationViewModel::class.java]
        var removed = false
        MainScope().launch {
            model.removePhoto(model.uiStateFlow.first { it.photos.isNotEmpty() }.photos.single().localPath)
            removed = true
        }
        model.addPhoto(Uri.fromFile(File(app.cacheDir, "pin.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }))
        DataLayerTest.idleWhile { !removed }
        val answered = System.currentTimeMillis() + 3000
        DataLayerTest.idleWhile { System.currentTimeMillis() < answered }
        assertEquals(emptyList<Any>(), model.uiStateFlow.value.photos)

        // Without a category the report is not sent.
        Screen.click(screen, app.getString(R.string.submit_report_location))
        assertEquals(0, reports().size)

        // The category field reads "Place type*" (required) until one is picked.
        assertTrue(Screen.texts(screen).toString(), Screen.click(screen, app.getString(R.string.location_category) + "*"))
        val other = setOf("Khác", "Other")
        DataLayerTest.idleWhile { Screen.texts(screen).none { it in other } }
        assertTrue(Screen.texts(screen).toString(), Screen.click(screen, Screen.texts(screen).first { it in other }))
        assertTrue(Screen.click(screen, app.getString(R.string.submit_report_location)))
        DataLayerTest.idleWhile { reports().isEmpty() }
        val sent = reports().single().toString()
        assertTrue(sent, sent.contains("12 Le Loi, District 1") && sent.contains("WRONG_LOCATION_OTHER"))
    }
}
