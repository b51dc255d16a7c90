package observable

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SingleUseValueTest {

    @Test
    fun anEventIsHandedOutOnce() {
        val event = "open_order".wrapSingleEvent()
        assertEquals("open_order", event.consume())
        assertNull(event.consume())
    }
}
