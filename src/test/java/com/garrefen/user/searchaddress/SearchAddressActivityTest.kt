package com.garrefen.user.searchaddress

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.model.SavePlaceBody
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.model.GeoAddress
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RouteStop
import com.garrefen.user.R
import com.garrefen.user.RemoteFlags
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.user.map.LocationOnMapsActivity
import com.garrefen.user.map.LocationOnMapsDialogFragment
import com.garrefen.userpostbooking.Booking
import com.google.android.gms.maps.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The address search screen offers the user's saved places and answers with the one picked. */
@RunWith(RobolectricTestRunner::class)
// The map screen draws Compose vector icons, which only native graphics draws for its screenshot.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchAddressActivityTest {

    companion object {
        @org.junit.BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @After
    fun signOut() {
        RemoteFlags.restore()
        Session.signOut()
    }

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
        RemoteFlags.set("user_enable_report_location", "true") // as the main screen's config fetch brings it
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
        // The help row under the results (user_enable_report_location) reports the searched place.
        results.requestLayout()
        Screen.frame(activity)
        Screen.screenshot(activity, "search-report-row")
        assertTrue(rows().toString(), Screen.click(activity, activity.getString(R.string.report_location)))
        val report = shadowOf(activity).nextStartedActivity
        assertEquals(ReportLocationActivity::class.java.name to "pasteur", report.component?.className to report.getStringExtra("address"))

        // The stop screen's "open map" opens the map on the stop's point at once.
        val onMap = Intent(app, SearchAddressActivity::class.java).putExtra("open_location_on_map", true)
            .putExtra("selected_location", GeoLocation(10.78, 106.71))
        val search = Robolectric.buildActivity(SearchAddressActivity::class.java, onMap).setup().get()
        val map = shadowOf(search).nextStartedActivityForResult.intent
        assertEquals("com.garrefen.user.map.LocationOnMapsActivity", map.component?.className)
        assertEquals(10.78, map.getParcelableExtra("selected_location", GeoLocation::class.java)!!.latitude, 1e-9)

        // The map resolves the point it opens on (the stand-in labels a point by its coordinates); a drag picks
        // another, whose address the confirm button reads. Confirmed, it goes back through the search to the stop.
        val onScreen = Screen.start(map).get()
        DataLayerTest.idleWhile { Screen.frame(onScreen); "10.78000, 106.71000" !in Screen.texts(onScreen) }
        fun <T> find(v: View, pick: (View) -> T?): T? = pick(v) ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), pick) } }
        // The finger lands on the window, at the middle of the map as it is laid out.
        val drag = find(onScreen.window.decorView) { it as? MapView }!!
        val at = IntArray(2).also(drag::getLocationInWindow)
        val (x, y) = at[0] + drag.width / 2f to at[1] + drag.height / 2f
        assertTrue("map ${drag.width}x${drag.height}", drag.width > 0 && drag.height > 200)
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f).forEach { (action, dy) ->
            onScreen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y + dy, 0))
            Screen.frame(onScreen)
        }
        fun picked() = Screen.texts(onScreen).firstOrNull { it.matches(Regex("\\d+\\.\\d{5}, 106\\.\\d{5}")) && it != "10.78000, 106.71000" }
        DataLayerTest.idleWhile { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); Screen.frame(onScreen); picked() == null }
        Screen.screenshot(onScreen, "location-on-map")
        val address = picked()!!
        // The confirm button, not the suggestion row below the map that reads the same address.
        fun holds(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == address } == true || n.children.any(::holds)
        fun button(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && holds(it) } ?: n.children.firstNotNullOfOrNull(::button)
        val confirm = find(onScreen.window.decorView) { (it as? RootForTest)?.let { root -> button(root.semanticsOwner.unmergedRootSemanticsNode) } }!!
        assertTrue(confirm.config[SemanticsActions.OnClick].action!!.invoke())
        Screen.idle()
        assertEquals(Activity.RESULT_OK, shadowOf(onScreen).resultCode)
        shadowOf(search).receiveResult(map, Activity.RESULT_OK, shadowOf(onScreen).resultIntent)
        assertEquals(address, shadowOf(search).resultIntent.getParcelableExtra("address", GeoAddress::class.java)!!.formattedAddress)
        assertTrue(search.isFinishing)
    }

    /** The backend is sent the trimmed text, so a typed trailing space still shows its addresses. */
    @Test
    fun aQueryWithATrailingSpaceShowsTheBackendsAddresses() {
        val app = Session.signIn("0901300003")
        Booking.book(app)
        val intent = Intent(app, SearchAddressActivity::class.java).putExtra("index", 1)
        val activity = Robolectric.buildActivity(SearchAddressActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.searchBox).setText("pasteur ")
        val results = activity.findViewById<RecyclerView>(R.id.rcvSearchResult)
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString())
        fun found(): Boolean {
            results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            results.layout(0, 0, 1080, 1920)
            return !(results.adapter as AddressListAdapter).isShowingHistory() &&
                texts(results).any { it.contains("20 Pasteur") }
        }
        DataLayerTest.idleWhile { !found() }
        assertTrue(texts(results).toString(), found())
    }

    /** A map opened asking for no my-location button shows none; by default it shows one. */
    @Test
    fun aMapAskedToHideTheMyLocationButtonShowsNone() {
        val app = Session.signIn("0901300004")
        val at = GeoLocation(10.78, 106.71)
        val onScreen = Screen.start(Intent(app, LocationOnMapsActivity::class.java).putExtra("selected_location", at)).get() as FragmentActivity
        fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::tree)
        // The round button over the suggestions that takes the map back to its place: the one tappable image.
        fun myLocationButtons() = Screen.roots(onScreen).flatMap(Screen::allViews).filterIsInstance<RootForTest>()
            .flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }
            .count { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") && it.config.contains(SemanticsActions.OnClick) }
        DataLayerTest.idleWhile { Screen.frame(onScreen); myLocationButtons() == 0 }
        assertEquals(1, myLocationButtons())
        onScreen.supportFragmentManager.beginTransaction().replace(R.id.fragment_container_view, LocationOnMapsDialogFragment.newInstance(
            at, false, false, false, null, null, null, false, showMyLocationButton = false, statusBarHeightDp = 0f)).commitNow()
        DataLayerTest.idleWhile { Screen.frame(onScreen); "10.78000, 106.71000" !in Screen.texts(onScreen) }
        Screen.frame(onScreen)
        Screen.screenshot(onScreen, "location-on-map-no-my-location")
        assertEquals(0, myLocationButtons())
    }
}
