package com.garrefen.user.announcement

import app.repository.DataLayerTest
import app.task.RequestCallback
import backend.StandInServer
import com.garrefen.library.model.Announcement
import com.garrefen.library.model.ListOfAnnouncement
import com.garrefen.user.ScreensTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 58: the news inbox pages the user's announcements and opens one, through DataGateway (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class AnnouncementsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { StandInServer.start() }
    }

    private class Answer<T> : RequestCallback<T>() {
        var value: Any? = null
        override fun onSuccess(result: T) { value = result ?: Unit }
        override fun onRequest() {}
        override fun onError(error: Throwable): Boolean { value = error; return true }
    }

    private fun <T> call(request: (RequestCallback<T>) -> Unit): Any? =
        Answer<T>().also { request(it); DataLayerTest.idleWhile { it.value == null } }.value

    @Test
    fun theInboxIsPagedAndAnAnnouncementOpened() {
        val app = RuntimeEnvironment.getApplication() as ScreensTestApp
        app.signIn("0903000058")
        val gateway = app.gateway

        // The inbox asks 10 at a time from an offset, as AnnouncementFragment does.
        val first = (call<ListOfAnnouncement> { gateway.fetchAnnouncements(0, 10, 0, it) } as ListOfAnnouncement).announcements!!
        assertTrue(first.isNotEmpty() && first.all { it.isUnread })
        val next = (call<ListOfAnnouncement> { gateway.fetchAnnouncements(0, 10, first.size, it) } as ListOfAnnouncement).announcements!!
        assertTrue(next.none { it.id in first.map { a -> a.id } })

        val opened = call<Announcement> { gateway.fetchAnnouncement(first[0].id!!, it) } as Announcement
        assertEquals(first[0].title, opened.title)
    }
}
