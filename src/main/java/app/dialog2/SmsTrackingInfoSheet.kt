/*
 * Shows a bottom sheet whose confirm button just dismisses it, and whose message text, when
 * tapped, opens the in-app web view activity at a fixed address. The address is passed under the
 * extra_url extra. The view binding follows the usual fragment pattern: created in onCreateView
 * and cleared in onDestroyView.
 */
package app.dialog2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrefen.library.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding4.DialogSmsNotValidBinding

class SmsTrackingInfoSheet :
    BottomSheetDialogFragment() {

    /** Non-null helper – avoids repeatedly typing `binding!!`. */
    private val binding get() = _binding!!

    /* ---------- Lifecycle ---------- */
    private var _binding: DialogSmsNotValidBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogSmsNotValidBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references, since the fragment can outlive its view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
        binding.tvMessage.setOnClickListener {
            // The address is fixed in code and passed as a string extra; the sheet stays open
            // behind the started activity.
            startActivity(Intent(activity, WebViewActivity::class.java).apply {
                putExtra(
                    "extra_url",
                    "https://www.company.example/sms-journey-tracking"
                )
            })
        }
    }

    companion object {
        fun newInstance() = SmsTrackingInfoSheet()
    }
}
