/*
 * Bottom sheet that shows a fixed layout and only closes when its confirm button is tapped. The
 * binding exists only between onCreateView and onDestroyView, so the click listener is set in
 * onViewCreated.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding4.DialogTruckItemDesGuideBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InfoSheetDialog() : BottomSheetDialogFragment() {
    companion object Factory {
        fun create() : app.dialog2.InfoSheetDialog {
            return app.dialog2.InfoSheetDialog()
        }
    }

    private var binding: DialogTruckItemDesGuideBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogTruckItemDesGuideBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held while the fragment itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.confirmBtn.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
