package com.garrefen.userpostbooking.tip

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import app.api.UploadService
import app.injection.NetworkModule
import app.injection.SavedPlacesAdapter
import app.repository.DataLayerTest
import app.repository.OrderFacade
import app.repository.UserRepository
import backend.StandInServer
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.user.payment.UserPaymentActivity
import com.garrefen.userpostbooking.Booking
import com.garrefen.userpostbooking.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 29 on its screen: the tip screen, opened for a delivered order as the order screen opens it, under App (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
class TipScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun aShareOfTheOrderIsRoundedUpToAThousandAndGoesToPayment() {
        val app = Session.signIn("0903100029")
        val orderId = Booking.book(app)
        StandInServer.moveOrder(orderId, "ACCEPTED")
        StandInServer.moveOrder(orderId, "COMPLETED")
        // On a device Retrofit answers on the main thread, on the JVM on its own: the app's tip source gets the
        // main thread as its callback executor (as TipTest gives it), or the tips it sets on LiveData are refused.
        val users = OrderFacade::class.java.getDeclaredField("userRepository").apply { isAccessible = true }.get(app.dataRepository) as UserRepository
        val network = NetworkModule()
        val main = Handler(Looper.getMainLooper())
        users.uploadService = network.provideRetrofit(SavedPlacesAdapter(app), network.provideGson(), "GarreFen_User", "1")
            .newBuilder().callbackExecutor { main.post(it) }.build().create(UploadService::class.java)
        val tip = Screen.start(Intent(app, TipActivity::class.java).putExtras(bundleOf("currency" to "đ", "order_id" to orderId,
            "order_price" to 45_300.0, "order_status" to "COMPLETED", "service_id" to "SGN-BIKE"))).get()
        val send = tip.findViewById<View>(R.id.btnSendTip)
        // The backend's flat tips are offered first (they arrive after the list is set up); nothing is picked yet.
        val flat = listOf("đ5.000", "đ10.000", "đ20.000", "Khác")
        DataLayerTest.idleWhile { !Screen.texts(tip).containsAll(flat) }
        assertTrue(Screen.texts(tip).toString(), Screen.texts(tip).containsAll(flat))
        assertFalse(send.isEnabled)

        // 10% of 45,300 is 4,530: the tip is rounded up to 5,000.
        Screen.click(tip, tip.getString(R.string.tip_by_order_value))
        DataLayerTest.idleWhile { "10%" !in Screen.texts(tip) }
        assertTrue(Screen.texts(tip).toString(), Screen.click(tip, "10%"))
        assertTrue(Screen.texts(tip).toString(), "đ5.000" in Screen.texts(tip))
        send.performClick()

        val pay = shadowOf(tip).nextStartedActivityForResult.intent
        assertEquals(UserPaymentActivity::class.java.name, app.packageManager.resolveActivity(pay, 0)!!.activityInfo.name)
        assertEquals("tip", pay.getStringExtra("payment_purpose"))
        val data = pay.getParcelableExtra<PaymentData>("payment_data")!!
        assertEquals(5_000, data.amount)
        assertEquals(orderId, JSONObject(data.data!!).getString("order_id"))
    }
}
