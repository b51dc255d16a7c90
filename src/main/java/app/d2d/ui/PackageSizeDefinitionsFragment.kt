package app.d2d.ui

import aha.textfield.AppTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.booking.viewmodel.DeliveryViewModel
import app.state.UiState
import com.garrefen.userprebooking.R

class PackageSizeDefinitionsFragment: DialogFragment() {

    private val viewModel: DeliveryViewModel by activityViewModels()

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog is shown, so the full-screen size is
        // applied after super.onStart rather than at view creation.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle, so it does not outlive
            // the view across dialog re-creation.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val orderSuggestionState by viewModel.orderSuggestionStateFlow.collectAsState()
                AppTheme {
                    (orderSuggestionState as? UiState.DataLoadedUiState)?.data?.let {
                        // Allows closing even after the fragment's state has been saved.
                        PackageSizeDefinitionsPage(packageSizes = it, onCloseClick = { dismissAllowingStateLoss() })
                    }
                }
            }
        }
    }
}
