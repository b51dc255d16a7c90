package app.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tip amount sheet: only 1,000 to 100,000 can be confirmed, and the typed amount goes back without its symbol. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TipInputDialogTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun amountRangeDecidesConfirm() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var confirmed: Int? = null
        val dialog = TipInputDialog.newInstance(500, "đ") { confirmed = it }
        dialog.show(activity.supportFragmentManager, "tip")
        idle()

        val field = dialog.requireView().findViewById<com.garrefen.library.widget.AhaEditText>(com.garrefen.userpostbooking.R.id.edtTipValue)
        val confirm = dialog.requireView().findViewById<android.view.View>(com.garrefen.userpostbooking.R.id.btnConfirm)
        // The initial 500 is below the minimum.
        assertNotNull(field.error)
        assertFalse(confirm.isEnabled)

        field.setText("100001")
        idle()
        assertNotNull(field.error)
        assertFalse(confirm.isEnabled)

        field.setText("20000")
        idle()
        assertNull(field.error)
        assertTrue(confirm.isEnabled)

        confirm.performClick()
        idle()
        assertEquals(20000, confirmed)
        assertFalse(dialog.isAdded)
    }
}
