package com.garrefen.userprebooking.create

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialog.WaitingDriverWarningDialog
import app.map.marker.OverlayItem
import app.map.marker.OverlayView
import app.profile.sheets.AvatarGuideSheet
import app.profile.sheets.IdGuideSheet
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.fragment.MyMapFragment
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.ekyc.DocumentType
import com.garrefen.library.widget.AhaEditText
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userprebooking.R
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Under App: a drop-off stop's recipient is entered on the stop details screens, opened as the booking screens
 * open them, and handed back to the order; sheets open over a screen as it is rebuilt close instead of crashing it.
 */
@RunWith(RobolectricTestRunner::class)
class RecipientStopTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    /** Opens [screen] on the second stop of a bike order (COD up to 5,000,000) and types the recipient in. */
    private fun <T : Activity> open(screen: Class<T>, name: String, phone: String): Activity {
        val stop = RouteStop().apply { setLocation(GeoLocation(10.80, 106.66)); address = "9 Cong Hoa, Tan Binh" }
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra("route_stop", stop).putExtra("index", 1)
            .putExtra("service", ServiceProvider().apply { id = "SGN-BIKE"; maxCOD = 5_000_000.0 })
        val activity = Screen.start(intent).get()
        // Each field has room (the screen's content scrolls above its button).
        assertTrue(listOf(R.id.nameEdit, R.id.phoneEdit).all { activity.findViewById<View>(it).height > 0 })
        activity.findViewById<AhaEditText>(R.id.nameEdit).setText(name)
        activity.findViewById<AhaEditText>(R.id.phoneEdit).setText(phone)
        return activity
    }

    /** The pins the screen's map shows. */
    private fun pins(activity: RecipientInfoActivityV2): List<OverlayItem> {
        val map = activity.supportFragmentManager.fragments.filterIsInstance<MyMapFragment>().single()
        val view = MyMapFragment::class.java.getDeclaredField("mapView").apply { isAccessible = true }.get(map)
        @Suppress("UNCHECKED_CAST")
        return OverlayView::class.java.getDeclaredField("middleLayer").apply { isAccessible = true }.get(view) as List<OverlayItem>
    }

    // AhaButton hands its click listener to its inner card.
    private fun confirm(activity: Activity) =
        activity.findViewById<View>(R.id.confirmBtn).findViewById<View>(com.garrefen.library.R.id.buttonCard).performClick()

    @Test
    fun aDropOffStopIsFilledAndHandedBack() {
        Session.signIn("0902000012")
        for ((screen, name) in listOf(RecipientInfoActivityV2::class.java to "Binh", RecipientInfoActivity::class.java to "Chi")) {
            val activity = open(screen, name, "0903123456")
            if (activity is RecipientInfoActivityV2) {
                // its map marks the stop
                DataLayerTest.idleWhile { Screen.frame(activity); pins(activity).isEmpty() }
                assertEquals(listOf(LatLng(10.80, 106.66)), pins(activity).map { it.location })
            }
            confirm(activity)
            val answer = shadowOf(activity)
            assertEquals(Activity.RESULT_OK, answer.resultCode)
            assertEquals(1, answer.resultIntent.getIntExtra("index", -1))
            val back = answer.resultIntent.getParcelableExtra("route_stop", RouteStop::class.java)!!
            assertEquals(name, back.name)
            assertEquals("0903123456", back.mobile)
            assertEquals("9 Cong Hoa, Tan Binh", back.address)
        }
    }

    @Test
    fun anUnverifiedUserCannotAskForCod() {
        Session.signIn("0902000112")
        val activity = open(RecipientInfoActivityV2::class.java, "Binh", "0903123456")
        // The amount is checked against the user's limit as it is typed: wait for the user to load (its warning shows).
        DataLayerTest.idleWhile { activity.findViewById<View>(R.id.codWarningLayout).visibility != View.VISIBLE }
        activity.findViewById<AhaEditText>(R.id.codInput).setText("200000")
        // The stand-in gives an unverified account no COD: the field shows the limit and the verify prompt.
        DataLayerTest.idleWhile { activity.findViewById<AhaEditText>(R.id.codInput).error.isNullOrEmpty() }
        assertTrue(activity.findViewById<AhaEditText>(R.id.codInput).error!!.isNotEmpty())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.codWarningLayout).visibility)
        assertFalse(activity.findViewById<View>(R.id.confirmBtn).isEnabled)
    }

    @Test
    fun sheetsOpenAsTheScreenIsRebuiltAreClosedNotCrashed() {
        Session.signIn("0902000212")
        val stop = RouteStop().apply { setLocation(GeoLocation(10.80, 106.66)); address = "9 Cong Hoa, Tan Binh" }
        val screen = Screen.start(Intent(org.robolectric.RuntimeEnvironment.getApplication(), RecipientInfoActivityV2::class.java)
            .putExtra("route_stop", stop).putExtra("index", 1).putExtra("service", ServiceProvider().apply { id = "SGN-BIKE" }))
        // The item description search as the screen opens it, and the other sheets as their screens show them.
        screen.get().findViewById<View>(R.id.itemDescription).findViewById<View>(R.id.tvAddMore).performClick()
        val fragments = (screen.get() as FragmentActivity).supportFragmentManager
        WaitingDriverWarningDialog("5", {}).show(fragments, WaitingDriverWarningDialog.tag())
        IdGuideSheet.create(DocumentType.TYPE_ID_BACK) {}.show(fragments, "EIIDDialog")
        AvatarGuideSheet.create {}.show(fragments, "EIAvatarDialog")
        Screen.idle()
        val tags = listOf("AddItemDescDialog", WaitingDriverWarningDialog.tag(), "EIIDDialog", "EIAvatarDialog")
        assertTrue(tags.all { (fragments.findFragmentByTag(it) as DialogFragment).dialog!!.isShowing })

        // A rotation: rebuilt without what their screens handed them, they close.
        screen.recreate()
        Screen.idle()
        val rebuilt = (screen.get() as FragmentActivity).supportFragmentManager
        assertEquals(listOf<Any?>(null, null, null, null), tags.map { rebuilt.findFragmentByTag(it) })
    }
}
