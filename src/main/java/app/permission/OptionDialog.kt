/*
 * A bottom sheet with two choices. The take-picture button reports 1 and the gallery button
 * reports 0 to an OptionListener, then the sheet closes. If the host context implements
 * OptionListener, it becomes the listener when the fragment attaches; otherwise the field can be
 * set directly. With no listener, both buttons only dismiss. An optional title arrives as a string
 * resource id in the arguments.
 */
package app.permission

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogFragmentImageSourceBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OptionDialog : BottomSheetDialogFragment() {


    /**
     * onAttach replaces a value set here only when the host implements OptionListener.
     */
    var listener: OptionListener? = null
    private var _binding: DialogFragmentImageSourceBinding? = null
    private val binding get() = _binding!!
    companion object {
        fun newInstance(titleRes: Int): OptionDialog {
            val fragment = OptionDialog()
            val args = Bundle()
            args.putInt("title", titleRes)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OptionListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentImageSourceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, the title area is left as the layout defines it.
        arguments?.let {
            val title = it.getInt("title", 0)
            // A missing key reads as 0 and hides the whole title area instead of showing an empty
            // title.
            if (title > 0) {
                binding.titleView.text = getString(title)
            } else
                binding.titleLayout.visibility = View.GONE
        }
        binding.closeButton.setOnClickListener { dismiss() }
        binding.takePictureButton.setOnClickListener {
            listener?.onOptionSelected(1)
            dismiss()
        }
        binding.galleryButton.setOnClickListener {
            listener?.onOptionSelected(0)
            dismiss()
        }
    }

    interface OptionListener {
        fun onOptionSelected(source: Int)
    }
}
