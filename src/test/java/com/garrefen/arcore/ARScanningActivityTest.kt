package com.garrefen.arcore

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ARScanningActivityTest {

    @Test
    fun withoutArSupportTheScanTellsSoAndCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ARScanningActivity::class.java)
            .putExtra("extra_show_ar_instruction", false)
        val activity = Robolectric.buildActivity(ARScanningActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        val toastText = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toastTxt).text
        assertEquals(activity.getString(R.string.ar_not_supported), toastText.toString())
    }
}
