/*
 * Bottom sheet that names and saves an order as a draft, or renames a draft that already exists.
 * The factory either copies the fields of a NewOrderInfo into a fresh DraftOrder or takes an
 * existing DraftOrder as is. A non-empty id then decides, both in the view and on save, whether
 * the sheet creates or renames. The view model is shared with the hosting activity: its loading
 * flag drives a progress dialog, and its two result values are acted on only after this sheet's
 * save button sets the saving flag. On success the sheet dismisses itself and then calls onSaved.
 */
package app.dialog2

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsManager
import app.binding4.DialogSaveDraftOrderBinding
import app.booking.viewmodel.DraftOrderViewModel
import app.permission.ProgressDialog
import app.util.DisplayUtils
import app.util.ErrorMessages
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.order.DraftOrder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.api.model.ServiceRequest
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.UserDialogUtils

class DraftOrderDialog : BottomSheetDialogFragment() {
    companion object Factory {
        /**
         * Builds a draft from the current booking state. Optional parts are left unset when their
         * source is missing: idleUntilTime only when time is positive, photos only when the
         * remarks array has at least one entry, and distance only when the fee's distance is
         * positive.
         */
        fun create(newOrderInfo: NewOrderInfo, onSaved: (() -> Unit)) : app.dialog2.DraftOrderDialog {
            val dialog = app.dialog2.DraftOrderDialog()

            val order = DraftOrder()

            order.deliveryType = newOrderInfo.currentService?.deliveryType
            order.packageDetail = newOrderInfo.packageDetails

            order.serviceId = newOrderInfo.currentService?.id

            if (newOrderInfo.time > 0) {
                order.idleUntilTime = newOrderInfo.time.toDouble()
            }

            order.promotionCode = newOrderInfo.promoCode

            order.remarks = newOrderInfo.remarks?.input

            newOrderInfo.remarks?.array?.forEach {
                if (order.photos == null) order.photos = ArrayList()
                order.photos?.add(it)
            }

            if ((newOrderInfo.currentFee?.distance ?: 0.0) > 0.0) {
                // The fee distance is divided by 1000, so 2500.0 is stored as 2.5.
                order.distance = (newOrderInfo.currentFee?.distance ?: 0.0).div(1000)
            }

            order.totalPay = newOrderInfo.currentFee?.totalPay ?: 0.0

            val requests = ArrayList<ServiceRequest>()
            // The list is attached before it is filled, so the draft gets an empty list rather
            // than null when the service has no requests.
            order.requests = requests
            newOrderInfo.currentService?.requests?.forEach {
                // This reads as !isActive || (isDeliveryOption && pathIndex <= 0). Inactive
                // requests are dropped, and a delivery option is dropped only when its pathIndex
                // is zero or below. An active request that is not a delivery option is always
                // kept.
                if (!it.isActive || it.isDeliveryOption && it.pathIndex <= 0) {
                    return@forEach
                }
                requests.add(it)
            }

            order.path = newOrderInfo.routeStops
            order.paymentDetail = newOrderInfo.payment

            order.packageSize = newOrderInfo.packageSize
            order.packageWeight = newOrderInfo.packageWeight
            order.itemDescriptions = newOrderInfo.itemDescriptions

            dialog.draftOrder = order
            dialog.onSaved = onSaved

            return dialog
        }
        /**
         * Wraps the given draft without copying it, and handleDraftSaved later writes the new name
         * into this same object, so the caller's reference sees the rename.
         */
        fun createForEdit(draftOrder: DraftOrder, onSaved: (() -> Unit)) : app.dialog2.DraftOrderDialog {
            val dialog = app.dialog2.DraftOrderDialog()
            dialog.draftOrder = draftOrder
            dialog.onSaved = onSaved
            return dialog
        }
    }

    private var _binding: DialogSaveDraftOrderBinding? = null

    /**
     * This is non-null only between onCreateView and onDestroyView, and reading it outside that
     * window throws.
     */
    private val binding: DialogSaveDraftOrderBinding
        get() = _binding!!

    private var draftOrder: DraftOrder? = null

    private var viewModel: DraftOrderViewModel? = null

    private var onSaved: (() -> Unit)? = null

    private var progressDialog: ProgressDialog? = null

    /** Set by this sheet's own save or rename: the view model's results are the activity's, and a new sheet is handed the last one at once. */
    private var saving = false

    /**
     * Lets a sheet be built without the factory. draftOrder must be set before onViewCreated for
     * the name and title to be filled in.
     */
    fun setDraftOrder(draftOrder: DraftOrder?) {
        this.draftOrder = draftOrder
    }

    fun setOnSaved(onSaved: (() -> Unit)?) {
        this.onSaved = onSaved
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetInput)

        // Observers are registered against the fragment in onCreate, so each is added once per
        // instance rather than once per view.
        // The sheet has no Hilt factory of its own: its view model comes from its (Hilt) activity, as the other sheets' do.
        viewModel = ViewModelProvider(requireActivity()).get(DraftOrderViewModel::class.java)
        
