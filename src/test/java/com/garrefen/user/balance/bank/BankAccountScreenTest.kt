package com.garrefen.user.balance.bank

import android.content.Intent
import android.widget.TextView
import app.repository.DataLayerTest
import backend.StandInServer
import backend.obj
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 42: the bank account screen (as the withdrawal screen opens it) shows the user's account and removes it on the backend. */
@RunWith(RobolectricTestRunner::class)
class BankAccountScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun theAccountIsShownAndRemoved() {
        val phone = "0903100042"
        val app = Session.signIn(phone)
        // The account as the add form leaves it on the backend.
        synchronized(StandInServer.store) {
            Session.account(phone).bank = obj("account_id" to "0123456789", "account_name" to "NGUYEN VAN AN", "name" to "Vietcombank")
        }
        val screen = Screen.start(Intent(app, BankAccountActivity::class.java)).get()
        DataLayerTest.idleWhile { "NGUYEN VAN AN" !in Screen.texts(screen) }
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(listOf("NGUYEN VAN AN", "Vietcombank")))

        // The card's menu: remove, then confirm.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_edit_bank))
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvRemove).performClick()
        Screen.idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        DataLayerTest.idleWhile { !screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertNull(synchronized(StandInServer.store) { Session.account(phone).bank })
    }
}
