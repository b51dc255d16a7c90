package com.garrefen.userwidget.dialog

import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.garrefen.userwidget.R
import com.garrefen.userwidget.databinding.PopupTwoButtonHorizontalBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The popups and sheets other screens open, shown the way their callers show them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedDialogsTest {

    private fun host(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun popupDialogHandsItsDataBindingToTheCallerAndClosesFromItsButton() {
        val activity = host()
        val dialog = PopupDialog.newInstance(R.layout.popup_two_button_horizontal)
        var popup: PopupTwoButtonHorizontalBinding? = null
        dialog.onViewCreated = { binding ->
            popup = binding as PopupTwoButtonHorizontalBinding
            popup!!.title = "Referral sent"
            popup!!.positiveLabel = "Got it"
            popup!!.btnPositive.setOnClickListener { dialog.dismiss() }
        }
        dialog.show(activity.supportFragmentManager, PopupDialog::class.java.simpleName)
        idle()

        val binding = popup!!
        binding.executePendingBindings()
        assertEquals("Referral sent", binding.tvTitle.text.toString())
        assertEquals("Got it", binding.btnPositive.text.toString())
        assertTrue(dialog.dialog!!.isShowing)

        binding.btnPositive.performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun closingRules() {
        val activity = host()

        // A popup opened as not cancelable can't be closed by back or an outside tap.
        val locked = PopupDialog.newInstance(R.layout.popup_one_button, isCancelable = false)
        locked.show(activity.supportFragmentManager, "locked")
        idle()
        assertFalse(locked.isCancelable)
        assertNotNull(locked.dialog)

        // Closing the cancel sheet by back counts as its negative choice, once.
        var negatives = 0
        var positives = 0
        val sheet = BikeCancelBottomActionSheet.newInstance(
            "Cancel the ride?", "The driver is on the way", 0, "Keep", "Cancel",
            { negatives++ }, { positives++ }
        )
        sheet.show(activity.supportFragmentManager)
        idle()
        sheet.dialog!!.cancel()
        idle()
        assertEquals(1, negatives)
        assertEquals(0, positives)
    }

    @Test
    fun addCardSheetTakesOneCardTypeAndHandsItsCodeToTheCaller() {
        val activity = host()
        val codes = mutableListOf<String>()
        // As the payment method sheet opens it.
        val sheet = AddNewCardBottomSheet().apply { callBack = { codes += it } }
        sheet.show(activity.supportFragmentManager, AddNewCardBottomSheet::class.java.simpleName)
        idle()
        val view = sheet.requireView()
        val atm = view.findViewById<RadioButton>(R.id.rbATMCard)
        val iCard = view.findViewById<RadioButton>(R.id.rbICard)
        val add = view.findViewById<View>(R.id.btnAddCard)

        // A card's description picks it; picking the other clears it; Add is on while one is picked.
        view.findViewById<View>(R.id.tvICardDes).performClick()
        assertTrue(iCard.isChecked && !atm.isChecked && add.isEnabled)
        atm.performClick()
        assertTrue(atm.isChecked && !iCard.isChecked)
        add.performClick()
        idle()
        assertEquals(listOf("01"), codes)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun lockPopupCountsDownTheTimeItsMessageGivesAndClosesAtTheEnd() {
        val activity = host()
        var finished = 0
        // As the sign-in screens open it: the backend's message carries the time left (mm:ss).
        val popup = TemporaryLockAccountPopup.newInstance("Too many tries, try again in 00:03")
        popup.onCountDownFinish = { finished++ }
        popup.show(activity.supportFragmentManager, TemporaryLockAccountPopup::class.java.simpleName)
        idle()
        val label = activity.getString(R.string.error_temporary_lock_account)
        fun body(): String { popup.binding.executePendingBindings(); return popup.binding.tvBody.text.toString() }
        assertEquals("$label 00:03s", body())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("$label 00:02s", body())
        assertTrue(popup.dialog!!.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertFalse(popup.isAdded)
        assertEquals(1, finished)
    }

    @Test
    fun photoPreviewOpensOnAPlainListOfUrls() {
        val activity = host()
        // As the truck and e-document screens open it, with a plain list of one photo.
        val preview = PreviewPhotoPopup.newInstance(listOf("file:///photo.jpg"))
        preview.show(activity.supportFragmentManager, "PreviewPhotoPopup")
        idle()
        assertTrue(preview.isAdded && preview.dialog!!.isShowing)
    }

    @Test
    fun actionSheetsRebuiltWithoutTheirTextsAndCallbacksClose() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        BottomActionDialog.newInstance("Cancel the rental?", "The fee is kept", 0, "Keep", "Cancel", {}, {})
            .show(screen.get().supportFragmentManager)
        BikeCancelBottomActionSheet.newInstance("Cancel the ride?", "The driver is on the way", 0, "Keep", "Cancel", {}, {})
            .show(screen.get().supportFragmentManager)
        idle()
        val tags = listOf(BottomActionDialog.TAG, BikeCancelBottomActionSheet.TAG)
        assertTrue(tags.all { (screen.get().supportFragmentManager.findFragmentByTag(it) as DialogFragment).dialog!!.isShowing })

        // A rotation: rebuilt without what their screens handed them, they close instead of showing blank.
        screen.recreate()
        idle()
        assertEquals(listOf<Any?>(null, null), tags.map { screen.get().supportFragmentManager.findFragmentByTag(it) })
    }
}
