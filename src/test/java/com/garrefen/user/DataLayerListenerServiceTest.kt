package com.garrefen.user

import android.content.Intent
import backend.StandInServer
import com.google.android.gms.wearable.MessageEvent
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An order opened on the watch opens on the phone as the app's order link, which the main screen handles. */
@RunWith(RobolectricTestRunner::class)
class DataLayerListenerServiceTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @Test
    fun anOrderOpenedOnTheWatchOpensItsLinkInTheMainScreen() {
        val service = Robolectric.buildService(DataLayerListenerService::class.java).create().get()
        service.onMessageReceived(object : MessageEvent {
            override fun getRequestId() = 1
            override fun getPath() = "/open-order"
            override fun getSourceNodeId() = "watch-1"
            override fun getData() = "ORD7".toByteArray()
        })
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("garrefen://order_detail?order_id=ORD7", opened.dataString)
        val handler = RuntimeEnvironment.getApplication().packageManager.resolveActivity(opened, 0)
        assertEquals(ClientMainActivity::class.java.name, handler?.activityInfo?.name)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
