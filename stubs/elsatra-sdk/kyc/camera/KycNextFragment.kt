// Stand-in for the payment SDK's second identity card screen (not in the tree): the card's back side becomes
// KycCameraDialog.backIdBytes and the flow closes.
package kyc.camera

import com.otaliastudios.cameraview.controls.Facing
import events.KycStep
import org.greenrobot.eventbus.EventBus

class KycNextFragment : KycPhotoStep(Facing.BACK) {
    override fun onPhoto(jpeg: ByteArray) {
        KycCameraDialog.backIdBytes = jpeg
        EventBus.getDefault().post(KycStep.CLOSE)
    }
}
