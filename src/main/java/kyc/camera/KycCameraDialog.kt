/*
 * Hosts the camera identity steps in a full-screen, non-cancelable dialog that first gets the
 * CAMERA permission and then puts one step fragment into content_kyc, chosen by the config's face,
 * capture or video mode. The permission is checked in onViewCreated, which asks for it when
 * missing. It is checked again in onResume, because the user may grant it from the settings
 * screen. The result callback handles a grant from the system dialog. The error panel starts
 * visible and is hidden only on a grant. Later steps arrive as EventBus events, and the companion
 * object holds the capture results shared by the whole flow.
 */
package kyc.camera

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import config.PaymeConfig
import events.KycStatusEvent
import events.KycStep
import image.DrawableLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import status.KycStatus
import vn.elsatra.sdk.R
import vn.elsatra.sdk.component.Button

class KycCameraDialog : DialogFragment() {

    /**
     * Set to true by whichever path first sees the permission granted, and never reset. Once it is
     * true, onResume skips its check and adds no second step.
     */
    private var permissionHandled = false
    private var errorContainer: ConstraintLayout? = null
    private var backButton: ImageView? = null
    private var settingsButton: Button? = null
    /**
     * Assigned in onCreateView. Reading it before then throws.
     */
    lateinit var errorImage: ImageView

