package com.garrefen.userpostbooking.report

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.repository.DataLayerTest
import app.util.MediaPermissions
import backend.StandInServer
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userpostbooking.Booking
import com.garrefen.userpostbooking.R
import com.garrefen.userpostbooking.safety.SafetyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A report of a problem with an order, with a photo, from the report screen under App (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @After
    fun signOut() = Session.signOut()

    @Test
    fun aReportWithAPhotoIsSent() {
        val app = Session.signIn("0903000032")
        val orderId = Booking.book(app)
        shadowOf(app).grantPermissions(MediaPermissions.storagePermission)
        // The report type dialog, as the safety centre's help shows it for a store's order (Order.storeId, always 0 here):
        // its first row opens the report of that type.
        val host = Screen.start(Intent(app, SafetyActivity::class.java).putExtra("extra_order", Booking.order(app, orderId))).get() as FragmentActivity
        ReportTypeDialogFragment.newInstance(orderId).show(host.supportFragmentManager, "report_type")
        Screen.idle()
        val row = Screen.roots(host).mapNotNull { it.findViewById<View>(R.id.not_working_problem) }.first()
        assertTrue(row.isShown && row.width > 0)
        assertTrue(Screen.click(host, app.getString(R.string.something_not_work)))
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(app.getString(R.string.something_not_work), opened.getStringExtra("EXTRA_TITLE"))
        val report = Screen.start(opened).get()
        // its toolbar heads it, then the report's type, the comment, the photos and the submit button
        Screen.frame(report)
        val tops = listOf(R.id.toolbar, R.id.titleText, R.id.reportInput, R.id.reasonList, R.id.submitButton).map { report.findViewById<View>(it).top }
        assertTrue(tops.toString(), tops.zipWithNext().all { (a, b) -> a < b })
        val submit = report.findViewById<View>(R.id.submitButton)
        assertTrue(!submit.isEnabled)

        // The add tile opens the gallery; the picture picked is uploaded.
        val photos = report.findViewById<RecyclerView>(R.id.reasonList)
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val picker = shadowOf(report).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val picture = File(app.cacheDir, "box.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(report).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        DataLayerTest.idleWhile { photos.adapter!!.itemCount < 2 || (photos.adapter as ReportActivity.PhotoAdapter).getPhoto(0).url == null }

        // A comment of five characters or fewer is refused under the field in words; more makes the report valid,
        // and submitting sends it with the photo.
        val comment = report.findViewById<EditText>(R.id.reportInput)
        comment.setText("Box")
        assertEquals("Write at least 6 characters", comment.error?.toString())
        comment.setText("The box arrived crushed")
        assertTrue(submit.isEnabled)
        submit.performClick()
        DataLayerTest.idleWhile { !report.isFinishing }
        assertEquals(report.getString(R.string.sent_report_success), ShadowToast.getTextOfLatestToast())
        val ticket = synchronized(StandInServer.store) { StandInServer.store.tickets.last() }
        val photo = (photos.adapter as ReportActivity.PhotoAdapter).getPhoto(0).url!!
        assertTrue(ticket.toString(), ticket["order_id"] == orderId && ticket["description"].toString().contains(photo))
    }
}
