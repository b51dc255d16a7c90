package com.garrefen.user.general

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.repository.DataLayerTest
import backend.StandInServer
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.user.profile.AccountTabTest
import com.garrefen.userprofile.profile.UserProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A business adds an employee on the employee screen; the code sent to the employee activates the account. The
 * screen opens from the account tab's parent account row (its page's add-employee row), or from the app's link.
 */
@RunWith(RobolectricTestRunner::class)
class EmployeeManagerTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOutAfterLoads()

    /** Types [phone] on the employee screen, adds it and enters the code the backend sent it, changed by [code]. */
    private fun add(screen: Activity, phone: String, code: (String) -> String = { it }) {
        ShadowDialog.reset()
        screen.findViewById<EditText>(R.id.phone_number).setText(phone)
        screen.findViewById<View>(R.id.add_btn).performClick()
        DataLayerTest.idleWhile { ShadowDialog.getShownDialogs().none { it is MaterialDialog } }
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().last()
        dialog.findViewById<EditText>(R.id.activate_code).setText(code(StandInServer.sentCode(phone)!!))
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
    }

    @Test
    fun anEmployeeIsAddedThenActivatedByTheirCode() {
        Session.signIn("0903000511", "Employee")
        val app = Session.signIn("0903000051")
        val screen = Screen.start(Intent(app, EmployeeManagerActivity::class.java)).get()
        val list = screen.findViewById<RecyclerView>(R.id.list_employees)

        // A wrong code is refused with the backend's reason, and no one is listed.
        add(screen, "0903000511") { it + "9" }
        DataLayerTest.idleWhile { ShadowToast.getLatestToast() == null }
        assertEquals("The code is wrong or has expired", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toastTxt).text.toString())
        assertEquals(0, list.adapter!!.itemCount)

        add(screen, "0903000511")
        DataLayerTest.idleWhile { list.adapter!!.itemCount == 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Employee", Screen.texts(screen).first { it == "Employee" })
    }

    @Test
    fun fromTheAccountTabsParentAccountTwoEmployeesAreAddedAndOneRemoved() {
        Session.signIn("0903000521", "Lan")
        Session.signIn("0903000522", "Minh")
        val app = Session.signIn("0903000152", "Shop")
        val main = AccountTabTest.accountTab(app, "Shop")
        assertTrue(Screen.click(main, app.getString(R.string.parent_account)))
        val parent = Screen.start(shadowOf(main).nextStartedActivity).get()
        Screen.frame(parent)
        assertTrue(Screen.texts(parent).toString(), Screen.click(parent, app.getString(R.string.add_employee)))
        val screen = Screen.start(shadowOf(parent).nextStartedActivity).get()
        assertTrue(screen is EmployeeManagerActivity)
        val list = screen.findViewById<RecyclerView>(R.id.list_employees)
        add(screen, "0903000521")
        DataLayerTest.idleWhile { list.adapter!!.itemCount < 1 }
        add(screen, "0903000522")
        DataLayerTest.idleWhile { list.adapter!!.itemCount < 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertTrue(Screen.texts(screen).containsAll(listOf("Lan", "Minh")))

        list.getChildAt(0).findViewById<View>(R.id.delete_btn).performClick()
        DataLayerTest.idleWhile { list.adapter!!.itemCount > 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Minh"), Screen.texts(screen).filter { it == "Lan" || it == "Minh" })
        assertEquals(listOf(Session.account("0903000522").id), synchronized(StandInServer.store) {
            StandInServer.store.children.values.filter { it["parent_id"] == Session.account("0903000152").id }.map { it["_id"] } })

        // The app's link to add an employee opens the same page, which goes on to the employee screen.
        val link = Screen.start(Intent(app, UserProfileActivity::class.java).putExtra("open_add_employee", true)).get()
        assertEquals(EmployeeManagerActivity::class.java.name, shadowOf(link).nextStartedActivity?.component?.className)
    }
}
