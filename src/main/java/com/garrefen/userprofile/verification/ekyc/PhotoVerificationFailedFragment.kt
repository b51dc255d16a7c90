/*
 * newInstance stores a nullable error message in the arguments. onAttach keeps the host context
 * when it implements VerificationActionHandler. onViewCreated then either shows the message inside
 * a formatted reason text or hides that text, and wires the button to the host.
 */
package com.garrefen.userprofile.verification.ekyc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.userprofile.binding.FragmentAvFailBinding
import com.garrefen.library.LoadingFragment
import com.garrefen.userprofile.R
import com.garrefen.userprofile.verification.VerificationActionHandler

// Shown when photo verification failed; the button hands the retry to the host activity.
class PhotoVerificationFailedFragment : LoadingFragment() {

    private lateinit var binding: FragmentAvFailBinding
    /**
     * Stays null when the attaching context does not implement the interface; the button click
     * then does nothing.
     */
    private var verificationHost: VerificationActionHandler? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is VerificationActionHandler) {
            verificationHost = context
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAvFailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueBtn.setOnClickListener {
            // The action code 5 and the string "false" are passed to the host exactly as written.
            verificationHost?.performAction(5, "false")
        }
        // Without arguments the reason text keeps its visibility from the layout.
        arguments?.let { args ->
            args.getString(ARG_ERROR_MESSAGE)?.let { message ->
                binding.failedReasonTxt.text = getString(R.string.register_photo_verification_failed_description, message)
                binding.failedReasonTxt.visibility = View.VISIBLE
            } ?: run {
                // Reached when newInstance was given null, because the key is stored with a null
                // value and getString returns null.
                binding.failedReasonTxt.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val ARG_ERROR_MESSAGE = "error_message"

        fun newInstance(errorMessage: String?): PhotoVerificationFailedFragment =
            PhotoVerificationFailedFragment().apply {
                arguments = bundleOf(ARG_ERROR_MESSAGE to errorMessage)
            }
    }
}
