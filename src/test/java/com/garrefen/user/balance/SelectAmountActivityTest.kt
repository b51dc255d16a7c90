package com.garrefen.user.balance

import android.os.Looper
import com.garrefen.library.model.payment.PaymentData
import com.garrefen.library.model.payment.PaymentType
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 39: the top-up screen takes an amount and hands it to the payment screen as a top-up. */
@RunWith(RobolectricTestRunner::class)
class SelectAmountActivityTest {

    @Test
    fun aTypedAmountAboveTheMinimumGoesToThePaymentScreenAsATopUp() {
        val activity = Robolectric.buildActivity(SelectAmountActivity::class.java).setup().get()
        val amount = activity.findViewById<TextInputEditText>(com.garrefen.user.R.id.edtAmount)
        val next = activity.findViewById<MaterialButton>(com.garrefen.user.R.id.btnContinue)

        amount.setText("5000")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(next.isEnabled)

        amount.setText("250000")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(next.isEnabled)
        next.performClick()

        val sent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(activity.getString(com.garrefen.library.R.string.action_payment), sent.action)
        assertEquals(PaymentType.TYPE_TOP_UP.getType(), sent.getStringExtra("payment_purpose"))
        assertEquals(250000, sent.getParcelableExtra("payment_data", PaymentData::class.java)!!.amount)
    }
}
