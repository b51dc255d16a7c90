package com.garrefen.userpostbooking.report

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.repository.DataLayerTest
import app.util.MediaPermissions
import backend.StandInServer
import com.garrefen.user.Screen
import com.garrefen.user.Session
import com.garrefen.userpostbooking.Booking
import com.garrefen.userpostbooking.R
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

/** Job 32: a report of a problem with an order, with a photo, from the report screen under App (backend stand-in). */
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
        // as the report type dialog opens it
        val report = Screen.start(Intent(app, ReportActivity::class.java).putExtra("EXTRA_ORDER_ID", orderId)
            .putExtra("EXTRA_TYPE", "order_issue").putExtra("EXTRA_TITLE", "Damaged goods").putExtra("EXTRA_REPORT_TITLE", "Report a problem")).get()
        val submit = report.findViewById<android.view.View>(R.id.submitButton)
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

        // A comment of more than five characters makes the report valid; submitting sends it with the photo.
        report.findViewById<EditText>(R.id.reportInput).setText("The box arrived crushed")
        assertTrue(submit.isEnabled)
        submit.performClick()
        DataLayerTest.idleWhile { !report.isFinishing }
        assertEquals(report.getString(R.string.sent_report_success), ShadowToast.getTextOfLatestToast())
        val ticket = synchronized(StandInServer.store) { StandInServer.store.tickets.last() }
        val photo = (photos.adapter as ReportActivity.PhotoAdapter).getPhoto(0).url!!
        assertTrue(ticket.toString(), ticket["order_id"] == orderId && ticket["description"].toString().contains(photo))
    }
}
