/*
 * Shows an inflated layout whose OK button passes an action to the host and whose text opens the
 * phone dialer. onAttach captures the host only when it implements VerificationActionHandler.
 * Without such a host, OK does nothing.
 */
package app.ekyc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.userprofile.binding.AvAccountExistFragmentBinding
import com.garrefen.library.LoadingFragment
import com.garrefen.userprofile.verification.VerificationActionHandler
import app.util.AppUtil

class AccountExistFragment : LoadingFragment() {

    private lateinit var binding: AvAccountExistFragmentBinding

    private var verifier: VerificationActionHandler? = null

    private fun onExistClick(v: View) {
        // When onAttach captured no handler, the tap is ignored.
        verifier?.performAction(0x5, "exist")
    }

    private fun onHotlineClick(v: View) {
        // Hands a fixed number string to AppUtil.dialNumber, using the fragment's current
        // activity.
        AppUtil.dialNumber(activity, "1900000000")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is VerificationActionHandler) {
            verifier = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is created here, so onViewCreated can use it safely only after this returns.
        binding = AvAccountExistFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            okBtn.setOnClickListener(::onExistClick)
            accountExistTxt.setOnClickListener(::onHotlineClick)
        }
    }
}
