package app.dialog

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.binding2.BottomSheetChangeDropoffBinding
import app.order.route.OrderEditViewModel
import app.util.ErrorMessages
import app.util.ToastHelper
import app.util2.createIntent
import com.garrefen.library.model.Order
import com.garrefen.library.model.payment.Payment
import com.garrefen.usercore.model.Destination
import com.garrefen.userpostbooking.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet to change the drop-off of a booked order: pick the stop, search its new address,
 * see the new fee, then confirm. The order screen reloads the order when the backend reports the
 * change ("order_update_address") and dismisses this sheet.
 */
class ChangeDropOffBottomSheet : BottomSheetDialogFragment() {

    private var binding: BottomSheetChangeDropoffBinding? = null
    private val viewModel: OrderEditViewModel by activityViewModels()

    private val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.onLocationResult(result.data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = BottomSheetChangeDropoffBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val args = requireArguments()
        val order = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            args.getParcelable(ARG_ORDER, Order::class.java)
        else
            args.getParcelable<Parcelable>(ARG_ORDER) as? Order
        if (order == null) {
            dismissAllowingStateLoss()
            return
        }
        b.lifecycleOwner = viewLifecycleOwner
        viewModel.order = order
        // The last stop is the one to change when the order has a single drop-off.
        viewModel.selectStop((order.path?.size ?: 2) - 2)
        b.setViewModel(viewModel)
        b.setEnabled(true)
        b.setDropoffAddress(viewModel.editingStop.get()?.address)
        b.clNewDropOff.setOnClickListener { searchAddress(order) }
        b.closeIcon.setOnClickListener { dismissAllowingStateLoss() }
        b.btnCancel.setOnClickListener { dismissAllowingStateLoss() }
        b.tvConfirm.setOnClickListener { viewModel.submit() }
        viewModel.feeBalance.observe(viewLifecycleOwner) { b.setDropoffAddress(viewModel.editingStop.get()?.address) }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            ErrorMessages.showError(requireContext(), error, R.string.something_went_wrong)
        }
        viewModel.updateSuccess.observe(viewLifecycleOwner) { success ->
            if (success == true) {
                ToastHelper.show(requireContext(), getString(R.string.change_delivery_address_success))
                dismissAllowingStateLoss()
            }
        }
    }

    /** The method picked in the payment sheet pays the new fee. */
    fun updatePaymentMethod(payment: Payment?) {
        if (payment != null && isAdded) viewModel.selectedPayment.set(payment)
    }

    private fun searchAddress(order: Order) {
        requireContext().createIntent(
            Destination.SearchAddress,
            "index" to viewModel.selectedIndex + 1,
            "service_id" to order.serviceId,
            "order_id" to order.id,
        )?.let { addressLauncher.launch(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val ARG_ORDER = "order"

        fun newInstance(order: Order): ChangeDropOffBottomSheet =
            ChangeDropOffBottomSheet().apply { arguments = bundleOf(ARG_ORDER to order) }
    }
}
