package com.garrefen.userprebooking.truck

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.booking.viewmodel.TruckViewModel
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Order

/**
 * The truck step of the new order screen, as NewOrderActivity reaches it: the order info, order and
 * draft handed to the screen go to the activity's truck booking draft (TruckViewModel).
 */
class NewOrderTruckFragment : Fragment() {

    companion object {
        /** The arguments of the truck step: the delivery types the order may be booked with. */
        fun createArgs(deliveryTypes: List<String>?): Bundle =
            bundleOf("delivery_type" to deliveryTypes?.toTypedArray())
    }

    private val truckViewModel: TruckViewModel by activityViewModels()

    fun setPendingOrderInfo(info: NewOrderInfo) {
        truckViewModel.pendingOrderInfo = info
    }

    fun applyOrder(order: Order, draftOrderId: String?) {
        truckViewModel.order = order
        truckViewModel.draftOrderId = draftOrderId
    }

    fun onBackPressed() {
        findNavController().navigateUp()
    }
}
