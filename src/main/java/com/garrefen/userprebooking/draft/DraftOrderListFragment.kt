/*
 * Lists draft orders of one status, which comes from the arguments and defaults to
 * "COMPLETED_CHECKING_DRAFT". The list is a RecyclerView fed by DraftOrderViewModel LiveData.
 * onCreate creates the view model, sets its draftKey and registers the observers, then builds the
 * adapter. onViewCreated attaches the adapter and starts loading. A row tap opens a bottom sheet
 * for using the draft. An option tap opens a choice sheet: edit is offered only for SAVED_DRAFT,
 * and delete is always offered. A confirmed delete runs selectOrder, whose result arrives through
 * orderValue and removes the row. The empty state is refreshed after every list change.
 */
package com.garrefen.userprebooking.draft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsManager
import app.binding4.DraftOrderListBinding
import app.booking.viewmodel.DraftOrderViewModel
import app.dialog2.DraftOrderDialog
import app.util.ToastHelper
import app.util.ViewUtils
import app.util.ErrorMessages.showError
import com.garrefen.library.model.order.DraftOrder
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.UserDialogUtils

class DraftOrderListFragment : DraftFragmentBase() {
    private var binding: DraftOrderListBinding? = null

    /**
     * This access throws NullPointerException if it is used before onCreateView assigns binding.
     */
    private val requireBinding get() = binding!!
    private var viewModel: DraftOrderViewModel? = null
    private var adapter: DraftOrderAdapter? = null

    val draftStatus: String
        get() = arguments?.getString("draft_status") ?: "COMPLETED_CHECKING_DRAFT"

    /**
     * Loads the next page only when a view model exists and reports that more pages are available.
     */
    val loadMoreAction: () -> Unit = {
        if (viewModel != null && viewModel!!.canLoadMore()) {
            observeDraftList()
        }
    }


    companion object {
        fun newInstance(type: String): DraftOrderListFragment {
            val fragment = DraftOrderListFragment()
            // The type is stored under the same key that draftStatus reads.
            fragment.arguments = bundleOf("draft_status" to type)
            return fragment
        }
    }

