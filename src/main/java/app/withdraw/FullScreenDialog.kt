package app.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.TicketCreatedBinding
import com.garrefen.user.R

/**
 * Full-screen notice that a help ticket was created (fragment_ticket_created); its close button
 * dismisses it.
 */
class FullScreenDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TicketCreatedBinding.inflate(inflater, container, false)
        binding.closeBtn.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        fun newInstance() = FullScreenDialog()
    }
}
