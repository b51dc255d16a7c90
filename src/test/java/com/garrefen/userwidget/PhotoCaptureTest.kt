package com.garrefen.userwidget

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.MediaPermissions
import com.garrefen.camera.CameraActivity
import com.garrefen.library.cache.TestApp
import com.garrefen.library.utils.PreviewPhotoActivity
import com.garrefen.user.Screen
import com.theartofdev.edmodo.cropper.CropImageActivity
import app.permission.PermissionBottomSheet
import imagepicker.ImagePickerSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A photo through the picker sheet and the camera, then cropped; the current photo shown in the viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PhotoCaptureTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun hostWithHelper(): Pair<AppCompatActivity, CameraIntentHelperFragment> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaPermissions.storagePermission)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val helper = CameraIntentHelperFragment()
        activity.supportFragmentManager.beginTransaction().add(helper, "photo").commitNow()
        return activity to helper
    }

    private fun optionsOfTheSheet(helper: CameraIntentHelperFragment): RecyclerView {
        val sheet = helper.childFragmentManager.findFragmentByTag("ImageOptionsDialog") as ImagePickerSheet
        return sheet.requireView().findViewById<RecyclerView>(R.id.optionList).apply {
            measure(0, 0); layout(0, 0, 1080, 1920)
        }
    }

    @Test
    fun takePhotoGoesThroughTheCameraAndTheCropToThePhotoHelper() {
        val (activity, helper) = hostWithHelper()
        helper.startPhotoPicker(null, canTakePhoto = true, canUploadPhoto = false)
        idle()
        val options = optionsOfTheSheet(helper)
        assertEquals(1, options.adapter!!.itemCount)
        options.getChildAt(0).performClick()
        idle()

        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, camera.intent.component!!.className)

        val shot = File(activity.cacheDir, "shot.jpg").apply { writeBytes(byteArrayOf(1)) }
        helper.onActivityResult(CameraActivity.REQUEST_CODE, Activity.RESULT_OK,
            Intent().putExtra(CameraActivity.EXTRA_FILE_PATH, shot.absolutePath))
        assertEquals(Uri.fromFile(shot), CameraIntentHelperFragment.photoUri)

        helper.cropImage(CameraIntentHelperFragment.photoUri!!)
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
    }

    @Test
    fun viewingTheCurrentPhotoOpensTheViewerWithIt() {
        val (activity, helper) = hostWithHelper()
        helper.startPhotoPicker("file:///a.jpg")
        idle()
        val options = optionsOfTheSheet(helper)
        assertEquals(3, options.adapter!!.itemCount) // view, retake, re-upload
        options.getChildAt(0).performClick()
        idle()

        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(PhotosActivity::class.java.name, viewer.component!!.className)
        assertEquals(arrayListOf("file:///a.jpg"), viewer.getStringArrayListExtra(PhotosActivity.EXTRA_ORDER_PHOTOS))
        assertEquals(false, viewer.getBooleanExtra(PhotosActivity.EXTRA_CAN_DELETE, true))
    }

    @Test
    fun refusedStorageAndUnusableCameraResultsLeaveThePhotoAlone() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val helper = CameraIntentHelperFragment()
        activity.supportFragmentManager.beginTransaction().add(helper, "photo").commitNow()
        CameraIntentHelperFragment.photoUri = null

        // Without storage access no sheet opens; a refusal then offers the app settings.
        helper.startPhotoPicker(null)
        idle()
        assertNull(helper.childFragmentManager.findFragmentByTag("ImageOptionsDialog"))
        helper.onRequestPermissionsResult(234, arrayOf(MediaPermissions.storagePermission),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertTrue(helper.childFragmentManager.findFragmentByTag("StoragePermissionDialogFragment") is PermissionBottomSheet)

        // Cancelled, without a file, or for another request: nothing was taken.
        val withFile = Intent().putExtra(CameraActivity.EXTRA_FILE_PATH, "/tmp/x.jpg")
        helper.onActivityResult(CameraActivity.REQUEST_CODE, Activity.RESULT_CANCELED, withFile)
        helper.onActivityResult(CameraActivity.REQUEST_CODE, Activity.RESULT_OK, Intent())
        helper.onActivityResult(CameraActivity.REQUEST_CODE + 1, Activity.RESULT_OK, withFile)
        assertNull(CameraIntentHelperFragment.photoUri)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSmallPhotoIsCompressedIntoAFileWithThePicture() {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "small.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val compressed = File(CameraIntentHelperFragment.compressPhoto(app, "id", Uri.fromFile(photo)).path!!)
        assertEquals(40, BitmapFactory.decodeFile(compressed.path)?.width)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its screenshot draws the close button
    fun thePreviewOpensAtTheChosenPhotoAndCountsFromOne() {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val photos = arrayListOf("file:///1.jpg", "file:///2.jpg", "file:///3.jpg")
        fun open(at: Int): PreviewPhotoActivity {
            PreviewPhotoActivity.start(caller, photos, at)
            return Robolectric.buildActivity(PreviewPhotoActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        }
        fun PreviewPhotoActivity.counter() = findViewById<android.widget.TextView>(R.id.tvImageCount).text.toString()
        fun PreviewPhotoActivity.pager() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pagerPhoto)

        val preview = open(1)
        assertEquals("2/3", preview.counter())
        // its close button is an icon over the photo, not a bar across it
        val close = preview.findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.btnClose)
        assertTrue(close.drawable != null && close.width in 1 until preview.pager().width / 2)
        Screen.screenshot(preview, "preview-photo")
        preview.pager().currentItem = 2
        idle()
        assertEquals("3/3", preview.counter())
        // A position past the end shows the last photo.
        assertEquals("3/3", open(7).counter())
    }
}
