package com.garrefen.userwidget

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import backend.StandInServer
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.user.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The photo viewer under App: opened on a note's photos as the order note sheet opens it, deleting them. */
@RunWith(RobolectricTestRunner::class)
class PhotosActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() { StandInServer.start() }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshot draws the texts
    fun deletingPhotosAsksFirstAndHandsTheDeletedOnesBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotosActivity::class.java)
            .putStringArrayListExtra(PhotosActivity.EXTRA_ORDER_PHOTOS, arrayListOf("file:///a.jpg", "file:///b.jpg"))
            .putExtra(PhotosActivity.EXTRA_CAN_DELETE, true)
            .putExtra(PhotosActivity.EXTRA_POSITION, 1)
        val viewer = Screen.start(intent).get() as PhotosActivity
        Screen.screenshot(viewer, "photos-viewer")
        val indicator = viewer.findViewById<TextView>(R.id.page_indicator)
        assertEquals(viewer.getString(R.string.photo_indicator, 2, 2), indicator.text.toString())
        // Delete sits in the top bar over the photo, an icon that shows; the indicator shows.
        val delete = viewer.findViewById<ImageView>(R.id.delete_btn)
        val at = IntArray(2).also(delete::getLocationInWindow)
        assertTrue(delete.parent === viewer.findViewById(R.id.topAction) && delete.drawable != null && delete.width > 0 && at[1] < viewer.findViewById<View>(R.id.filmstrip).height / 2)
        assertTrue(indicator.isShown && indicator.height > 0)

        fun deleteAndConfirm() {
            // a tap on the window where delete lies
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                viewer.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 24f, at[1] + 24f, 0))
            Screen.idle()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            Screen.idle()
        }
        deleteAndConfirm()
        assertEquals(viewer.getString(R.string.photo_indicator, 1, 1), indicator.text.toString())
        deleteAndConfirm()

        // The last photo gone, the viewer closes and tells its caller which were deleted.
        assertTrue(viewer.isFinishing)
        val result = shadowOf(viewer)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(arrayListOf("file:///b.jpg", "file:///a.jpg"),
            result.resultIntent.getStringArrayListExtra(PhotosActivity.EXTRA_ORDER_PHOTOS))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun downloadingAPhotoSavesItAndSaysSo() {
        val photo = java.io.File.createTempFile("photo", ".png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotosActivity::class.java)
            .putStringArrayListExtra(PhotosActivity.EXTRA_ORDER_PHOTOS, arrayListOf("file://" + photo.absolutePath))
            .putExtra(PhotosActivity.EXTRA_CAN_DOWNLOAD, true)
        val viewer = Screen.start(intent).get() as PhotosActivity
        viewer.findViewById<View>(R.id.download_btn).performClick()
        // the image library loads on its own threads and answers on the main one
        for (i in 0 until 200) if (ShadowToast.getLatestToast() == null) { Thread.sleep(50); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250)) }
        assertEquals(viewer.getString(R.string.downloaded), ShadowToast.getTextOfLatestToast())
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }
}
