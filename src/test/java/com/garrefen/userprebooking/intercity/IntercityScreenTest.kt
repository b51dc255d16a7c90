package com.garrefen.userprebooking.intercity

import app.booking.viewmodel.IntercityViewModel
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import androidx.lifecycle.ViewModelProvider
import app.repository.DataLayerTest
import backend.StandInServer
import com.garrefen.library.model.GeoLocation
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.userprebooking.R
import com.garrefen.library.widget.AhaEditText
import com.garrefen.user.Screen
import com.garrefen.user.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 17 on its screen: a nationwide drop-off opens the intercity screen as the new order map does
 * (IntercityActivity.createIntent), under App, with its view models from the app's component.
 */
@RunWith(RobolectricTestRunner::class)
class IntercityScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    private fun stop(lat: Double, lng: Double, address: String, name: String) = RouteStop().apply {
        setLocation(GeoLocation(lat, lng)); this.address = address; this.name = name; mobile = "0903000000"
    }

    @Test
    fun theDropOffOpensOnTheRecipientPageWithItsDetails() {
        val app = Session.signIn("0908000217")
        val intercity = ServiceProvider().apply { id = "VN-INTERCITY"; deliveryType = "NATIONWIDE" }
        val route = arrayListOf(stop(10.77, 106.70, "1 Le Loi", "Sender"), stop(21.03, 105.85, "1 Trang Tien", "Binh"))
        val screen = Screen.start(IntercityActivity.createIntent(app, listOf(intercity), intercity, route, 1, null)).get() as IntercityActivity

        // The payment methods come from the backend for the order's estimate.
        val viewModel = ViewModelProvider(screen)[IntercityViewModel::class.java]
        DataLayerTest.idleWhile { viewModel.payments.isNullOrEmpty() }
        assertFalse(screen.isFinishing)
        assertFalse(viewModel.payments.isNullOrEmpty())
        val texts = Screen.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("1 Trang Tien", "Binh", "0903000000")))

        // A province chosen in its dropdown holds, and its districts are asked for.
        DataLayerTest.idleWhile { viewModel.provincesLiveData.value.isNullOrEmpty() }
        val province = screen.findViewById<AhaEditText>(R.id.edtProvince).binding.editText
        province.setText("")
        Screen.idle()
        province.showDropDown()
        // A tap on the dropdown's row, as the user's finger gives it.
        val list = (AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(province) as ListPopupWindow).listView!!
        val hanoi = viewModel.provincesLiveData.value!!.indexOfFirst { it.id == "01" }
        val row = (0 until list.adapter.count).first { list.adapter.getItemId(it).toInt() == hanoi }
        list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))
        Screen.idle()
        assertEquals(hanoi, viewModel.recipientInfoFlow.value.curProvincePos)
        DataLayerTest.idleWhile { viewModel.districtsLiveData.value.isNullOrEmpty() }
        assertEquals(listOf("001", "002"), viewModel.districtsLiveData.value!!.map { it.id })
    }
}
