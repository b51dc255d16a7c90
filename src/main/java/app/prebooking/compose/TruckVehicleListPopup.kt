package app.prebooking.compose

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.booking.viewmodel.TruckViewModel
import com.garrefen.library.model.ServiceProvider
import com.garrefen.userprebooking.truck.v3.SelectServiceDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TruckVehicleListPopup(val group: String) : BottomSheetDialogFragment() {
    companion object

    private val viewModel by activityViewModels<TruckViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so this cast holds and gives
        // access to its behavior.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the dialog is shown, when the fragment's view is attached and has a parent.
        dialog.setOnShowListener { di ->
            // Clear the sheet container's background and open the sheet fully
            val parent = view?.parent as ViewGroup
            parent.background = ColorDrawable(0)
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The named arguments resolve this to the composable of the same name, not to this
                // fragment's constructor.
                TruckVehicleListPopup(
                    viewModel = viewModel,
                    group = group,
                    onClose = { dismissAllowingStateLoss() },
                    onShowInfo = ::showInfo,
                    onScroll = { enabled ->
                        // While expanded, dragging follows the content; otherwise the sheet stays draggable
                        with(dialog as? BottomSheetDialog) {
                            // Does nothing when there is no dialog or it is not a bottom sheet.
                            this?.behavior?.let { behavior ->
                                behavior.isDraggable =
                                    if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) enabled else true
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Shows nothing when the vehicle or its vehicleInfo is null.
     */
    private fun showInfo(vehicle: ServiceProvider?) {
        val sid = vehicle?.id
        if (vehicle != null) {
            vehicle.vehicleInfo?.let { vi ->
                SelectServiceDialog.newInstance(sid, vi, vehicle.nameBaseOnLocale)
                    .show(parentFragmentManager, "TruckVehicleDetailsPopup")
            }
        }
    }
}
