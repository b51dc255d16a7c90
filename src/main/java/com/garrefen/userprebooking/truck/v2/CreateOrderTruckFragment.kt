package com.garrefen.userprebooking.truck.v2

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.booking.viewmodel.TruckViewModel
import com.garrefen.library.model.NewOrderInfo

/**
 * The truck order review step, as NewOrderActivity reaches it: the order info and the reused draft
 * handed to the screen go to the activity's truck booking draft (TruckViewModel).
 */
class CreateOrderTruckFragment : Fragment() {

    private val truckViewModel: TruckViewModel by activityViewModels()

    fun setPendingOrderInfo(info: NewOrderInfo) {
        truckViewModel.pendingOrderInfo = info
    }

    fun applyReuseOrder(draftOrderId: String?, entryPoint: String?) {
        truckViewModel.draftOrderId = draftOrderId
    }
}
