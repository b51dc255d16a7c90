/*
 * Shows the user's form orders and two tabbed lists of draft orders, and lets the user create,
 * edit, share or delete forms. onCreate connects LiveData from FormViewModel and
 * DraftOrderViewModel to UI handlers, builds the form list adapter, then sets up the two
 * DraftOrderListFragment tabs. Forms change either in CreateFormActivity or through the delete
 * confirmation. Each success path calls observeForms to reload, and lists emitted by formOrders()
 * reach updateFormList. The view models and adapter are null until onCreate runs, so handlers
 * reach them only through safe calls.
 */
package com.garrefen.user.order.draft

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.library.model.order.FormOrder
import com.garrefen.user.R
import com.garrefen.user.viewmodel.DraftOrderViewModel
import com.garrefen.user.viewmodel.FormViewModel
import analytics.EventTracker
import dialogs.DialogUtils
import utils.AlertUtils
import utils.hide
import utils.show
import utils.showErrorMessage

class DraftOrderActivity : BaseActivity() {

    /**
     * Both view models are assigned in onCreate; before that, every safe call on them does
     * nothing.
     */
    private var formViewModel: FormViewModel? = null
    private var draftViewModel: DraftOrderViewModel? = null

    /**
     * Only RESULT_OK results are acted on, so a cancelled create or edit leaves the list as it is.
     * The request code tells the two paths apart: a create reloads silently, while an edit shows a
     * success message before reloading.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CREATE_FORM -> {
                    observeForms()
                }

                REQUEST_EDIT_FORM -> {
                    AlertUtils.showMessage(this, getString(R.string.update_form_success))
                    observeForms()
                }
            }
        }
    }

    /**
     * Decides which tab is selected at start. onCreate sets it from EXTRA_LIST_TYPE and falls back
     * to "SAVED_DRAFT" when the extra is missing.
     */
    private var listType: String = "SAVED_DRAFT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draft_order)
        setSupportActionBar(findViewById(R.id.toolbar))

        listType = intent?.getStringExtra(EXTRA_LIST_TYPE) ?: "SAVED_DRAFT"

        formViewModel = ViewModelProvider(this)[FormViewModel::class.java]
        draftViewModel = ViewModelProvider(this)[DraftOrderViewModel::class.java]

        formViewModel?.formOrders()?.observe(
            this,
            Observer<List<FormOrder>> { forms ->
                // cập nhật list formOrder lên ui
                updateFormList(forms)
            }
        )

        formViewModel?.errors()?.observe(this
        ) { throwable ->
            // gọi lệnh hiển thị lỗi
            showError(throwable)
        }

        formViewModel?.deleteSuccess()?.observe(this
        ) { success ->
            onDeleteResult(success)
        }

        draftViewModel?.loading()?.observe(this
        ) { loading ->
            onLoadingChanged(loading)
        }

        // A long press opens the edit/delete options and a normal tap shares the form's link. The
        // create callback opens CreateFormActivity with no form, the same as the create button
        // below.
        adapter = FormOrderAdapter(this,
            onCreateFormClick = {
                openCreateForm(null)
            },
            onItemClicked= { formOrder, isLongClick ->
                if (isLongClick) {
                    showOptionsDialog(formOrder)
                } else {
                    shareOrder(formOrder)
                }
            })
        findViewById<RecyclerView>(R.id.rcvForms).adapter = adapter
        findViewById<AppCompatTextView>(R.id.btnCreateForm).setOnClickListener(::onCreateFormClick)
        // Performs the first load of forms. Later reloads use this same call after a create, an
        // edit or a delete.
        observeForms()

