// Stand-in for the payment SDK's face capture screen (not in the tree; the camera dialog names it so): a selfie
// with the front camera becomes KycCameraDialog.faceImageBytes and the flow closes.
package kyc.camera

import com.otaliastudios.cameraview.controls.Facing
import events.KycStep
import org.greenrobot.eventbus.EventBus

class MapIcon3DAdapter : KycPhotoStep(Facing.FRONT) {
    override fun onPhoto(jpeg: ByteArray) {
        KycCameraDialog.faceImageBytes = jpeg
        EventBus.getDefault().post(KycStep.CLOSE)
    }
}
