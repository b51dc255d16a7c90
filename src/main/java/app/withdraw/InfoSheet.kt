package app.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogRequestPermissionBinding
import com.garrefen.user.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet shown before a permission is asked for again: its button closes it and lets the
 * listener make the request; the close button only closes it.
 */
class InfoSheet : BottomSheetDialogFragment() {

    interface InfoSheetListener {
        fun onConfirm()
    }

    private var listener: InfoSheetListener? = null

    fun setListener(listener: InfoSheetListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogRequestPermissionBinding.inflate(inflater, container, false)
        binding.titleText.setText(R.string.permission_title)
        binding.messageText.setText(R.string.permission_need)
        binding.allowPermissionButton.setText(R.string.allow)
        binding.allowPermissionButton.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object FACTORY {
        fun newInstance() = InfoSheet()
    }
}
