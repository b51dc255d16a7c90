package app.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogRequestPermissionBinding
import com.garrefen.user.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet shown when a permission was turned down for good: its button closes it and lets the
 * listener open the app's settings; the close button only closes it.
 */
class AlertSheet : BottomSheetDialogFragment() {

    interface AlertSheetListener {
        fun onConfirm()
    }

    private var listener: AlertSheetListener? = null

    fun setListener(listener: AlertSheetListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogRequestPermissionBinding.inflate(inflater, container, false)
        binding.titleText.setText(R.string.permission_denied)
        binding.messageText.setText(R.string.permission_need)
        binding.allowPermissionButton.setText(R.string.go_to_setting)
        binding.allowPermissionButton.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object FACTORY {
        fun newInstance() = AlertSheet()
    }
}
