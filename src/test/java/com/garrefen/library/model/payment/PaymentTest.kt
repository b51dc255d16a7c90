package com.garrefen.library.model.payment

import com.google.gson.Gson
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentTest {
    private val saved = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(saved)

    private val json = """{"code":"zalopay","name_vi_vn":"Ví ZaloPay","name_en_us":"ZaloPay wallet",
        "short_name_en_us":"","method_type":"e_wallet","method_id":"zalopay","icon_url":"http://x/zp.png",
        "is_default":true,"enable":false,"err_msg_en_us":"Not linked","disable_for_service":["TRUCK"],
        "extra_data":{"is_linked":true,"card_number":"4111222233334444"}}"""

    @Test
    fun theApiListIsReadInTheAppLanguage() {
        val payment = Gson().fromJson(json, Payment::class.java)
        Locale.setDefault(Locale("vi", "VN"))
        assertEquals("Ví ZaloPay", payment.name())
        Locale.setDefault(Locale.US)
        assertEquals("ZaloPay wallet", payment.name())
        // An empty short name falls back to the name.
        assertEquals("ZaloPay wallet", payment.shortNameIfPresent())
        assertEquals("Not linked", payment.errorMsg())
        assertEquals("zalopay", payment.paymentCode)
        assertEquals(true, payment.isDefault)
        assertEquals(true, payment.extraData?.isLinked)
    }

    @Test
    fun kindAndServiceRules() {
        val payment = Gson().fromJson(json, Payment::class.java)
        assertTrue(payment.isZaloPay() && payment.isZaloPay && payment.isEWallet())
        assertFalse(payment.isMomo || payment.isCard || payment.isBalance())
        assertFalse(payment.enableForService("TRUCK"))
        assertTrue(payment.enableForService("BIKE"))
        assertTrue(Payment(code = "balance").enableForService(null))
        assertTrue(Payment(code = "visa", methodType = "card").isCard)
    }
}
