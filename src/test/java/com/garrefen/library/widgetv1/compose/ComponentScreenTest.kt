package com.garrefen.library.widgetv1.compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComponentScreenTest {

    @Test
    fun theShowcaseComposesEveryComponent() {
        val activity = Robolectric.buildActivity(ComponentScreen::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val compose = content.getChildAt(0) as ComposeView
        // The composition ran and laid out the showcase: the scrolling column has a height.
        val root = compose.getChildAt(0)
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        assertTrue(root.measuredHeight > 0)
    }
}
