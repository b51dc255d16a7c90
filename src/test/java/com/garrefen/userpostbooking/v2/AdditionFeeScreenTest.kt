package com.garrefen.userpostbooking.v2

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.user.payment.UserPaymentActivity
import com.garrefen.userpostbooking.Booking
import com.garrefen.userpostbooking.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The extra fee a driver asks after a cancelled order, paid in cash, under App (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
class AdditionFeeScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun theRequestedFeeIsShownPaidInCashAndConfirmedToTheBackend() {
        val app = Session.signIn("0903100030")
        val orderId = Booking.book(app)
        StandInServer.moveOrder(orderId, "ACCEPTED")
        Booking.cancel(app, orderId)
        StandInServer.requestExtraFee(orderId, "Return trip", 15_000)

        // Opened from the order list as the orders tab opens it.
        val screen = Screen.start(Intent(app, AdditionFeeActivity::class.java)
            .putExtras(bundleOf("extra_currency" to "đ", "extra_order_id" to orderId))).get()
        DataLayerTest.idleWhile { "Return trip" !in Screen.texts(screen) }
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(listOf("đ15.000", "Return trip")))

        screen.findViewById<View>(R.id.title).performClick()
        val pay = shadowOf(screen).nextStartedActivityForResult
        assertEquals(UserPaymentActivity::class.java.name, app.packageManager.resolveActivity(pay.intent, 0)!!.activityInfo.name)
        assertEquals("reimbursement", pay.intent.getStringExtra("payment_purpose"))
        assertEquals(15_000, pay.intent.getParcelableExtra<PaymentData>("payment_data")!!.amount)

        // The payment screen answers: paid in cash, with the receipt's photo.
        shadowOf(screen).receiveResult(pay.intent, Activity.RESULT_OK, Intent().putExtra("is_success_payment_result", true)
            .putExtra("selected_payment_method", "cash").putStringArrayListExtra("payment_data_result", arrayListOf("https://img/receipt.png")))
        DataLayerTest.idleWhile { !screen.isFinishing }
        assertTrue(screen.isFinishing)
        val fee = synchronized(StandInServer.store) { StandInServer.store.orders[orderId]!!.reimbursement!! }
        assertEquals(2, fee["status"])
        assertEquals("CASH", fee["payment_method"])
    }
}