        // Reacts to every loading change the shared view model reports, not only those from this
        // sheet. The previous progress dialog is passed back in on each show.
        viewModel?.loading?.observe(this, Observer { show ->
            if (show) {
                progressDialog = UserDialogUtils.showProgressDialog(context, progressDialog)
            } else {
                UserDialogUtils.dismissProgressDialog(progressDialog)
            }
        })
        // Create results go to handleSaveResult and rename results (cancelValue) go to
        // handleDraftSaved, matching the two branches of onSaveClick.
        viewModel?.draftSavedValue?.observe(this, Observer<Any> { value ->
            if (saving) handleSaveResult(value)
        })
        viewModel?.cancelValue?.observe(this, Observer<Any> { value ->
            if (saving) handleDraftSaved(value)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogSaveDraftOrderBinding.inflate(inflater, container, false);
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView();
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.tvSave.setOnClickListener { onSaveClick(it) }

        binding.edtDraftOrderName.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                onNameEdited()
            }
        })

        draftOrder?.draftName?.let {
            binding.edtDraftOrderName.setText(it)
        }

        // A non-empty id marks a stored draft, so the title switches to the edit text, while new
        // drafts keep the layout's title.
        if (!draftOrder?.id.isNullOrEmpty()) {
            binding.tvDialogTitle.text = getString(R.string.edit_draft_order)
        }
    }

    private fun handleSaveResult(value: Any?) {
        // A null value counts as a failure just like a Throwable, and the cast lets null through.
        // The message is placed using the container height less 8 dp.
        if (value == null || value is Throwable) {
            ErrorMessages.resolveErrorMessage(context, value as Throwable?, R.string.something_went_wrong,
                    binding.draftOrderContainer.height - DisplayUtils.dpToPx(requireContext(), 8f).toInt())
        } else {
            dismiss()
            onSaved?.invoke()
        }
    }

    private fun handleDraftSaved(value: Any?) {
        if (value == null || value is Throwable) {
            ErrorMessages.resolveErrorMessage(context, value as Throwable?, R.string.something_went_wrong,
                    binding.draftOrderContainer.height - DisplayUtils.dpToPx(requireContext(), 8f).toInt())
        } else {
            // Only the rename path writes the name back into draftOrder, because for a new draft
            // onSaveClick already set it before saving.
            draftOrder?.draftName = binding.edtDraftOrderName.text.trim().toString()
            dismiss()
            onSaved?.invoke()
        }
    }

    /**
     * The event logged depends on whether the draft already has an id: edit-cancel for stored
     * drafts, and a declined save for new ones.
     */
    private fun onCancelClick(view: View) {
        dismiss()
        if (!draftOrder?.id.isNullOrEmpty()) {
            AnalyticsManager.logEvent("DraftOrder", "main_screen_order_edit_cancel")
        } else {
            AnalyticsManager.logEvent("DraftOrder", "draft_order_save_no")
        }

    }

    private fun onSaveClick(view: View) {
        // Set before any request is made, so the result observers registered in onCreate start
        // handling values.
        saving = true
        draftOrder?.apply {
            // An empty id means the draft was never stored. It then gets the entered name and type
            // SAVED_DRAFT and is passed whole to saveDraft. Otherwise only its id and the trimmed
            // new name go to renameDraft. Either returned LiveData is observed with the view
            // model's own observer for as long as the view lives.
            if (id.isEmpty()) {
                draftName = binding.edtDraftOrderName.text.trim().toString()
                type = "SAVED_DRAFT"
                viewModel?.saveDraftResult?.let { function ->
                    viewModel?.saveDraft(this)?.observe(viewLifecycleOwner, function)
                }
            } else {
                viewModel?.cancelResult?.let { function ->
                    var id = ""
                    if (!draftOrder?.id.isNullOrEmpty()) {
                        id = draftOrder?.id ?: ""
                    }
                    viewModel?.renameDraft(id, binding.edtDraftOrderName.text.trim().toString())?.observe(viewLifecycleOwner, function)
                }
                AnalyticsManager.logEvent("DraftOrder", "main_screen_order_edit_save")
            }
        }
    }

    private fun onNameEdited() {
        updateSaveButton()
    }

    private fun updateSaveButton() {
        // Names longer than 80 characters get an error. Save is enabled only for a non-empty name
        // with no error, so 0 or 81 characters disable it while 1 to 80 enable it. Trimming
        // happens only on save, so a name of spaces still enables the button.
        if (binding.edtDraftOrderName.text.length > 80) {
            binding.edtDraftOrderName.error = getString(R.string.form_name_error)
        } else {
            binding.edtDraftOrderName.error = null
        }
        binding.tvSave.isEnabled = binding.edtDraftOrderName.text.isNotEmpty()
                && binding.edtDraftOrderName.error.isNullOrEmpty()
    }
}