    /**
     * On a full grant, adds the mode's step and hides the error panel. On any denied entry, it
     * leaves the panel showing and returns before anything is added.
     */
    private fun handlePermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Any entry that is not granted keeps the error panel up and stops here. An empty
        // grantResults also stops here.
        if (grantResults.isEmpty()) return
        for (i in grantResults.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                continue
            } else {
                // A false rationale after a denial means the system will not show the dialog
                // again, as after "don't ask again". isPermissionDenied then switches the settings
                // button to opening app settings.
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    isPermissionDenied = true
                    errorContainer?.visibility = View.VISIBLE
                } else {
                    errorContainer?.visibility = View.VISIBLE
                }
                return
            }
        }

        // Set before the transaction, so a later onResume does not add the step a second time.
        permissionHandled = true

        val cfg = PaymeConfig.instance.config
        // Face mode is checked first, then capture, then video. If none holds, nothing is added,
        // but the panel is still hidden below.
        if (cfg.isFaceMode()) {
            childFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                add(
                    R.id.content_kyc,
                    MapIcon3DAdapter::class.java,
                    null,
                    null
                )
            }.commit()
        } else {
            if (cfg.isCaptureMode()) {
                childFragmentManager.beginTransaction().apply {
                    setReorderingAllowed(true)
                    add(
                        R.id.content_kyc,
                        KycCaptureFragment::class.java,
                        null,
                        null
                    )
                }.commit()
            } else {
                if (cfg.isVideoMode()) {
                    childFragmentManager.beginTransaction().apply {
                        setReorderingAllowed(true)
                        add(
                            R.id.content_kyc,
                            OrderRepository::class.java,
                            null,
                            null
                        )
                    }.commit()
                }
            }
        }

        errorContainer?.visibility = View.GONE
    }

    /**
     * CLOSE dismisses the dialog. KYC_FACE and KYC_VIDEO replace whatever is in content_kyc with a
     * fresh instance. Other steps are ignored. With no thread mode given, EventBus runs this on
     * the posting thread.
     */
    @Subscribe
    fun changeFragment(event: KycStep) {
        if (event == KycStep.CLOSE)
            dismiss()
        if (event == KycStep.KYC_FACE) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(
                R.id.content_kyc,
                MapIcon3DAdapter()
            )
            transaction.commit()
        }
        if (event == KycStep.KYC_VIDEO) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(
                R.id.content_kyc,
                OrderRepository()
            )
            transaction.commit()
        }
    }

    @Subscribe
    fun close(event: KycStatusEvent) {
        // Only onExpired closes the dialog. Every other status is ignored here.
        if (event.status == KycStatus.onExpired) dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Pairs with the unregister in onDestroy, so events reach the dialog from creation until
        // destruction, even while its view is torn down.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not dismiss the dialog. Here it closes through the back
        // button, a CLOSE step or an expired status.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.payme_camera_kyc_activity, container, false)
        errorContainer = view.findViewById(R.id.containerErrorCamera)
        errorImage = view.findViewById(R.id.imageErrorCamera)
        settingsButton = view.findViewById(R.id.buttonOpenSetting)
        backButton = view.findViewById(R.id.buttonBackHeaderErrorCamera)
        // Starts visible, so a pending or denied permission shows the error screen until a grant
        // path hides it.
        errorContainer?.visibility = View.VISIBLE
        val loader = DrawableLoader()
        loader.load(requireContext(), errorImage, R.drawable.icon_error_camera, 3)

        // isPermissionDenied lives in the companion object, so it carries over to later dialog
        // instances in the same process. When it is set, the button opens app settings. Otherwise
        // it asks again, and the answer comes back through onRequestPermissionsResult.
        settingsButton!!.setOnClickListener {
            if (isPermissionDenied) {
                val cameraPermissionHelper = CameraPermissionHelper()
                cameraPermissionHelper.openAppSettings(requireActivity())
            } else {
                val cameraPermissionHelper = CameraPermissionHelper()
                cameraPermissionHelper.requestCameraPermissionFromFragment(
                    requireContext(),
                    this
                )
            }
        }
        backButton!!.setOnClickListener {
            this.dismiss()
        }
        // Clears the shared results each time a view is created, so a new session starts without
        // leftover images, video or session key. kycCompleted is left as it is.
        faceImageBytes = null
        frontIdBytes = null
        backIdBytes = null
        videoBytes = null
        sessionKey = null
        dialog?.window?.statusBarColor = Color.TRANSPARENT
        dialog?.window?.setBackgroundDrawable(PaymeConfig.instance.config.theme().background())
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reached because both permission requests here go through the fragment, not the activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        handlePermissionResult(requestCode, permissions, grantResults)
    }

    /**
     * Granting the permission in app settings delivers no permission callback. When the user comes
     * back, this check hides the panel and adds the step in the same mode order as
     * handlePermissionResult.
     */
    override fun onResume() {
        super.onResume()
        if (!permissionHandled) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                permissionHandled = true
                errorContainer?.visibility = View.GONE
                val cfg = PaymeConfig.instance.config
                if (cfg.isFaceMode()) {
                    childFragmentManager.beginTransaction().apply {
                        setReorderingAllowed(true)
                        add(
                            R.id.content_kyc,
                            MapIcon3DAdapter::class.java,
                            null,
                            null
                        )
                    }.commit()
                } else {
                    if (cfg.isCaptureMode()) {
                        childFragmentManager.beginTransaction().apply {
                            setReorderingAllowed(true)
                            add(
                                R.id.content_kyc,
                                KycCaptureFragment::class.java,
                                null,
                                null
                            )
                        }.commit()
                    } else {
                        if (cfg.isVideoMode()) {
                            childFragmentManager.beginTransaction().apply {
                                setReorderingAllowed(true)
                                add(
                                    R.id.content_kyc,
                                    OrderRepository::class.java,
                                    null,
                                    null
                                )
                            }.commit()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            permissionHandled = true
            errorContainer?.visibility = View.GONE
            // Child fragments restored after recreation already fill content_kyc, so adding
            // another step is skipped.
            if (childFragmentManager.findFragmentById(R.id.content_kyc) != null) return
            val cfg = PaymeConfig.instance.config
            if (cfg.isFaceMode()) {
                childFragmentManager.beginTransaction().apply {
                    setReorderingAllowed(true)
                    add(
                        R.id.content_kyc,
                        MapIcon3DAdapter::class.java,
                        null,
                        null
                    )
                }.commit()
            } else {
                if (cfg.isCaptureMode()) {
                    childFragmentManager.beginTransaction().apply {
                        setReorderingAllowed(true)
                        add(
                            R.id.content_kyc,
                            KycCaptureFragment::class.java,
                            null,
                            null
                        )
                    }.commit()
                } else {
                    if (cfg.isVideoMode()) {
                        childFragmentManager.beginTransaction().apply {
                            setReorderingAllowed(true)
                            add(
                                R.id.content_kyc,
                                OrderRepository::class.java,
                                null,
                                null
                            )
                        }.commit()
                    }
                }
            }
        } else {
            // Leaves the error panel showing until the answer reaches onRequestPermissionsResult.
            val cameraPermissionHelper = CameraPermissionHelper()
            cameraPermissionHelper.requestCameraPermissionFromFragment(
                requireContext(),
                this
            )
        }
    }

    /**
     * Process-wide state that outlives any one dialog. For example, KycCaptureFragment writes the
     * confirmed picture into frontIdBytes.
     */
    companion object {
        var faceImageBytes: ByteArray? = null

        var frontIdBytes: ByteArray? = null

        var backIdBytes: ByteArray? = null

        var videoBytes: ByteArray? = null

        var sessionKey: String? = null

        var kycCompleted = false

        // Set when the camera permission was denied without a rationale, so the settings screen is opened instead
        private var isPermissionDenied = false
    }
}
