package com.garrefen.user.balance

import android.content.Intent
import android.widget.TextView
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.user.R
import com.garrefen.user.Screen
import com.garrefen.user.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 38 and 41: the balance screen shows the signed-in user's balances from the backend (stand-in);
 * "withdraw" opens the withdrawal screen with the COD balance to withdraw from.
 */
@RunWith(RobolectricTestRunner::class)
class UserBalanceActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    private fun TextView.shows(amount: String) = Regex(amount.replace(".", "[.,]")).containsMatchIn(text)

    @Test
    fun theBalancesShowAndWithdrawOpensWithTheCodBalance() {
        val app = Session.signIn("0904100038")
        Session.account("0904100038").apply { main = 150_000; cod = 60_000 }

        val balance = Screen.start(Intent(app, UserBalanceActivity::class.java)).get()
        DataLayerTest.idleWhile { balance.findViewById<TextView>(R.id.tvMainBalance).text.isNullOrEmpty() }
        assertTrue(balance.findViewById<TextView>(R.id.tvMainBalance).shows("150.000"))
        assertTrue(balance.findViewById<TextView>(R.id.tvCodAmount).shows("60.000"))

        balance.findViewById<TextView>(R.id.withdrawTxt).performClick()
        val next = shadowOf(balance).nextStartedActivity
        assertEquals(WithdrawalActivity::class.java.name, next.component?.className)
        val withdraw = Screen.start(next).get()
        assertTrue(withdraw.findViewById<TextView>(R.id.currentBalanceTxt).shows("60.000"))
    }
}
