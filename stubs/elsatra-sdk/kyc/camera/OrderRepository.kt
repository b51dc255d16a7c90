// Stand-in for the payment SDK's video KYC screen (not in the tree; the camera dialog names it so): a tap starts a
// short front-camera clip, a second tap stops it; the clip becomes KycCameraDialog.videoBytes and the flow closes.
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
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import events.KycStep
import org.greenrobot.eventbus.EventBus
import java.io.File

class OrderRepository : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val camera = CameraView(inflater.context).apply {
            setLifecycleOwner(viewLifecycleOwner)
            facing = Facing.FRONT
            mode = Mode.VIDEO
            addCameraListener(object : CameraListener() {
                override fun onVideoTaken(result: VideoResult) {
                    KycCameraDialog.videoBytes = result.file.readBytes()
                    EventBus.getDefault().post(KycStep.CLOSE)
                }
            })
        }
        root.addView(camera, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val record = ImageView(inflater.context).apply {
            setImageResource(vn.elsatra.sdk.R.drawable.ic_buttontakepic)
            contentDescription = "Record"
            setOnClickListener {
                if (camera.isTakingVideo) camera.stopVideo()
                else camera.takeVideo(File(requireContext().cacheDir, "kyc_video.mp4"))
            }
        }
        root.addView(record, FrameLayout.LayoutParams(160, 160, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        return root
    }
}
