package base

import android.content.Intent
import android.net.Uri
import com.garrefen.camera.CameraActivity
import com.garrefen.library.BaseActivity

/**
 * Base of the screens that take a photo: [startCapture] opens the camera, the subclass reads its
 * answer in onActivityResult (ma.CaptureResult), [startCrop] writes the picture into [croppedUri]
 * and [uploadCroppedPhoto] hands that file on.
 */
abstract class BaseTransferActivity : BaseActivity() {
    protected var croppedUri: Uri? = null

    /**
     * Opens CameraActivity; [account] is the account the photo is taken for, [backCamera] false
     * starts it on the front lens, and with [forResult] its answer comes back under
     * CameraActivity.REQUEST_CODE.
     */
    fun startCapture(account: String?, backCamera: Boolean, forResult: Boolean) {
        val intent = Intent(this, CameraActivity::class.java)
            .putExtra(CameraActivity.EXTRA_ACCOUNT, account)
            .putExtra(CameraActivity.EXTRA_DEFAULT_FRONT_CAM, !backCamera)
        if (forResult) startActivityForResult(intent, CameraActivity.REQUEST_CODE) else startActivity(intent)
    }

    /** Writes the captured picture into [croppedUri]. */
    protected abstract fun startCrop()

    /** Hands on the picture in [croppedUri]. */
    protected abstract fun uploadCroppedPhoto()
}
