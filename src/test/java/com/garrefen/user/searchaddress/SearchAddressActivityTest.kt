package com.garrefen.user.searchaddress

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.model.SavePlaceBody
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RouteStop
import com.garrefen.user.R
import com.garrefen.user.Session
import com.garrefen.userpostbooking.Booking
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

    @Test
    fun typedTextFindsAnAddressOfTheBackendAndOpenMapOpensTheMap() {
        val app = Session.signIn("0901300002")
        Booking.book(app) // its drop-off, 20 Pasteur, is an address the backend knows
        val intent = Intent(app, SearchAddressActivity::class.java).putExtra("index", 1)
        val activity = Robolectric.buildActivity(SearchAddressActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.searchBox).setText("pasteur")
        val results = activity.findViewById<RecyclerView>(R.id.rcvSearchResult)
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString())
        fun rows(): List<String> {
            results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            results.layout(0, 0, 1080, 1920)
            return texts(results)
        }
        DataLayerTest.idleWhile { rows().none { it.contains("20 Pasteur") } }
        assertTrue(rows().toString(), rows().any { it.contains("20 Pasteur") })

        // The stop screen's "open map" opens the map on the stop's point at once.
        val onMap = Intent(app, SearchAddressActivity::class.java).putExtra("open_location_on_map", true)
            .putExtra("selected_location", GeoLocation(10.78, 106.71))
        val search = Robolectric.buildActivity(SearchAddressActivity::class.java, onMap).setup().get()
        val map = shadowOf(search).nextStartedActivityForResult.intent
        assertEquals("com.garrefen.user.map.LocationOnMapsActivity", map.component?.className)
        assertEquals(10.78, map.getParcelableExtra("selected_location", GeoLocation::class.java)!!.latitude, 1e-9)
    }
}
