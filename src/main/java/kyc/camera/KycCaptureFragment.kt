/*
 * Shows a live camera preview, takes a still picture on tap, and displays it on a confirmation
 * screen. The camera listener fills capturedImage and the preview. The back buttons on that screen
 * only hide it, so the user can take the picture again. Next copies capturedImage into
 * KycCameraDialog.frontIdBytes. Then, in video mode, it shows VehicleInfoAdapter through
 * parentFragmentManager; otherwise it stacks KycNextFragment on top of this step. The header close
 * button posts KycStep.CLOSE, which the hosting dialog turns into a dismiss.
 */
package kyc.camera

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.kyc.face.VehicleInfoAdapter
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import config.PaymeConfig
import events.KycStep
import image.DrawableLoader
import org.greenrobot.eventbus.EventBus
import vn.elsatra.sdk.R
import vn.elsatra.sdk.component.Button

class KycCaptureFragment : Fragment() {

    private var cameraView: CameraView? = null
    private var captureButton: ImageView? = null
    private var previewImage: ImageView? = null
    private var confirmScreen: LinearLayout? = null
    private var backButton: Button? = null
    private var backHeaderButton: ImageView? = null
    private var backHeaderButton2: ImageView? = null
    private var nextButton: Button? = null
    /**
     * Holds the JPEG bytes of the latest picture. It is null until the first capture, and each new
     * capture overwrites it.
     */
    private var capturedImage: ByteArray? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.payme_take_picture_image_avata,
            container,
            false
        )

        cameraView = view.findViewById(R.id.previewCamera)
        captureButton = view.findViewById(R.id.btn_takepicture)
        confirmScreen = view.findViewById(R.id.confirm_screen)
        previewImage = view.findViewById(R.id.previewImage)
        backButton = view.findViewById<Button>(R.id.buttonBack)
            ?.apply {
                applyTheme()
            }
        nextButton = view.findViewById(R.id.buttonNext)
        backHeaderButton = view.findViewById(R.id.buttonBackHeader)
        backHeaderButton2 = view.findViewById(R.id.buttonBackHeader2)
        val loader = DrawableLoader()
        loader.load(requireContext(), captureButton!!, R.drawable.ic_buttontakepic, 1)
        backHeaderButton2!!.setOnClickListener {
            confirmScreen!!.visibility = View.GONE
        }

        // Posting CLOSE closes the whole dialog rather than only this step.
        backHeaderButton!!.setOnClickListener(CloseClickListener)

        backButton!!.setOnClickListener {
            confirmScreen!!.visibility = View.GONE
        }

        // Binding to this fragment's lifecycle lets CameraView follow its start, stop and destroy.
        cameraView!!.setLifecycleOwner(this)
        cameraView!!.addCameraListener(PictureTakenListener())
        cameraView!!.open()

        nextButton!!.setOnClickListener {
            // Stored as the front ID in every mode, video included.
            KycCameraDialog.frontIdBytes = capturedImage
            if (PaymeConfig.instance.config.isVideoMode()) {
                VehicleInfoAdapter().show(parentFragmentManager, "ModalBottomSheet")
            } else {
                val nextFragment = KycNextFragment()
                val transaction = parentFragmentManager.beginTransaction()
                // The step is added, not replaced, and put on the back stack, so popping it leaves
                // this camera step in place underneath.
                transaction.addToBackStack(null)
                transaction.add(R.id.content_kyc, nextFragment)
                // Commit the transaction
                transaction.commit()
            }

        }

        captureButton?.setOnClickListener {
            // The result arrives later, in PictureTakenListener.onPictureTaken.
            cameraView!!.takePicture()
        }


        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Holds no state, so one shared instance serves every fragment.
     */
    private object CloseClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            EventBus.getDefault().post(KycStep.CLOSE)
        }


    }

    private inner class PictureTakenListener : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            val jpegByteArray = result.data
            // The decoded bitmap is used only for the preview. The raw JPEG bytes are kept
            // unchanged in capturedImage for the next step.
            val bitmap = BitmapFactory.decodeByteArray(jpegByteArray, 0, jpegByteArray.size)

            previewImage!!.setImageBitmap(bitmap)
            capturedImage = result.data
            confirmScreen?.visibility = View.VISIBLE
            // Display the captured photo in the confirmation screen and show it to the user for confirmation

        }
    }
}
