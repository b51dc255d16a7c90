package com.garrefen.library.model

import android.os.Parcel
import app.api.model.ServiceRequest
import app.order.extract.Timeline
import app.util.OrderHelper
import com.garrefen.library.api.response.GeoAddressResponse
import com.garrefen.library.model.order.DraftOrder
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The models' JSON (Gson and org.json) and parcel mapping, and the order rules they feed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModelJsonTest {
    private val gson = Gson()

    @Test
    fun geocodingResultBecomesAnAddressThatSurvivesJsonAndParcel() {
        val body = """{"status":"OK","results":[{"formatted_address":"12 Le Loi, District 1, HCMC",
            "place_id":"abc","types":["street_address"],"geometry":{"location":{"lat":10.77,"lng":106.7}},
            "address_components":[{"long_name":"District 1","short_name":"D1","types":["sublocality_level_1"]}]}]}"""
        val address = GeoAddress(gson.fromJson(body, GeoAddressResponse::class.java).results[0])
        assertEquals("abc", address.placeId)
        assertEquals("12 Le Loi", address.shortestAddress)
        assertEquals("District 1", address.sublocalityLevel1)
        assertEquals(106.7, address.location.longitude, 0.0)
        assertEquals(listOf("street_address"), address.typeStrings)

        val copy = GeoAddress().parse(JSONObject(address.toJSON().toString())) as GeoAddress
        assertEquals(address.fullAddress, copy.fullAddress)
        assertEquals(10.77, copy.geoLocation.latitude, 0.0)

        val parcel = Parcel.obtain()
        address.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val unparcelled = GeoAddress.CREATOR.createFromParcel(parcel)
        assertEquals(listOf("street_address"), unparcelled.placeTypeStrings)
        assertEquals(10.77, unparcelled.geoLocation.latitude, 0.0)
        // An address without a place id keeps the empty key the table needs.
        assertEquals("", GeoAddress().apply { placeId = null }.placeId)
    }

    @Test
    fun serviceRequestReadsTheApiNamesAndItsRules() {
        val request = gson.fromJson(
            """{"category":"x","type":"PER_UNIT","delivery_option":true,"path_index":2,
            "tier_list":[{"code":"T1"},{"code":"T2"}],"tier_code":"T2","max_distance":2500}""",
            ServiceRequest::class.java
        )
        assertTrue(request.isDeliveryOption)
        assertEquals(2, request.pathIndex)
        assertEquals(0.0, gson.fromJson("""{"num":0.5}""", ServiceRequest::class.java).quantity, 0.0) // below one: none
        assertEquals(-1, request.getMaxInput()) // absent: the initializer stays
        assertEquals("T2", request.resolveTier()?.code)
        assertFalse(request.isActive)
        request.quantity = 3.0
        assertTrue(request.isActive)
    }

    @Test
    fun draftOrderSendsTheOrdersActiveRequestsAndCodSumsSkipThePickup() {
        val draft = DraftOrder().apply {
            path = mutableListOf(
                RouteStop(address = "Pickup", lat = 10.0, lng = 106.0, cod = 999.0),
                RouteStop(address = "Drop", lat = 10.1, lng = 106.1, cod = 20000.0, status = "COMPLETED", distance = 3.5)
            )
            requests = listOf(
                gson.fromJson("""{"category":"POD","type":"BOOLEAN","selected":true}""", ServiceRequest::class.java),
                gson.fromJson("""{"category":"BULKY","type":"ITEM","num":2}""", ServiceRequest::class.java),
                gson.fromJson("""{"category":"OFF","type":"BOOLEAN"}""", ServiceRequest::class.java)
            )
        }
        val body = draft.toRequestBody()
        assertEquals(listOf("POD", "BULKY"), body.requests!!.map { it.id })
        assertEquals(2, body.requests!![1].num)
        assertNull(body.requests!![0].num)
        assertEquals(2, body.path!!.size)

        assertEquals(20000.0, OrderHelper.sumCod(draft), 0.0)
        assertEquals(20000.0, OrderHelper.sumCompletedCod(draft), 0.0)
        assertEquals(3.5, OrderHelper.sumTotalCompletedDistance(draft), 0.0)
    }

    @Test
    fun announcementTimeIsReadInSecondsEitherWay() {
        val seconds = gson.fromJson("""{"time":1700000000}""", Announcement::class.java)
        val millis = gson.fromJson("""{"time":1700000000000}""", Announcement::class.java)
        assertEquals(1.7e9, seconds.time, 0.0)
        assertEquals(1.7e9, millis.time, 0.0)
        assertEquals("d", gson.fromJson("""{"description":"d","message":"m"}""", Announcement::class.java).description)
    }

    @Test
    fun timelineIsInTimeOrderAndEndsWithTheStepToCome() {
        fun steps(order: Order) = OrderHelper.buildTimeline(order).map { it as Timeline }
        val accepted = Order().apply {
            status = "ACCEPTED"; subStatus = "ARRIVED"; createTime = 100.0; acceptTime = 200.0
            path = mutableListOf(RouteStop(address = "A"), RouteStop(address = "B"))
        }
        assertEquals(listOf(1, 2, 3, 14), steps(accepted).map { it.index }) // waiting for the driver
        accepted.provider = ServiceProvider().apply { deliveryType = "RIDE" }
        assertEquals(15, steps(accepted).last().index) // the ride's driver has arrived
        accepted.pickupTime = 300.0
        assertEquals(listOf(1, 2, 3, 4, 12), steps(accepted).map { it.index })

        val multiDrop = Order().apply {
            id = "o1"; status = "COMPLETED"; createTime = 100.0; acceptTime = 200.0; pickupTime = 300.0; completeTime = 450.0
            path = mutableListOf(RouteStop(address = "A"), RouteStop(status = "COMPLETED", completeTime = 400.0),
                RouteStop(status = "COMPLETED", completeTime = 350.0))
        }
        val done = steps(multiDrop)
        assertEquals(listOf(1, 2, 3, 4, 8, 8, 5), done.map { it.index })
        assertEquals(listOf(2, 1), done.filter { it.index == 8 }.map { it.position })
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 6), done.map { it.count })
    }
}
