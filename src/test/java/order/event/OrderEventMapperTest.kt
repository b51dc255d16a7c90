package order.event

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OrderEventMapperTest {

    @Test
    fun eachTrackedStatusHasItsEvent() {
        assertEquals("order_confirm", OrderEventMapper.toEventName("ASSIGNING"))
        assertEquals("order_accept", OrderEventMapper.toEventName("ACCEPTED"))
        assertEquals("order_pickup", OrderEventMapper.toEventName("IN PROCESS"))
        assertEquals("order_complete", OrderEventMapper.toEventName("COMPLETED"))
        assertEquals("order_cancel", OrderEventMapper.toEventName("CANCELLED"))
        assertEquals("order_fail", OrderEventMapper.toEventName("FAILED"))
        assertEquals("order_paid", OrderEventMapper.toEventName("CONFIRMING"))
        assertNull(OrderEventMapper.toEventName("IDLE"))
        assertNull(OrderEventMapper.toEventName("completed"))
        assertNull(OrderEventMapper.toEventName(null))
    }
}
