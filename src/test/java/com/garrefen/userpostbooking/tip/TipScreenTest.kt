package com.garrefen.userpostbooking.tip

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import com.garrefen.userpostbooking.v2.OrderDetailActivity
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

/** The tip screen, opened from a delivered order's tip row, under App (backend stand-in). */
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
        // From a pick-up of its own (under 2 km from the drop-off, the base fee): the bikes other tests leave waiting at
        // 1 Ham Nghi surge the fees there.
        val orderId = Booking.book(app, pickUp = """{"address":"1 Dien Bien Phu","lat":10.797,"lng":106.712}""")
        StandInServer.moveOrder(orderId, "ACCEPTED")
        StandInServer.moveOrder(orderId, "COMPLETED")
        // On a device Retrofit answers on the main thread, on the JVM on its own: the app's tip source gets the
        // main thread as its callback executor (as TipTest gives it), or the tips it sets on LiveData are refused.
        val users = OrderFacade::class.java.getDeclaredField("userRepository").apply { isAccessible = true }.get(app.dataRepository) as UserRepository
        val network = NetworkModule()
        val main = Handler(Looper.getMainLooper())
        users.uploadService = network.provideRetrofit(SavedPlacesAdapter(app), network.provideGson(), "GarreFen_User", "1")
            .newBuilder().callbackExecutor { main.post(it) }.build().create(UploadService::class.java)
        // the user the main screen keeps for the app; this test opens the order directly
        app.updateUser(app.userApiService.getCurrentUserCall().execute().body())
        val screen = Screen.start(Intent(app, OrderDetailActivity::class.java).putExtra("order_id", orderId)).get()
        val list = screen.findViewById<RecyclerView>(R.id.detailList)
        DataLayerTest.idleWhile { list.adapter == null }
        // the finished order's tip row opens the tip screen with the order's fee
        fun row() = (0 until list.adapter!!.itemCount).firstOrNull { list.adapter!!.getItemViewType(it) == 36 }
        DataLayerTest.idleWhile { row()?.let { list.scrollToPosition(it); list.findViewHolderForAdapterPosition(it) } == null }
        list.findViewHolderForAdapterPosition(row()!!)!!.itemView.findViewById<View>(R.id.tipLayout).performClick()
        val tip = Screen.start(shadowOf(screen).nextStartedActivityForResult.intent).get()
        val c = tip.intent.getStringExtra("currency")
        val send = tip.findViewById<View>(R.id.btnSendTip)
        // The backend's flat tips are offered first (they arrive after the list is set up); nothing is picked yet.
        val flat = listOf("${c}5.000", "${c}10.000", "${c}20.000", "Khác")
        DataLayerTest.idleWhile { !Screen.texts(tip).containsAll(flat) }
        assertTrue(Screen.texts(tip).toString(), Screen.texts(tip).containsAll(flat))
        assertFalse(send.isEnabled)

        // 10% of the order's 16,000 is 1,600: the tip is rounded up to 2,000.
        Screen.click(tip, tip.getString(R.string.tip_by_order_value))
        DataLayerTest.idleWhile { "10%" !in Screen.texts(tip) }
        assertTrue(Screen.texts(tip).toString(), Screen.click(tip, "10%"))
        assertTrue(Screen.texts(tip).toString(), "${c}2.000" in Screen.texts(tip))
        send.performClick()

        val pay = shadowOf(tip).nextStartedActivityForResult.intent
        assertEquals(UserPaymentActivity::class.java.name, app.packageManager.resolveActivity(pay, 0)!!.activityInfo.name)
        assertEquals("tip", pay.getStringExtra("payment_purpose"))
        val data = pay.getParcelableExtra<PaymentData>("payment_data")!!
        assertEquals(2_000, data.amount)
        assertEquals(orderId, JSONObject(data.data!!).getString("order_id"))
    }
}
