package com.garrefen.user.searchaddress

import android.content.Intent
import android.view.View
import app.api.model.SavePlaceBody
import app.repository.DataLayerTest
import backend.StandInServer
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The saved places screen, opened from the account tab, lists the user's places under its title; one opened there is deleted on the backend. */
@RunWith(RobolectricTestRunner::class)
class SavedPlacesScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun aSavedPlaceIsListedOpenedAndDeleted() {
        val app = Session.signIn("0903100053")
        app.userApiService.createSavedPlace(SavePlaceBody(name = "Parents", address = "12 Le Loi, District 1", location = listOf(106.70, 10.77))).execute()
        // As the account tab opens it (ProfileManagementFragment.openSavedPlaces): profile mode.
        val list = Screen.start(Intent(app, SavedPlacesActivity::class.java).putExtra("extra_mode", 1)).get()
        DataLayerTest.idleWhile { Screen.frame(list); "Parents" !in Screen.texts(list) }
        assertTrue(Screen.texts(list).toString(), Screen.texts(list).containsAll(listOf("Parents", "12 Le Loi, District 1")))
        // Its toolbar and title on top, the list under them, the add button at the bottom.
        assertTrue(list.getString(R.string.saved_places) in Screen.texts(list))
        assertTrue(top(list, R.id.toolbar) < top(list, R.id.rcvListSavedPlaces) && bottom(list, R.id.rcvListSavedPlaces) <= top(list, R.id.btnAddPlace))
        Screen.screenshot(list, "SavedPlaces")

        assertTrue(Screen.click(list, "Parents"))
        val edit = Screen.start(shadowOf(list).nextStartedActivity).get()
        assertTrue(edit is AddPlaceActivity)
        // The place's form: its title on top, its fields over the save button.
        assertTrue(top(edit, R.id.toolbar) < top(edit, R.id.edtAddress) && bottom(edit, R.id.toolbar) <= top(edit, R.id.edtAddress))
        assertTrue(edit.getString(R.string.edit_saved_places) in Screen.texts(edit))
        edit.findViewById<View>(R.id.tvDeletePlace).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        DataLayerTest.idleWhile { !edit.isFinishing }
        assertTrue(edit.isFinishing)
        assertEquals(0, app.userApiService.getSavedPlaces().execute().body()!!.size)
    }

    private fun top(screen: android.app.Activity, id: Int) = IntArray(2).also { screen.findViewById<View>(id).getLocationInWindow(it) }[1]

    private fun bottom(screen: android.app.Activity, id: Int) = top(screen, id) + screen.findViewById<View>(id).height
}
