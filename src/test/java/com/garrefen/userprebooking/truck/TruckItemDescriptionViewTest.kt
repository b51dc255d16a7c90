package com.garrefen.userprebooking.truck

import androidx.appcompat.app.AppCompatActivity
import com.garrefen.library.model.order.ItemDescription
import com.garrefen.user.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The truck item screen's suggestion chips: shown on a screen, and a tap on one picks it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshot draws the chips' texts
class TruckItemDescriptionViewTest {

    @Test
    fun theSuggestionsShowAndATapPicksOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = TruckItemDescriptionView(activity, null)
        activity.setContentView(view)
        var picked: String? = null
        view.suggestSelectedListener = { picked = it }
        view.setSuggestion(listOf(ItemDescription(keyword = "Sofa"), ItemDescription(keyword = "Fridge")))
        Screen.frame(activity)
        Screen.screenshot(activity, "truck-item-suggestions")

        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).containsAll(listOf("Sofa", "Fridge")))
        assertTrue(Screen.click(activity, "Sofa"))
        assertEquals("Sofa", picked)
    }
}
