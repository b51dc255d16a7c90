/*
 * Shows the user's draft order forms in two tabs, saved drafts and completed-checking drafts. Each
 * tab is backed by a DraftOrderListFragment, and a form list is fed by
 * OrderFormViewModel.orderList. onCreate first wires the LiveData observers and the adapter, then
 * loads orders, then calls setupTabs to attach the fragments and pick the first tab. Creating or
 * editing a form goes through CreateFormActivity by request code, and an OK result reloads the
 * list. The activity is registered as an EventTracker on the app instance from onCreate until
 * onDestroy.
 */
package com.garrefen.userprebooking.draft

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsManager
import app.binding4.DraftOrderBinding
import app.booking.viewmodel.DraftOrderViewModel
import app.booking.viewmodel.OrderFormViewModel
import app.util.ErrorMessages
import app.util.ToastHelper
import app.util.ViewUtils
import com.garrefen.library.EventTracker
import com.garrefen.library.model.order.FormOrder
import com.garrefen.userprebooking.R
import com.garrefen.usercore.UserBaseApp
import com.garrefen.userwidget.dialog.UserDialogUtils

/**
 * Màn lịch sử order nháp
 */
class DraftOrderActivity : DraftOrderActivityBase(), EventTracker {

    private lateinit var binding: DraftOrderBinding
    private var orderFormViewModel: OrderFormViewModel? = null
    private var draftOrderViewModel: DraftOrderViewModel? = null
    private var adapter: OrderListAdapter? = null
    /**
     * Only decides which tab setupTabs selects first; any value other than
     * "COMPLETED_CHECKING_DRAFT" ends on the saved tab.
     */
    private var listType = "SAVED_DRAFT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DraftOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Paired with removeEventListener in onDestroy, so trackEvent stops being registered for
        // this instance once it is destroyed.
        UserBaseApp.instance.addEventListener(this)
        // A missing intent and a missing extra both fall back to "SAVED_DRAFT".
        listType = intent?.getStringExtra("list_type") ?: "SAVED_DRAFT"

        orderFormViewModel = ViewModelProvider(this).get(OrderFormViewModel::class.java)
        draftOrderViewModel = ViewModelProvider(this).get(DraftOrderViewModel::class.java)
        // Each emission replaces the adapter data and toggles the empty-state layout in
        // updateOrderList.
        orderFormViewModel?.orderList?.observe(this, Observer { updateOrderList(it) })
        orderFormViewModel?.error?.observe(this, Observer {
            // A null error is ignored; inside run, this is the error value, shown with a fallback
            // string resource.
            it?.run { ErrorMessages.showError(this@DraftOrderActivity, this, R.string.something_went_wrong) }
        })

        // Only a true emission shows the delete toast and reloads; false does nothing.
        orderFormViewModel?.getSubmittedState()?.observe(this, Observer {
            if (it) {
                ToastHelper.show(this, getString(R.string.delete_form_success))
                refreshOrders()
            }
        })

        draftOrderViewModel?.loading?.observe(this, Observer {
            if (it) showLoading() else hideLoading()
        })

        // Add opens an empty form; an item with isSaved true opens the edit/delete sheet,
        // otherwise its link is shared.
        adapter = OrderListAdapter(
            context = this, onClickAdd = { openForm() },
            onClickItem = { order, isSaved ->
                if (isSaved) showFormOptions(order) else shareForm(order)
            })
        binding.rcvForms.adapter = adapter

