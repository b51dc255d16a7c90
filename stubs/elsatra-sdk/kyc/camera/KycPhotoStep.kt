// Stand-in base for the payment SDK's KYC capture screens that the tree lacks: the camera preview and a capture
// button; the picture's JPEG bytes go to onPhoto.
package kyc.camera

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing

abstract class KycPhotoStep(private val facing: Facing) : Fragment() {

    protected abstract fun onPhoto(jpeg: ByteArray)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val camera = CameraView(inflater.context).apply {
            setLifecycleOwner(viewLifecycleOwner)
            facing = this@KycPhotoStep.facing
            addCameraListener(object : CameraListener() {
                override fun onPictureTaken(result: PictureResult) {
                    onPhoto(result.data)
                }
            })
        }
        root.addView(camera, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val capture = ImageView(inflater.context).apply {
            setImageResource(vn.elsatra.sdk.R.drawable.ic_buttontakepic)
            contentDescription = "Capture"
            setOnClickListener { camera.takePicture() }
        }
        root.addView(capture, FrameLayout.LayoutParams(160, 160, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        return root
    }
}