    private fun observeDraftList() {
        viewModel?.let { vm ->
            vm.draftsResult?.let {
                // The observer is tied to the view lifecycle, so it detaches when the view is
                // destroyed. If either the observer or the LiveData is null, nothing is loaded.
                vm.loadDrafts()?.observe(viewLifecycleOwner, it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(DraftOrderViewModel::class.java)
        // This is set before any load is started so that the view model fetches the right status.
        viewModel?.draftKey = draftStatus

        // The adapter appends each emission, so every page that arrives adds rows below the
        // existing ones.
        viewModel?.drafts?.observe(this) {
            adapter?.addDraftOrders(it)
            updateEmptyStateView()
        }

        viewModel?.listLoading?.observe(this) { loading ->
            if (loading) {
                ViewUtils.show(requireBinding.progressBar)
            } else {
                ViewUtils.hide(requireBinding.progressBar)
            }
        }

        viewModel?.loading?.observe(this) { loading ->
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel?.orderValue?.observe(this) {
            when (it) {
                // A null value or a Throwable shows the generic error. Because the cast is to a
                // nullable type, a null value does not throw here.
                null, is Throwable -> showError(context, it as Throwable?, R.string.something_went_wrong)

                is DraftOrder -> {
                    ToastHelper.showToast(requireContext(), getString(R.string.delete_draft_order_success))
                    adapter?.removeDraftOrder(it)
                    updateEmptyStateView()
                }
            }

        }

        // The adapter is built here and attached to the RecyclerView only in onViewCreated. Taps
        // on the option control open the options sheet, and taps on the row open the use-draft
        // sheet.
        adapter = DraftOrderAdapter(requireContext(), { draftOrder, isFromOption ->
            if (isFromOption) {
                showOptionsDialog(draftOrder)
            } else {
                showUseDraftDialog(draftOrder)
            }
        }, {})
    }

    private fun showUseDraftDialog(draftOrder: DraftOrder) {
        val draftOrderBottomSheet = DraftOrderBottomSheet.create(draftOrder)
        draftOrderBottomSheet.show(childFragmentManager, "UseDraftOrderDialog")

        AnalyticsManager.logEvent("DraftOrder", "main_screen_order_view")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DraftOrderListBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // recycler view config
        val myLayoutManager = LinearLayoutManager(requireContext())
        requireBinding.draftOrderList.isNestedScrollingEnabled = false
        requireBinding.draftOrderList.setHasFixedSize(true)
        requireBinding.draftOrderList.layoutManager = myLayoutManager
        requireBinding.draftOrderList.adapter = adapter

        observeDraftList()
    }

    private fun showOptionsDialog(order: DraftOrder) {
        // The edit choice is offered only for saved drafts, and every status can delete.
        if (draftStatus == "SAVED_DRAFT") {
            val icons = intArrayOf(
                    R.drawable.ic_edit_underline_black,
                    R.drawable.ic_delete_black)

            val options = arrayOf(
                    getString(R.string.edit_draft_order),
                    getString(R.string.delete_draft_order))

            val optionsModal =  ChoiceBottomSheet.Factory.create(icons[0], icons[1], options[0], options[1]) {
                // A callback value of 1 opens the edit dialog, and any other value asks to confirm
                // the delete.
                if (it == 1) {
                    showSaveDraftDialog(order)
                }
                else {
                    confirmDelete(order)
                }
            }
            optionsModal.show(childFragmentManager, "OptionsDialog")

        } else {
            val icons = intArrayOf(R.drawable.ic_delete_black)

            val options = arrayOf(getString(R.string.delete_draft_order))

            // The first slot is given a 0 icon and an empty label. Whatever is chosen leads to the
            // delete confirmation.
            val optionsModal = ChoiceBottomSheet.Factory.create(0, icons[0],"", options[0]) {
                confirmDelete(order)
            }
            optionsModal.show(childFragmentManager, "OptionsDialog")
        }
    }

    private fun confirmDelete(order: DraftOrder) {
        UserDialogUtils.showDialog(requireContext(),
                getString(R.string.delete_draft_order_title),
                getString(R.string.delete_draft_order_description),
                R.string.cancel,
                R.string.delete,
                R.color.neutral_dark_grey,
                R.color.primary_orange,
                {
                    // The view model's orderResult observer is attached to the LiveData returned
                    // by selectOrder, and the outcome then comes back through orderValue. If
                    // orderResult is null, no delete request is observed.
                    viewModel?.orderResult?.apply {
                        viewModel?.selectOrder(order)?.observe(viewLifecycleOwner, this)
                    }

                    AnalyticsManager.logEvent("DraftOrder", "main_screen_order_delete_yes")
                },
                {
                    AnalyticsManager.logEvent("DraftOrder", "main_screen_order_delete_no")
                })

        // This is logged as soon as the dialog is shown, before the user answers.
        AnalyticsManager.logEvent("DraftOrder", "main_screen_order_delete")
    }

    private fun updateEmptyStateView() {
        // If the adapter is null, the comparison is false and the list branch runs.
        if (adapter?.itemCount == 0) {
            ViewUtils.show(requireBinding.layoutEmpty)
            ViewUtils.hide(requireBinding.draftOrderList)
        } else {
            ViewUtils.hide(requireBinding.layoutEmpty)
            // isShown is also false when an ancestor view is hidden. In that case the list's own
            // visibility is set again.
            if (!requireBinding.draftOrderList.isShown()) {
                ViewUtils.show(requireBinding.draftOrderList)
            }
        }
    }

    private fun showSaveDraftDialog(order: DraftOrder) {
        val saveDraftOrderDialog = DraftOrderDialog.createForEdit(order) {
            ToastHelper.showToast(
                    this.requireContext(),
                    getString(R.string.update_draft_order_successful)
            )

            adapter?.let {
                // The index is found by equals. Only the edited row is redrawn, and the rest keep
                // their views.
                val index = it.indexOfDraftOrder(order)
                it.notifyItemChanged(index)
            }
        }

        saveDraftOrderDialog.show(childFragmentManager, "SaveDraftOrderDialog")

        AnalyticsManager.logEvent("DraftOrder", "main_screen_order_edit")
    }
}