        setupTabs()
    }

    private fun setupTabs() {
        findViewById<AppCompatTextView>(R.id.tvSaveDraftOrder).setOnClickListener(::onSavedTabClick)
        findViewById<AppCompatTextView>(R.id.tvSaveFormOrder).setOnClickListener(::onSaveFormOrderClick)

        // Both list fragments are created up front, each with its own list type, and given their
        // own containers. Switching tabs afterwards only shows and hides those containers.
        val savedDraftFragment = DraftOrderListFragment.newInstance("SAVED_DRAFT")
        supportFragmentManager.m().r(R.id.layoutDraftOrdersSaved, savedDraftFragment).k()

        val completeCheckingDraftFragment = DraftOrderListFragment.newInstance("COMPLETED_CHECKING_DRAFT")
        supportFragmentManager.m().r(R.id.layoutDraftOrdersPending, completeCheckingDraftFragment).k()

        // Only the exact value "COMPLETED_CHECKING_DRAFT" selects the second tab; any other value
        // selects the first. Neither tab is selected yet, so performClick passes the isSelected
        // guard, switchTab runs, and that tab's analytics event is logged at startup too.
        if (listType == "COMPLETED_CHECKING_DRAFT") {
            findViewById<AppCompatTextView>(R.id.tvSaveFormOrder).performClick()
        } else {
            findViewById<AppCompatTextView>(R.id.tvSaveDraftOrder).performClick()
        }

        //pagination event
        findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                // on scroll change we are checking when users scroll to the bottom.
                val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
                val lastChild = scrollView.getChildAt(scrollView.childCount - 1)
                // Loading more fires only when the last child's bottom lines up exactly with the
                // visible bottom. For example, bottom 2400 with view height 800 and scrollY 1600
                // gives 2400 - 2400 = 0. Both fragments are asked to load more, whichever tab is
                // showing.
                if (lastChild != null && lastChild.bottom - (scrollView.height + scrollY) == 0) {
                    savedDraftFragment.getViewModel().loadMore()
                    completeCheckingDraftFragment.getViewModel().loadMore()
                }
            }
        )
    }

    private fun onSavedTabClick(view: View) {
        // Returning when the tab is already selected stops a repeat tap from running switchTab
        // again and logging a second event.
        if (findViewById<AppCompatTextView>(R.id.tvSaveDraftOrder).isSelected) return
        switchTab(0)
        EventTracker.logEvent(TAG, "main_screen_saved_order")
    }

    private fun onSaveFormOrderClick(view: View) {
        if (findViewById<AppCompatTextView>(R.id.tvSaveFormOrder).isSelected) return
        switchTab(1)
        EventTracker.logEvent(TAG, "main_screen_checking_order")
    }

    /**
     * Index 0 shows the saved drafts container; any other index shows the pending one. The
     * selected flags on the two tab labels are always set opposite, which keeps the guards in the
     * click handlers accurate.
     */
    private fun switchTab(index: Int) {
        when (index) {
            0 -> {
                findViewById<AppCompatTextView>(R.id.tvSaveDraftOrder).isSelected = true
                findViewById<AppCompatTextView>(R.id.tvSaveFormOrder).isSelected = false
                findViewById<FrameLayout>(R.id.layoutDraftOrdersSaved).show()
                findViewById<FrameLayout>(R.id.layoutDraftOrdersPending).hide()
            }

            else -> {
                findViewById<AppCompatTextView>(R.id.tvSaveFormOrder).isSelected = true
                findViewById<AppCompatTextView>(R.id.tvSaveDraftOrder).isSelected = false
                findViewById<FrameLayout>(R.id.layoutDraftOrdersSaved).hide()
                findViewById<FrameLayout>(R.id.layoutDraftOrdersPending).show()
            }
        }
    }

    private var adapter: FormOrderAdapter? = null

    private fun onCreateFormClick(view: View) {
        openCreateForm(null)
    }

    /**
     * A null form means create, with request code REQUEST_CREATE_FORM and event
     * "main_screen_create_form". A form means edit, with REQUEST_EDIT_FORM and
     * "main_screen_form_edit". onActivityResult branches on these codes.
     */
    private fun openCreateForm(formOrder: FormOrder?) {
        val intent = Intent(this, CreateFormActivity::class.java)
        intent.putExtra(EXTRA_FORM_ORDER, formOrder)
        startActivityForResult(intent, if (formOrder == null) REQUEST_CREATE_FORM else REQUEST_EDIT_FORM)
        EventTracker.logEvent(TAG, "main_screen_${if (formOrder == null) "create_form" else "form_edit"}")
    }

    /**
     * Reloads by observing a fresh loadForms() result with the observer supplied by formViewModel.
     * If the view model or its observer is null, nothing is requested.
     */
    private fun observeForms() {
        formViewModel?.formsObserver()?.let { observer ->
            formViewModel?.loadForms()?.observe(this, observer)
        }
    }

    /**
     * The adapter always receives the list first. A null or empty list then shows the create-form
     * placeholder in place of the RecyclerView.
     */
    private fun updateFormList(forms: List<FormOrder>?) {
        adapter?.setItems(forms)
        // Hiện nội dung list
        if (forms.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.layoutCreateForm).show()
            findViewById<RecyclerView>(R.id.rcvForms).hide()
        } else {
            findViewById<LinearLayout>(R.id.layoutCreateForm).hide()
            findViewById<RecyclerView>(R.id.rcvForms).show()
        }
    }

    /**
     * The callback's index picks the action: 1 opens CreateFormActivity to edit this form, and any
     * other index asks the user to confirm deletion.
     */
    private fun showOptionsDialog(formOrder: FormOrder?) {
        OptionsDialog
            .newInstance(
                R.drawable.ic_share,
                R.drawable.ic_delete,
                getString(R.string.edit_form),
                getString(R.string.delete_form)
            ) { index ->
                if (index == 1) {
                    openCreateForm(formOrder)
                } else {
                    confirmDeleteOrder(formOrder)
                }
            }.show(supportFragmentManager, "OptionsDialog")
    }

    /**
     * A null order or a missing shareLink sends empty text. The chooser is given no title.
     */
    private fun shareOrder(order: FormOrder?) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, order?.shareLink ?: "")
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
        EventTracker.logEvent(TAG, "main_screen_form_sharing")
    }

    /**
     * "main_screen_form_delete" is logged as soon as the dialog is shown, before the user answers.
     * The button callbacks log the yes or no choice separately.
     */
    private fun confirmDeleteOrder(order: FormOrder?) {
        DialogUtils.showConfirmDialog(
            this,
            title = getString(R.string.txt_delete_form_order),
            des = getString(R.string.txt_alert_delete_form_order),
            btnNegativeRes = R.string.txt_don,
            btnPositiveRes = R.string.txt_yes,
            colorNegativeRes = R.color.lightGray,
            colorPositiveRes = R.color.colorPrimaryLight,
            listener = object : MaterialDialog.ButtonCallback() {
                override fun onPositive(dialog: MaterialDialog?) {
                    super.onPositive(dialog)
                    dialog?.dismiss()
                    // xử lý logic xoá Form ở đây
                    order?.id?.let {
                        formViewModel?.deleteObserver()?.let { observer ->
                            formViewModel?.deleteForm(it)?.observe(
                                this@DraftOrderActivity,
                                observer
                            )
                        }
                    }
                    EventTracker.logEvent(TAG, "main_screen_form_delete_yes")
                }

                override fun onNegative(dialog: MaterialDialog?) {
                    super.onNegative(dialog)
                    dialog?.dismiss()

                    EventTracker.logEvent(TAG, "main_screen_form_delete_no")
                }
            }
        )
        EventTracker.logEvent(TAG, "main_screen_form_delete")
    }

    /**
     * A false result shows no message and does not reload the list.
     */
    private fun onDeleteResult(success: Boolean) {
        if (success) {
            AlertUtils.showMessage(this, getString(R.string.delete_form_success))
            // load lại danh sách
            observeForms()
        }
    }

    /**
     * Null throwables are ignored; otherwise the error is passed along with the default message
     * resource.
     */
    private fun showError(throwable: Throwable?) {
        throwable?.let {
            showErrorMessage(
                this,
                it,
                R.string.text_error_default_message
            )
        }
    }

    /**
     * The progress dialog follows DraftOrderViewModel's loading flag, showing on true and hiding
     * on false.
     */
    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    /**
     * The toolbar home button acts as back and logs the close event. Every other item falls
     * through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            EventTracker.logEvent(TAG, "main_screen_close_screen")
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The two request codes must differ, because onActivityResult uses them to tell a create from
     * an edit.
     */
    companion object {
        private const val TAG = "DraftOrder"
        private const val EXTRA_LIST_TYPE = "list_type"
        private const val EXTRA_FORM_ORDER = "form_order"
        private const val REQUEST_CREATE_FORM = 1
        private const val REQUEST_EDIT_FORM = 2
    }

}
