package com.garrefen.user.general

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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 51: a business adds an employee on the employee screen; the code sent to the employee activates the account. */
@RunWith(RobolectricTestRunner::class)
class EmployeeManagerTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun anEmployeeIsAddedThenActivatedByTheirCode() {
        Session.signIn("0903000511", "Employee")
        val app = Session.signIn("0903000051")
        val screen = Screen.start(Intent(app, EmployeeManagerActivity::class.java)).get()
        val list = screen.findViewById<RecyclerView>(R.id.list_employees)

        fun addWithCode(code: (String) -> String) {
            ShadowDialog.reset()
            screen.findViewById<EditText>(R.id.phone_number).setText("0903000511")
            screen.findViewById<View>(R.id.add_btn).performClick()
            DataLayerTest.idleWhile { ShadowDialog.getShownDialogs().none { it is MaterialDialog } }
            val dialog = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().last()
            dialog.findViewById<EditText>(R.id.activate_code).setText(code(StandInServer.sentCode("0903000511")!!))
            dialog.getActionButton(DialogAction.POSITIVE).performClick()
        }

        // A wrong code is refused with the backend's reason, and no one is listed.
        addWithCode { it + "9" }
        DataLayerTest.idleWhile { ShadowToast.getLatestToast() == null }
        assertEquals("The code is wrong or has expired", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toastTxt).text.toString())
        assertEquals(0, list.adapter!!.itemCount)

        addWithCode { it }
        DataLayerTest.idleWhile { list.adapter!!.itemCount == 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Employee", Screen.texts(screen).first { it == "Employee" })
    }
}
