package app.booking.viewmodel

import app.api.model.ServiceRequest
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.nationwide.NWPackageDetail
import com.garrefen.library.model.order.RequestTier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The truck loading tiers (one tier request a stop, loaders by quantity) and the request mappers of intercity orders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TruckAndIntercityRequestRulesTest {

    private fun request(type: String, category: String, pathIndex: Int = -1) = ServiceRequest().apply {
        groupId = "BOCXEP"; this.type = type; this.category = category; this.pathIndex = pathIndex
    }

    private fun order(vararg requests: ServiceRequest) = NewOrderInfo().apply {
        routeStops = arrayListOf(RouteStop(), RouteStop(), RouteStop())
        services = mutableListOf(ServiceProvider().apply { this.requests = requests.toMutableList() })
    }

    @Test
    fun loadingTiersAndLoadersMakeTheTruckTotal() {
        val loaders = request("PER_UNIT", "TRUCK_LOADERS").apply { baseAmount = 20_000.0 }
        val tier = request("TIER", "BOCXEP_TIER", pathIndex = 1)
        val info = order(tier, loaders)
        val viewModel = TierPricingViewModel()
        viewModel.loadOrder(info)

        // One tier request for each of the three stops, the stop without its own gets a copy.
        assertEquals(listOf(0, 1, 2), viewModel.requests.value.map { it.pathIndex })
        viewModel.replaceTier(RequestTier(code = "T2", price = 50_000.0), 2)
        viewModel.replaceTier(RequestTier(code = "T9", price = 90_000.0), 7) // no such stop: ignored
        viewModel.incrementQuantity()
        viewModel.incrementQuantity()
        assertEquals(50_000.0 + 2 * 20_000.0, viewModel.total.value, 0.0)
        assertEquals("T2", viewModel.getTierAt(2)?.code)

        viewModel.decreaseQuantity()
        assertEquals(50_000.0 + 20_000.0, viewModel.total.value, 0.0)

        // The edited requests go back to the service in place of its own.
        viewModel.applyRequestsToService()
        val sent = info.currentService!!.requests!!
        assertEquals(4, sent.size)
        assertEquals(1.0, sent.last().quantity, 0.0)
    }

    @Test
    fun intercityRequestsAndStopsAreMappedForTheBackend() {
        val provider = ServiceProvider().apply {
            requests = mutableListOf(
                ServiceRequest().apply { category = "COD"; type = "BOOLEAN"; selected = true },
                ServiceRequest().apply { category = "OFF"; type = "BOOLEAN"; selected = false },
            )
        }
        assertEquals(1, provider.toOrderRequests()!!.size)

        val stop = RouteStop().apply { address = "12 Le Loi"; mobile = ""; name = "An"; cod = 0.0 }
        val path = stop.toIntercityOrderPath(NWPackageDetail(type = "BOX", code = "P1", name = "Box", value = 120.7), itemValue = 300.0)
        assertNull(path.mobile)
        assertNull(path.cod)
        assertEquals("An", path.name)
        assertEquals(300, path.itemValue)
        assertEquals("P1", path.itemOrderId)
    }
}