        binding.btnCreateForm.setOnClickListener { openForm() }
        // Orders load before setupTabs, whose performClick then selects the starting tab.
        refreshOrders()
        setupTabs()
    }

    override fun onDestroy() {
        super.onDestroy()
        UserBaseApp.instance.removeEventListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            AnalyticsManager.trackEvent(
                "DraftOrder",
                "main_screen_close_screen"
            )
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results, such as a cancelled form, and unknown request codes change nothing; an
        // edited form also gets a success toast before the reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADD_FORM) {
                refreshOrders()
            } else if (requestCode == REQUEST_CODE_VIEW_FORM) {
                ToastHelper.show(this, getString(R.string.update_form_success))
                refreshOrders()
            }
        }
    }

    /**
     * Every event other than "open_order_history" is ignored.
     */
    override fun trackEvent(event: String?, value: Any?) {
        when (event) {
            "open_order_history" -> finish()
        }
    }

    /**
     * MARK: - Private functions
     */

    private fun updateOrderList(data: List<FormOrder>?) {
        this.adapter?.setData(data)
        // A null list and an empty list both show the create-form layout and hide the list.
        if (!data.isNullOrEmpty()) {
            ViewUtils.hide(binding.layoutCreateForm)
            ViewUtils.show(binding.rcvForms)
        } else {
            ViewUtils.show(binding.layoutCreateForm)
            ViewUtils.hide(binding.rcvForms)
        }
    }

    private fun refreshOrders() {
        // If orderListResultObs is null, nothing loads; otherwise each call observes the new
        // LiveData from loadOrders with that same observer, tied to this activity's lifecycle.
        orderFormViewModel?.orderListResultObs
            ?.apply {
                orderFormViewModel
                    ?.loadOrders()
                    ?.observe(this@DraftOrderActivity, this)
            }
    }

    private fun openForm(formOrder: FormOrder? = null) {
        val intent = Intent(this, CreateFormActivity::class.java)
        // Request code follows the argument: a non-null form gives REQUEST_CODE_VIEW_FORM (2),
        // null gives REQUEST_CODE_ADD_FORM (1).
        intent.putExtra("form_order", formOrder)
        startActivityForResult(intent, formOrder?.run { REQUEST_CODE_VIEW_FORM }
            ?: REQUEST_CODE_ADD_FORM)
        AnalyticsManager.trackEvent(
            "DraftOrder",
            if (formOrder == null) "main_screen_create_form"
            else "main_screen_form_edit"
        )
    }

    private fun showFormOptions(formOrder: FormOrder) {
        ChoiceBottomSheet.create(
            R.drawable.ic_edit_underline_black, R.drawable.ic_delete_black,
            getString(R.string.edit_form), getString(R.string.delete_form)
        ) {
            // Choice 1 opens the form for editing; every other choice goes to confirmDelete.
            if (it == 1) openForm(formOrder) else confirmDelete(formOrder)
        }.show(supportFragmentManager, "OptionsDialog")
    }

    /**
     * 0 shows the saved tab; any other position shows the pending one. The isSelected flags set
     * here are what the tab listeners check.
     */
    private fun selectTab(pos: Int) {
        if (pos == 0) {
            binding.tvSaveDraftOrder.isSelected = true
            binding.tvSaveFormOrder.isSelected = false
            ViewUtils.show(binding.layoutDraftOrdersSaved)
            ViewUtils.hide(binding.layoutDraftOrdersPending)
        } else {
            binding.tvSaveFormOrder.isSelected = true
            binding.tvSaveDraftOrder.isSelected = false
            ViewUtils.hide(binding.layoutDraftOrdersSaved)
            ViewUtils.show(binding.layoutDraftOrdersPending)
        }
    }

    private fun setupTabs() {
        binding.tvSaveDraftOrder.setOnClickListener {
            // Clicking the already selected tab does nothing, so no duplicate analytics event is
            // logged.
            if (!it.isSelected) {
                selectTab(0)
                AnalyticsManager.trackEvent(
                    "DraftOrder",
                    "main_screen_saved_order"
                )
            }
        }
        binding.tvSaveFormOrder.setOnClickListener {
            if (!it.isSelected) {
                selectTab(1)
                AnalyticsManager.trackEvent(
                    "DraftOrder",
                    "main_screen_checking_order"
                )
            }
        }

        // The scroll listener below keeps references to these two fragment instances.
        val savedFragment = DraftOrderListFragment.newInstance(type = "SAVED_DRAFT")
        supportFragmentManager.beginTransaction()
            .replace(R.id.layoutDraftOrdersSaved, savedFragment)
            .commit()
        val checkingFragment =
            DraftOrderListFragment.newInstance(type = "COMPLETED_CHECKING_DRAFT")
        supportFragmentManager.beginTransaction()
            .replace(R.id.layoutDraftOrdersPending, checkingFragment)
            .commit()

        // performClick runs the listener above, so the starting tab is selected and its analytics
        // event logged.
        if (listType == "COMPLETED_CHECKING_DRAFT") binding.tvSaveFormOrder.performClick()
        else binding.tvSaveDraftOrder.performClick()

        // Load more on both lists once the scroll reaches the bottom
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, y, _, _ ->
            val view = binding.scrollView.getChildAt(binding.scrollView.childCount - 1)
            view?.let {
                // Distance from the viewport bottom to the last child's bottom: bottom 2000,
                // height 800, y 1200 gives 0. Only an exact 0 triggers loading.
                val diff = (it.bottom - (binding.scrollView.height + y))
                if (diff == 0) {
                    // Both lists load more, including the one whose tab is hidden.
                    savedFragment.loadMoreAction.invoke()
                    checkingFragment.loadMoreAction.invoke()
                }
            }
        })
    }

    private fun shareForm(formOrder: FormOrder?) {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        // A null form or null link shares an empty string.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, formOrder?.getShareLink() ?: "")
        sharingIntent.type = "text/plain"
        // The chooser is shown with no title.
        startActivity(Intent.createChooser(sharingIntent, null))
        AnalyticsManager.trackEvent(
            "DraftOrder",
            "main_screen_form_sharing"
        )
    }

    private fun confirmDelete(formOrder: FormOrder?) {
        UserDialogUtils.showDialog(
            this, getString(R.string.delete_form_title),
            getString(R.string.delete_form_description),
            R.string.cancel, R.string.delete,
            R.color.neutral_dark_grey, R.color.primary_orange,
            {
                // Deletion runs only for a non-null id, with the result observed by
                // orderDetailResultObs; the "yes" event is logged either way.
                formOrder
                    ?.id?.run {
                    orderFormViewModel?.orderDetailResultObs?.apply {
                        orderFormViewModel?.deleteFormOrder(this@run)
                            ?.observe(this@DraftOrderActivity, this)
                    }
                }

                AnalyticsManager.trackEvent(
                    "DraftOrder",
                    "main_screen_form_delete_yes"
                )
            },
            {
                AnalyticsManager.trackEvent(
                    "DraftOrder",
                    "main_screen_form_delete_no"
                )
            })
        // Logged when the dialog opens, before the user answers.
        AnalyticsManager.trackEvent(
            "DraftOrder",
            "main_screen_form_delete"
        )

    }

    /**
     * MARK: - Companion object
     */

    companion object {
        /**
         * Lets onActivityResult tell a newly created form from an edited one.
         */
        private const val REQUEST_CODE_ADD_FORM = 1
        private const val REQUEST_CODE_VIEW_FORM = 2
    }
}
