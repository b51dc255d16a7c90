/*
 * Shows a bottom sheet for changing the quantity of one service request passed in the fragment
 * arguments, drawn with Compose content. The confirmed value is written back to a view model
 * shared with the activity. Once shown, the sheet is fully expanded over a transparent container.
 * The content's confirm, close and info callbacks drive the view model and close the sheet.
 */
package app.truck.widgets

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.api.model.ServiceRequest
import app.booking.viewmodel.TruckViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SpecialRequestPopup : BottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so confirmed changes reach any screen that shares this view
     * model.
     */
    private val viewModel: TruckViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Styling waits until the dialog is shown, when the fragment view sits inside the sheet
        // container that onDialogShown recolours.
        dialog.setOnShowListener { di ->
            onDialogShown(dialog, di)
        }
        return dialog
    }

    // Makes the sheet container transparent and opens the sheet fully.
    private fun onDialogShown(dialog: BottomSheetDialog, di: DialogInterface) {
        (view?.parent as ViewGroup).background = ColorDrawable(Color.TRANSPARENT)
        val behavior: BottomSheetBehavior<FrameLayout> = dialog.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val orderRequest = arguments?.getParcelable<ServiceRequest>(EXTRA_REQUEST)
        // Uses the explicit start quantity if one was given, else the request's quantity (for
        // example 3.0), else 0.0; this is null when arguments is null.
        val defQuantity = arguments?.getDouble(EXTRA_INIT_QUANTITY, orderRequest?.quantity ?: 0.0)
        // Without a request, an empty ComposeView is returned and the sheet shows nothing.
        return if (orderRequest == null) ComposeView(requireContext())
        else ComposeView(requireContext()).apply {
            setContent {
                TruckSpecialRequestPerUnitContent(
                    request = orderRequest,
                    initialQuantity = defQuantity,
                    onConfirm = {
                        // Sync the quantity into the matching request of the current service.
                        viewModel.orderInfo.currentService?.requests?.find { req ->
                            req.category == it.category
                        }?.quantity = it.quantity
                        viewModel.updateServiceRequest(it)
                        dismissAllowingStateLoss()
                    },
                    onClose = {
                        dismissAllowingStateLoss()
                    },
                    onInfo = {
                        viewModel.showRequestInfo(orderRequest)
                    })
            }
        }
    }

    companion object
}

/**
 * Argument keys read in onCreateView.
 */
const val EXTRA_INIT_QUANTITY = "extra_init_quantity"
const val EXTRA_REQUEST = "extra_request"
