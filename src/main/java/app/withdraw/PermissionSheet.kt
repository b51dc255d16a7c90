package app.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.databinding.DialogRequestPermissionBinding
import com.garrefen.user.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A permission sheet on the permission dialog's layout, with its [title] and [button] texts: its button closes it
 * and calls [onConfirm]; the close button only closes it.
 */
abstract class PermissionSheet(@StringRes private val title: Int, @StringRes private val button: Int) : BottomSheetDialogFragment() {

    protected abstract fun onConfirm()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogRequestPermissionBinding.inflate(inflater, container, false)
        binding.titleText.setText(title)
        binding.messageText.setText(R.string.permission_need)
        binding.allowPermissionButton.setText(button)
        binding.allowPermissionButton.setOnClickListener {
            dismiss()
            onConfirm()
        }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
