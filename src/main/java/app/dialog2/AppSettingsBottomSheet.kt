/*
 * Shows a bottom sheet that lets the user either close it or open this app's page in the system
 * settings. Both buttons go through the single onClick, which dispatches on view id. The binding
 * exists only between onCreateView and onDestroyView.
 */
package app.dialog2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.DialogContactPermissionBinding
import com.garrefen.userprebooking.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AppSettingsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    companion object {
        fun create() = AppSettingsBottomSheet()
    }

    private var binding: DialogContactPermissionBinding? = null
    /**
     * Throws if read outside the view lifecycle, because onDestroyView sets binding to null.
     */
    private val getBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogContactPermissionBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here stops the fragment from holding on to the destroyed view
        // hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.closeButton.setOnClickListener(this)
        getBinding.appSettingsButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.appSettingsBtn -> {
                context?.let { ctx ->
                    val settingIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // Builds a package URI for this app so the settings screen opens on this
                        // app's own details page.
                        val uri = Uri.fromParts("package", ctx.packageName, null)
                        data = uri
                    }
                    startActivity(settingIntent)
                }
                // Dismisses even when the fragment has no context and no settings page was
                // started.
                dismiss()
            }
            R.id.closeBtn -> dismiss()
        }
    }
}
