/*
 * A bottom sheet the user cannot cancel, with two buttons. Close reports onCancelled. The settings
 * button opens the system app-details screen for this package and reports onSettingsOpened. Both
 * then dismiss. The fragment is itself the click listener and dispatches on view ids. A listener
 * is taken from the host context only when the host implements PermissionListener.
 */
package app.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogCameraPermissionBinding
import com.garrefen.library.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PermissionDialog : BottomSheetDialogFragment(), View.OnClickListener {

    private var _binding: DialogCameraPermissionBinding? = null
    private val binding get() = _binding!!

    /**
     * This getter always returns false, whatever value the setter was given.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    private var listener: PermissionListener? = null

    companion object {
        fun newInstance(): PermissionDialog {
            val fragment = PermissionDialog()
            fragment.isCancelable = false
            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DialogCameraPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(this)
        binding.appSettingsButton.setOnClickListener(this)
    }

    interface PermissionListener {
        fun onSettingsOpened()
        fun onCancelled()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PermissionListener) {
            listener = context
        }
    }

    override fun onClick(v: View?) {
        // Clicks on a view whose id matches neither branch do nothing.
        when (v?.id) {
            R.id.closeBtn -> {
                listener?.onCancelled()
                dismiss()
            }

            R.id.appSettingsBtn -> {
                // With no context, no settings screen opens, but the listener is still told and
                // the sheet is still dismissed.
                context?.let {
                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // A "package" URI built from the app's own package name selects this
                            // app's details page.
                            data = Uri.fromParts("package", it.packageName, null)
                        }
                    startActivity(intent)
                }
                listener?.onSettingsOpened()
                dismiss()
            }
        }
    }
}
