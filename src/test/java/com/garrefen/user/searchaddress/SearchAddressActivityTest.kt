package com.garrefen.user.searchaddress

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.api.model.SavePlaceBody
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.model.RouteStop
import com.garrefen.user.R
import com.garrefen.user.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 13: the address search screen offers the user's saved places and answers with the one picked. */
@RunWith(RobolectricTestRunner::class)
class SearchAddressActivityTest {

    companion object {
        @org.junit.BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun aSavedPlacePickedGoesBackAsTheAskedStop() {
        val app = Session.signIn("0901300001")
        assertTrue(app.userApiService.createSavedPlace(SavePlaceBody(name = "Office", address = "9 Cong Hoa, Tan Binh",
            location = listOf(106.66, 10.80))).execute().isSuccessful)

        val intent = Intent(app, SearchAddressActivity::class.java).putExtra("index", 1)
        val activity = Robolectric.buildActivity(SearchAddressActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvListSavedPlaces)
        DataLayerTest.idleWhile { (list.adapter?.itemCount ?: 0) == 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val answer = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, answer.resultCode)
        assertEquals(1, answer.resultIntent.getIntExtra("index", -1))
        val stop = answer.resultIntent.getParcelableExtra("location", RouteStop::class.java)!!
        assertEquals("9 Cong Hoa, Tan Binh", stop.address)
        assertEquals(10.80, stop.getLocation()!!.latitude, 1e-9)
        assertTrue(activity.isFinishing)
    }
}
