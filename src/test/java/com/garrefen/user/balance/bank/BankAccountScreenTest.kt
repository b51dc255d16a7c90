package com.garrefen.user.balance.bank

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.repository.DataLayerTest
import backend.StandInServer
import backend.obj
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.user.balance.UserBalanceActivity
import com.garrefen.user.balance.bank.add.AddBankAccountOtpDialog
import com.garrefen.user.balance.bank.add.SearchBankNameActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import org.robolectric.shadows.ShadowDialog

/**
 * From the balance screen, a user with no account adds one with the code sent by SMS; the bank account
 * screen (as the withdrawal screen opens it) shows the user's account and removes it on the backend. Native graphics,
 * for screenshots that show their text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    @Test
    fun anAccountIsAddedWithTheSmsCodeFromTheBalanceScreen() {
        val phone = "0903200142"
        val app = Session.signIn(phone)
        val balance = Screen.start(Intent(app, UserBalanceActivity::class.java)).get()
        DataLayerTest.idleWhile { balance.findViewById<TextView>(R.id.tvMainBalance).text.isNullOrEmpty() }
        balance.findViewById<View>(R.id.layoutBank).performClick()

        // No account yet: the screen offers to add one.
        val screen = Screen.start(shadowOf(balance).nextStartedActivity).get() as BankAccountActivity
        DataLayerTest.idleWhile { screen.findViewById<View?>(R.id.addAccountBtn) == null }
        Screen.frame(screen)
        Screen.screenshot(screen, "bank-account-none")
        screen.findViewById<View>(R.id.addAccountBtn).performClick()
        DataLayerTest.idleWhile { screen.findViewById<View?>(R.id.accountNumberEdit) == null }

        // The bank is picked from the bank list. The field drops taps in the first half second of the clock, as
        // on a device just started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(R.id.bankTxt).performClick()
        val pick = generateSequence { shadowOf(screen).nextStartedActivityForResult?.intent }
            .first { it.component?.className == SearchBankNameActivity::class.java.name }
        val search = Screen.start(pick).get()
        val banks = search.findViewById<RecyclerView>(R.id.bankList)
        DataLayerTest.idleWhile { banks.childCount == 0 }
        Screen.screenshot(search, "bank-search")
        val name = banks.getChildAt(0).findViewById<TextView>(R.id.bankNameTxt).text.toString()
        banks.getChildAt(0).performClick()
        shadowOf(screen).receiveResult(pick, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        Screen.idle()
        assertEquals(name, screen.findViewById<TextView>(R.id.bankTxt).text.toString())
        screen.findViewById<EditText>(R.id.accountNumberEdit).setText("0123456789")
        screen.findViewById<EditText>(R.id.accountNameEdit).setText("NGUYEN VAN AN")
        Screen.frame(screen)
        Screen.screenshot(screen, "bank-account-form")

        // Saving asks for the code sent by SMS; typing it adds the account, which the screen then shows.
        assertTrue(screen.findViewById<View>(R.id.addAccountBtn).isEnabled)
        screen.findViewById<View>(R.id.addAccountBtn).performClick()
        DataLayerTest.idleWhile { StandInServer.sentCode(phone) == null }
        val otp = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AddBankAccountOtpDialog>().single()
        otp.requireView().findViewById<EditText>(R.id.inputOTPView).setText(StandInServer.sentCode(phone))
        DataLayerTest.idleWhile { synchronized(StandInServer.store) { Session.account(phone).bank } == null }
        assertEquals("0123456789", synchronized(StandInServer.store) { Session.account(phone).bank?.get("account_id") })
        DataLayerTest.idleWhile { screen.findViewById<TextView?>(R.id.accountNameTxt)?.text.isNullOrEmpty() }
        assertEquals("NGUYEN VAN AN", screen.findViewById<TextView>(R.id.accountNameTxt).text.toString())
        Screen.frame(screen)
        Screen.screenshot(screen, "bank-account-added")
    }
}
