package com.garrefen.library

import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.garrefen.library.widget_v1.showcaseactivity.EditTextActivity
import com.garrefen.library.widgetv1.compose.ComponentScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import widget.AhaPopUp

/** The view showcase: its pop-ups, stepper and the two screens it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComponentsActivityTest {

    @Test
    fun showcaseShowsPopUpsStepsAndOpensTheOtherShowcases() {
        val activity = Robolectric.buildActivity(ComponentsActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.ahaPopUp12).performClick() // one button, not cancelable
        shadowOf(Looper.getMainLooper()).idle()
        val popUp = activity.supportFragmentManager.findFragmentByTag("AhaPopUp") as AhaPopUp
        assertTrue(popUp.isAdded && !popUp.isCancelable)

        activity.findViewById<android.view.View>(R.id.ahaStepperPlus).performClick()
        assertEquals("1", activity.findViewById<TextView>(R.id.ahaStepperCount).text.toString())

        activity.findViewById<TextView>(R.id.ahaEditText).performClick()
        val editText = shadowOf(activity).nextStartedActivity
        assertEquals(EditTextActivity::class.java.name, editText.component!!.className)
        activity.findViewById<TextView>(R.id.btnOpenComponentComposeScreen).performClick()
        assertEquals(ComponentScreen::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val samples = Robolectric.buildActivity(EditTextActivity::class.java, editText).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val compose = samples.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        assertTrue(compose.childCount > 0)
    }

    @Test
    fun aPopUpRebuiltWithoutItsTextsCloses() {
        val screen = Robolectric.buildActivity(ComponentsActivity::class.java).setup()
        screen.get().findViewById<TextView>(R.id.ahaPopUp12).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((screen.get().supportFragmentManager.findFragmentByTag("AhaPopUp") as AhaPopUp).dialog!!.isShowing)

        // A rotation: rebuilt without its texts and layout, the pop-up closes instead of crashing the screen.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("AhaPopUp"))
    }
}
