/*
 * Shows a saved draft order in a bottom sheet and lets the user cancel or book it. The draft comes
 * in through Factory.create and survives recreation through saved state under draft_order_state.
 * onAttach picks a listener from the parent fragment or the activity. On confirm, submitOrder
 * hands the order to that listener with action code 4; with no listener, it starts an activity
 * itself and logs an analytics event. onViewCreated fills the title, address, service icon and
 * extra-stop count from the draft and its path.
 */
package com.garrefen.userprebooking.draft

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.analytics.AnalyticsManager
import app.binding4.DialogUseDraftOrderBinding
import app.client.util.RemoteConfigHelper
import app.util.ViewUtils
import com.garrefen.library.model.order.DraftOrder
import com.garrefen.userprebooking.R
import com.garrefen.userprebooking.create.NewOrderActivity
import com.garrefen.userwidget.dialog.OnActionListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso

class DraftOrderBottomSheet : BottomSheetDialogFragment() {

    private var binding: DialogUseDraftOrderBinding? = null
    private val getBinding get() = binding!!

    /**
     * Set by Factory.create before showing, or restored in onCreate; when null, the view only gets
     * its button listeners.
     */
    private var draftOrder: DraftOrder? = null
    private var listener: OnActionListener? = null

    fun setDraftOrder(draftOrder: DraftOrder?) {
        this.draftOrder = draftOrder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A value set through the setter wins over saved state, which only fills an empty field
        // after recreation.
        if (draftOrder == null) {
            // The safe cast leaves draftOrder null if the key is missing or holds another type.
            draftOrder = savedInstanceState?.get("draft_order_state") as? DraftOrder
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only when present, so a null draft writes nothing and onCreate restores null.
        draftOrder?.let { outState.putAll(bundleOf("draft_order_state" to it)) }
    }

    private fun submitOrder() {
        // With no draft the confirm tap does nothing and the sheet stays open.
        val order = draftOrder ?: return
        val bundle = bundleOf("order" to order)
        // The draft id is added only for drafts that pass isCompletedCheckingDraft; other drafts
        // go out with just the order.
        if (order.isCompletedCheckingDraft()){
            bundle.putString("draft_order_id", order.id)
        }
        // A listener takes over entirely: no activity is started and no DraftOrder_order event is
        // logged.
        if (listener != null) {
            listener?.onActionReceive(4, bundle)
        } else {
            // The remote flag chooses the target: NewOrderActivity directly, or an implicit intent
            // whose action is the app's package name plus .ACTION_REUSE, which also carries the
            // order as reuse_order.
            val intent = if (RemoteConfigHelper.getBooleanFlag("enable_home_page"))
                Intent(requireContext(), NewOrderActivity::class.java)
            else
                Intent(requireActivity().applicationContext.packageName + ".ACTION_REUSE").putExtra("reuse_order", order)
            // The order and the optional draft id are added on top of whichever intent was built.
            intent.putExtras(bundle)
            startActivity(intent)
            AnalyticsManager.logActionWithAttribute("my_account", "DraftOrder_order", bundleOf("time" to System.currentTimeMillis()))
        }
        // Runs on both paths, and state loss is allowed so the sheet can close even after its
        // state was saved.
        dismissAllowingStateLoss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefer the parent fragment as listener, otherwise the hosting activity.
        if (parentFragment is OnActionListener) {
            // If neither host implements OnActionListener, listener stays null and submitOrder
            // launches an activity instead.
            listener = parentFragment as? OnActionListener
        } else if (activity is OnActionListener) {
            listener = activity as? OnActionListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogUseDraftOrderBinding.inflate(inflater, container, false)
        return getBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        draftOrder?.let {
            // Index 1 of the path supplies the name and address shown; a path with fewer than two
            // entries gives null and the fallbacks below.
            val locationFrom = it.path?.getOrNull(1)
            // Drafts that pass isCompletedCheckingDraft are titled with the location name through
            // order_for; others use draftName, or --- when it is null.
            getBinding.tvOrderName.text = if (it.isCompletedCheckingDraft()) {
                getString(R.string.order_for, locationFrom?.name ?: "")
            } else {
                it.draftName ?: "---"

            }
            getBinding.tvDeliveryAddress.text = locationFrom?.address?.trim() ?: "---"
            // A null URL, an empty URL and an exception thrown by the load call all fall back to
            // ic_aha_box_circle.
            it.serviceIconUrl?.let { url ->
                if (url.isNotEmpty()) {
                    try {
                        Picasso.get().load(url).into(getBinding.imvService)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        getBinding.imvService.setImageResource(R.drawable.ic_aha_box_circle)
                    }
                } else {
                    getBinding.imvService.setImageResource(R.drawable.ic_aha_box_circle)
                }
            } ?: let {
                getBinding.imvService.setImageResource(R.drawable.ic_aha_box_circle)
            }

            // Counts the stops beyond the first two path entries: a path of 5 gives 3, shown
            // through more_route_stop. With 2 or fewer entries the label keeps its layout
            // visibility.
            val moreLocation = (it.path?.size ?: 0) - 2
            if (moreLocation > 0) {
                getBinding.tvMoreDropOff.text =
                    resources.getString(R.string.more_route_stop, moreLocation.toString())
                ViewUtils.show(getBinding.tvMoreDropOff)
            }

        }

        // Cancel only closes the sheet and logs the event; the draft itself is left as it was.
        getBinding.tvCancel.setOnClickListener {
            dismiss()
            AnalyticsManager.logAction("DraftOrder", "main_screen_order_cancel")
        }
        getBinding.tvConfirm.setOnClickListener {
            submitOrder()
            AnalyticsManager.logAction("DraftOrder", "main_screen_order_book")
        }
    }


    companion object Factory {

        fun create(draftOrder: DraftOrder): DraftOrderBottomSheet {
            return DraftOrderBottomSheet().apply {
                setDraftOrder(draftOrder)
            }
        }
    }

}
