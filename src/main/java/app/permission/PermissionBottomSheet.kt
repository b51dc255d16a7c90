package app.permission

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogStoragePermissionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet shown when storage access was refused: the close button dismisses it, the settings button
 * opens this app's details page in the system settings so access can be granted there.
 */
class PermissionBottomSheet : BottomSheetDialogFragment() {

    private var binding: DialogStoragePermissionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogStoragePermissionBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.closeBtn.setOnClickListener { dismiss() }
        binding.appSettingsBtn.setOnClickListener {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", requireContext().packageName, null))
            )
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun create(): PermissionBottomSheet = PermissionBottomSheet()
    }
}
