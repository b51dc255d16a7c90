/*
 * Shows a help form for filing a support ticket about an order, an account or general feedback,
 * and sends it through DataGateway. onCreate binds the views, reads an order and an integer
 * category from the launching intent, and calls setupIssueSpinner. setupIssueSpinner fills a
 * category spinner and an issue spinner, using one set of options when the order's provider
 * delivery type is "NATIONWIDE" and another set otherwise. Picking a category through
 * TagSelectListener or TagSelectNwListener stores it in orderTag and runs setupIssueSpinner again.
 * On submit, onClick checks the text, turns the selection into an issue type and a tag string, and
 * shows a progress dialog until the request callback dismisses it.
 */
package com.garrefen.user.help

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar

import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.Order
import com.garrefen.user.R

import app.permission.ProgressDialog
import app.gateway.DataGateway
import app.util2.isRideOrRental
import app.task.RequestCallback
import app.withdraw.FullScreenDialog
import app.util.AppUtil
import app.util.ErrorMessages

import java.util.Locale

import javax.inject.Inject

class ZendeskHelpActivity : ZendeskHelpBaseActivity(), View.OnClickListener {

    private var actionBar: ActionBar? = null
    private var loadingDialog: ProgressDialog? = null

    /**
     * Set in onClick from currentOptions or from the spinner's text, then prefixed with "User: "
     * just before submission.
     */
    private var issueType: String? = null

    private var order: Order? = null
    private var spinnerLayout: View? = null
    private var issueSpinner: Spinner? = null
    private var tagSpinnerLayout: View? = null
    private var tagSpinner: Spinner? = null
    private var contentInput: EditText? = null
    private var fareReviewExtra: View? = null
    private var incidentDriverFeedbackExtra: View? = null
    private var contactUsExtra: View? = null
    private var submitButton: TextView? = null
    private var rateCalculateButton: View? = null
    private var ourPolicyButton: View? = null
    private var callUsButton: View? = null
    private var locationText: String? = null
    /**
     * Selected category, where -1 means none is chosen. The category spinner shows this value at
     * position orderTag + 1, because TagAdapter puts a placeholder at position 0. The standard
     * flow handles 0 to 4 and the nationwide flow handles 0 to 2.
     */
    private var orderTag: Int = -1
    /**
     * Header text passed to TagAdapter; null hides the header row.
     */
    private var spinnerTitle: String? = null
    /**
     * Issue option strings read while the US locale is applied, at the same indexes as the
     * displayed options. onClick submits from this array instead of the displayed text whenever
     * its size matches the adapter's option count.
     */
    private var currentOptions: Array<String>? = null
    /**
     * True only when the order's provider has delivery type "NATIONWIDE". It chooses which option
     * arrays, tag tables and listener class are used.
     */
    private var nationwide = false

    @Inject
    lateinit var apiController: DataGateway

    /**
     * Returns early without an intent, which leaves the earlier values in place; a missing
     * "order_tag" extra yields -1.
     */
    private fun readIntentExtras() {
        val intent = getIntent() ?: return
        orderTag = intent.getIntExtra("order_tag", -1)
        order = intent.getParcelableExtra<Order?>("order")
        // With a null order the flag stays false, so the standard flow is used.
        order?.let { o ->
            nationwide = o.provider!!.deliveryType != null && o.provider?.deliveryType == "NATIONWIDE"
        }
    }

    /**
     * Rebuilds both spinners for the current orderTag and nationwide flag. The nationwide and
     * standard branches follow the same steps. Both are run again by the category listeners
     * whenever the category changes.
     */
    private fun setupIssueSpinner() {
        if (nationwide) {
            val adapter = TagAdapter(this, R.layout.spinner_dropdown_item,
                    resources.getStringArray(R.array.report_type_nw), getString(R.string.help_report_an_issue))
            tagSpinner!!.setAdapter(adapter)
            // The listener is removed while a new adapter is set. Otherwise the selection events
            // that the new adapter causes would reach TagSelectNwListener with position 0, set
            // orderTag to -1 and rebuild the form again.
            tagSpinner!!.onItemSelectedListener = null
            if (orderTag >= 0) {
                // A category beyond the listed ones hides the category spinner. For example, a
                // three-entry array gives a count of 4, so an orderTag of 3 hides it, while an
                // orderTag of 2 shows it preselected at position 3.
                if (orderTag + 1 >= adapter.count) {
                    tagSpinnerLayout!!.visibility = View.GONE
                } else {
                    tagSpinnerLayout!!.visibility = View.VISIBLE
                    // The selection is restored and the listener reattached 200 ms later, after
                    // the spinner has taken the new adapter.
                    tagSpinner!!.postDelayed({ restoreTagSelectionNw() }, 200)
                }
                spinnerLayout!!.visibility = View.VISIBLE
                fareReviewExtra!!.visibility = View.GONE
                incidentDriverFeedbackExtra!!.visibility = View.GONE
                contactUsExtra!!.visibility = View.GONE
                issueSpinner!!.visibility = View.VISIBLE
                spinnerTitle = null

                // The option values that get submitted are read with the US locale.
                val resources = resources
                val conf = resources.configuration
                val previousLocale = conf.locale
                // updateConfiguration is called only after the adapter has been built from the
                // arrays. currentOptions is read after that call, so the user sees the current
                // language while currentOptions holds the US strings at matching indexes.
                conf.locale = Locale.US
                if (orderTag == 0 && order != null) {
                    val paths = mutableListOf<String>()
                    for (path in order!!.path!!) {
                        if (path.address != null) {
                            paths.add(path.address!!)
                        }
                    }
                    contentInput!!.setHint(R.string.please_enter_details_of_issues)
                    spinnerTitle = getString(R.string.help_report_an_issue)
                    issueSpinner!!.setAdapter(TagAdapter(this, R.layout.spinner_dropdown_item,
                            resources.getStringArray(R.array.report_driver_nw), spinnerTitle))
                    this.actionBar!!.setTitle(R.string.report_order)
                    resources.updateConfiguration(conf, null)
                    currentOptions = resources.getStringArray(R.array.report_driver_nw)
                } else if (orderTag == 1 && order != null) {
                    contentInput!!.setHint(R.string.please_enter_details_of_issues)
                    spinnerTitle = getString(R.string.help_report_an_issue)
                    issueSpinner!!.setAdapter(TagAdapter(this, R.layout.spinner_dropdown_item,
                            resources.getStringArray(R.array.request_nw), spinnerTitle))
                    this.actionBar!!.setTitle(R.string.report_order)
                    resources.updateConfiguration(conf, null)
                    currentOptions = resources.getStringArray(R.array.request_nw)
                } else if (orderTag == 2 && order != null) {
                    contentInput!!.setHint(R.string.please_enter_details_of_issues)
                    spinnerTitle = getString(R.string.help_report_an_issue)
                    issueSpinner!!.setAdapter(TagAdapter(this, R.layout.spinner_dropdown_item,
                            resources.getStringArray(R.array.incident_nw), spinnerTitle))
                    this.actionBar!!.setTitle(R.string.incident)
                    resources.updateConfiguration(conf, null)
                    currentOptions = resources.getStringArray(R.array.incident_nw)
                }
                // Submit starts enabled only when the issue spinner is hidden or a real option,
                // not the placeholder, is selected.
                submitButton!!.isEnabled = issueSpinner!!.visibility != View.VISIBLE || issueSpinner!!.selectedItemPosition != 0
                // The previous locale is put back so that later resource lookups use the user's
                // language again.
                conf.locale = previousLocale
                resources.updateConfiguration(conf, null)
            } else {
                // With no category chosen, only the category spinner is shown. Its listener is
                // attached right away so that the first pick rebuilds the form.
                spinnerLayout!!.visibility = View.GONE
                tagSpinner!!.setOnItemSelectedListener(TagSelectNwListener(this))
            }
        } else {
            val adapter = TagAdapter(this, R.layout.spinner_dropdown_item,
                    resources.getStringArray(R.array.report_type), getString(R.string.help_report_an_issue))
            tagSpinner!!.setAdapter(adapter)
            tagSpinner!!.onItemSelectedListener = null
            if (orderTag >= 0) {
                if (orderTag + 1 >= adapter.count) {
                    tagSpinnerLayout!!.visibility = View.GONE
                } else {
                    tagSpinnerLayout!!.visibility = View.VISIBLE
                    tagSpinner!!.postDelayed({ restoreTagSelection() }, 200)
                }
                spinnerLayout!!.visibility = View.VISIBLE
                fareReviewExtra!!.visibility = View.GONE
                incidentDriverFeedbackExtra!!.visibility = View.GONE
                contactUsExtra!!.visibility = View.GONE
                issueSpinner!!.visibility = View.VISIBLE
                spinnerTitle = null

                // The option values that get submitted are read with the US locale.
                val resources = resources
                val conf = resources.configuration
                val previousLocale = conf.locale
                conf.locale = Locale.US
                // Fare review offers the order's path addresses as options, skipping stops without
                // an address. The chosen one is submitted as locationText.
                if (orderTag == 0 && order != null) {
                    val paths = mutableListOf<String>()
                    for (path in order!!.path!!) {
                        if (path.address != null) {
                            paths.add(path.address!!)
                        }
                    }
                    contentInput!!.setHint(R.string.please_select_correct_address)
                    spinnerTitle = getString(R.string.fare_review_title)
                    issueSpinner!!.setAdapter(TagAdapter(this, R.layout.spinner_dropdown_item, paths.toTypedArray(), spinnerTitle))
                    this.actionBar!!.setTitle(R.string.price_review)
                    fareReviewExtra!!.visibility = View.VISIBLE
                    resources.updateConfiguration(conf, null)
                    // Holds a single entry, so onClick for category 0 uses it as the issue type,
                    // while the selected address goes into the message.
                    currentOptions = arrayOf(getString(R.string.price_review))
                } else if (orderTag == 1 && order != null) {
                    contentInput!!.setHint(R.string.please_enter_details_of_issues)
                    spinnerTitle = getString(R.string.driver_feedback_title)
                    issueSpinner!!.setAdapter(TagAdapter(this, R.layout.spinner_dropdown_item,
                            resources.getStringArray(R.array.driver_feedback), spinnerTitle))
                    this.actionBar!!.setTitle(R.string.report_driver)
                    incidentDriverFeedbackExtra!!.visibility = View.VISIBLE
                    resources.updateConfiguration(conf, null)
                    currentOptions = resources.getStringArray(R.array.driver_feedback)
                } else if (orderTag == 2 && order != null) {
                    contentInput!!.setHint(R.string.please_enter_details_of_issues)
                    spinnerTitle = getString(R.string.incident_title)
                    issueSpinner!!.setAdapter(TagAdapter(this, R.layout.spinner_dropdown_item,
                            resources.getStringArray(R.array.incident), spinnerTitle))
                    this.actionBar!!.setTitle(R.string.incident)
                    incidentDriverFeedbackExtra!!.visibility = View.VISIBLE
                    resources.updateConfiguration(conf, null)
                    currentOptions = resources.getStringArray(R.array.incident)
                } else if (orderTag == 3) {
                    contentInput!!.setHint(R.string.please_enter_details_of_issues)
                    spinnerTitle = getString(R.string.account_title)
                    issueSpinner!!.setAdapter(TagAdapter(this, R.layout.spinner_dropdown_item,
                            resources.getStringArray(R.array.help_account), spinnerTitle))
                    this.actionBar!!.setTitle(R.string.account)
                    resources.updateConfiguration(conf, null)
                    currentOptions = resources.getStringArray(R.array.help_account)
                } else if (orderTag == 4) {
                    contentInput!!.setHint(R.string.leave_us_your_feedback)
                    issueSpinner!!.visibility = View.GONE
                    spinnerTitle = null
                    this.actionBar!!.setTitle(R.string.contact_us)
                    contactUsExtra!!.visibility = View.VISIBLE
                }
                submitButton!!.isEnabled = issueSpinner!!.visibility != View.VISIBLE || issueSpinner!!.selectedItemPosition != 0
                conf.locale = previousLocale
                resources.updateConfiguration(conf, null)
            } else {
                spinnerLayout!!.visibility = View.GONE
                tagSpinner!!.setOnItemSelectedListener(TagSelectListener(this))
            }
        }
    }

    /**
     * setSelection runs before the listener is attached. If the listener still receives this
     * selection, its equality check finds orderTag already equal to position − 1 and does nothing.
     */
    private fun restoreTagSelection() {
        tagSpinner!!.setSelection(orderTag + 1, true)
        tagSpinner!!.setOnItemSelectedListener(TagSelectListener(this))
    }

    private fun restoreTagSelectionNw() {
        tagSpinner!!.setSelection(orderTag + 1, true)
        tagSpinner!!.setOnItemSelectedListener(TagSelectNwListener(this))
    }

    /**
     * Handles submit, the two web page buttons and the call button, which are all registered in
     * onCreate.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.submit) {
            // Requires at least 12 characters, with whitespace counted.
            if (contentInput!!.text == null || TextUtils.isEmpty(contentInput!!.text) || contentInput!!.text.toString().length < 12) {
                Toast.makeText(this, R.string.please_enter_at_least_12, Toast.LENGTH_LONG).show()
                return
            }
            val content = contentInput!!.text.toString()
            val tag: String
            if (nationwide) {
                when (orderTag) {
                    0 -> {
                        // When currentOptions matches the adapter's option count (count minus the
                        // placeholder), the US string at position − 1 is used. For example, with
                        // three options the count is 4, and position 2 gives currentOptions[1].
                        // Otherwise the displayed text is used.
                        issueType = if (currentOptions != null && currentOptions!!.size == issueSpinner!!.adapter.count - 1) currentOptions!![issueSpinner!!.selectedItemPosition - 1] else issueSpinner!!.selectedItem.toString()
                        // The tag is taken at the same position − 1 index. The order of each
                        // companion tag table must match the order of the option array that its
                        // category shows.
                        tag = priceReviewTags[issueSpinner!!.selectedItemPosition - 1]
                    }
                    1 -> {
                        issueType = if (currentOptions != null && currentOptions!!.size == issueSpinner!!.adapter.count - 1) currentOptions!![issueSpinner!!.selectedItemPosition - 1] else issueSpinner!!.selectedItem.toString()
                        tag = returnCancelTags[issueSpinner!!.selectedItemPosition - 1]
                    }
                    2 -> {
                        issueType = if (currentOptions != null && currentOptions!!.size == issueSpinner!!.adapter.count - 1) currentOptions!![issueSpinner!!.selectedItemPosition - 1] else issueSpinner!!.selectedItem.toString()
                        tag = packageIssueTags[issueSpinner!!.selectedItemPosition - 1]
                    }
                    else -> tag = ""
                }
            } else {
                tag = when (orderTag) {
                    0 -> {
                        // Price review sends the single US label as its issue type, falling back
                        // to the action bar title. The selected address goes into locationText
                        // instead.
                        issueType = if (currentOptions != null && currentOptions!!.size == 1) currentOptions!![0] else actionBar!!.title.toString()
                        locationText = "Location: " + issueSpinner!!.selectedItem
                        "garrefen_price_review"
                    }
                    1 -> {
                        issueType = if (currentOptions != null && currentOptions!!.size == issueSpinner!!.adapter.count - 1) currentOptions!![issueSpinner!!.selectedItemPosition - 1] else issueSpinner!!.selectedItem.toString()
                        "garrefen_report_driver"
                    }
                    2 -> {
                        issueType = if (currentOptions != null && currentOptions!!.size == issueSpinner!!.adapter.count - 1) currentOptions!![issueSpinner!!.selectedItemPosition - 1] else issueSpinner!!.selectedItem.toString()
                        "garrefen_order_incident"
                    }
                    3 -> {
                        issueType = if (currentOptions != null && currentOptions!!.size == issueSpinner!!.adapter.count - 1) currentOptions!![issueSpinner!!.selectedItemPosition - 1] else issueSpinner!!.selectedItem.toString()
                        "garrefen_balance_issue"
                    }
                    4 -> {
                        issueType = null
                        "garrefen_others"
                    }
                    else -> ""
                }
            }
            // The location is appended after a divider only when locationText is set. Otherwise
            // the typed text is sent unchanged.
            val message = if (TextUtils.isEmpty(locationText)) content else content + "\n\n----------------------\n\n" + locationText
            issueType = if (issueType != null) "User: $issueType" else "User: OTHERS"
            // order?.id is null for categories used without an order, such as account or contact.
            apiController.submitFeedback(issueType!!, message, tag, order?.id, object : RequestCallback<Unit>() {
                override fun onRequest() {}

                override fun onSuccess(result: Unit) {
                    // No UI is touched once the activity is finishing, since the response can
                    // arrive after the user has closed it.
                    if (isFinishing) {
                        return
                    }
                    if (loadingDialog != null && loadingDialog!!.isShowing) {
                        loadingDialog!!.dismiss()
                    }
                    // A full-screen dialog confirms that the ticket was created.
                    FullScreenDialog.newInstance().show(supportFragmentManager, "TicketCreatedDialogFragment")
                }

                override fun onError(er: Throwable): Boolean {
                    if (isFinishing) {
                        return false
                    }
                    if (loadingDialog != null && loadingDialog!!.isShowing) {
                        loadingDialog!!.dismiss()
                    }
                    ErrorMessages.showError(this@ZendeskHelpActivity, er, R.string.request_help_fail)
                    // Returns the base callback's result, so its default error handling still
                    // applies after the message is shown.
                    return super.onError(er)
                }
            })
            // One progress dialog is created lazily and reused for later submissions. Both
            // callbacks dismiss it only while it is showing.
            if (loadingDialog == null) {
                loadingDialog = ProgressDialog(this)
            }
            loadingDialog!!.show()
        } else if (id == R.id.rate_calculate) {
            // Opens the fare explanation page in the in-app web view, passing a title and a URL as
            // extras.
            val priceIntent = Intent(this, WebViewActivity::class.java)
            priceIntent.putExtra("extra_title", getString(R.string.understanding_fare))
            priceIntent.putExtra("extra_url", "https://company.example/pages/price")
            startActivity(priceIntent)
        } else if (id == R.id.our_policy) {
            val policyIntent = Intent(this, WebViewActivity::class.java)
            policyIntent.putExtra("extra_title", getString(R.string.understanding_fare))
            policyIntent.putExtra("extra_url", "https://company.example/pages/policy")
            startActivity(policyIntent)
        } else if (id == R.id.call_us_btn) {
            // Dials customer service through AppUtil.
            AppUtil.dialCustomerService(this)
        }
    }

    /**
     * The toolbar is set as the action bar before setupIssueSpinner runs, because
     * setupIssueSpinner changes its title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_help)

        setSupportActionBar(findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar))
        actionBar = supportActionBar
        readIntentExtras()
        if (actionBar != null) {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            actionBar!!.setDisplayShowHomeEnabled(true)
            actionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_white_circle)
            // Without an order, or for a ride or rental order, the ride-specific title is shown;
            // other orders get the general one.
            actionBar!!.setTitle(if (order.let { it == null || it.isRideOrRental() }) R.string.report_ride_order else R.string.report_order)
        }
        issueSpinner = findViewById<Spinner>(R.id.spinner)
        spinnerLayout = findViewById<View>(R.id.spinnerLayout)
        tagSpinner = findViewById<Spinner>(R.id.tagSpinner)
        tagSpinnerLayout = findViewById<View>(R.id.tagSpinnerLayout)
        contentInput = findViewById<EditText>(R.id.content)
        fareReviewExtra = findViewById<View>(R.id.fare_review_extra)
        incidentDriverFeedbackExtra = findViewById<View>(R.id.incident_driver_feedback_extra)
        contactUsExtra = findViewById<View>(R.id.contact_us_extra)
        submitButton = findViewById<TextView>(R.id.submit)
        rateCalculateButton = findViewById<View>(R.id.rate_calculate)
        ourPolicyButton = findViewById<View>(R.id.our_policy)
        callUsButton = findViewById<View>(R.id.call_us_btn)
        if (rateCalculateButton != null) {
            rateCalculateButton!!.setOnClickListener(this)
        }
        if (ourPolicyButton != null) {
            ourPolicyButton!!.setOnClickListener(this)
        }
        if (submitButton != null) {
            submitButton!!.setOnClickListener(this)
        }
        if (callUsButton != null) {
            callUsButton!!.setOnClickListener(this)
        }
        if (submitButton != null) {
            // Submit stays disabled until setupIssueSpinner or a spinner pick enables it.
            submitButton!!.isEnabled = false
        }
        if (issueSpinner != null) {
            // Enables submit whenever the issue spinner moves off the placeholder at position 0,
            // and disables it when the spinner returns there.
            issueSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    submitButton?.let { it.isEnabled = !(issueSpinner != null && issueSpinner!!.selectedItemPosition == 0) }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    // Do nothing.
                }
            }
        }
        readIntentExtras()
        setupIssueSpinner()
    }

    /**
     * The home button closes the form. The result of the superclass handler is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Wraps an option array with a placeholder at position 0, so count is items.size + 1 and
     * option i is at position i + 1. Every caller subtracts 1 from the selected position.
     */
    inner class TagAdapter(context: Context, textViewResourceId: Int, private var items: Array<String>, private var title: String?) : ArrayAdapter<String>(context, textViewResourceId, items) {
        /**
         * -1 marks "not captured yet". Opaque white also has the int value -1, so a white default
         * color is just read again on each call.
         */
        private var defaultTextColor = -1

        override fun getCount(): Int {
            return items.size + 1
        }

        override fun getItem(position: Int): String? {
            // Position 0 shows the "select an item" text, not an option.
            return if (position == 0) getString(R.string.select_an_item) else items[position - 1]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled view is reused; otherwise the layout with a title row is inflated.
            val rootView = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.spinner_dropdown_item_with_title, parent, false)
            val titleTextView = rootView.findViewById<TextView>(R.id.titleTxt)
            val itemTextView = rootView.findViewById<TextView>(android.R.id.text1)
            itemTextView.text = getItem(position)
            // The closed spinner shows the title above the chosen item, or hides the title row
            // when the title is null.
            if (title == null) {
                titleTextView.visibility = View.GONE
            } else {
                titleTextView.text = title
                titleTextView.visibility = View.VISIBLE
            }
            return rootView
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val v = super.getDropDownView(position, convertView, parent)
            val txt = v as CheckedTextView
            // Replaces the left padding with the right padding so that both sides match.
            txt.setPadding(txt.paddingRight, txt.paddingTop, txt.paddingRight, txt.paddingBottom)
            // The first drop-down view's own color is saved so that real options can be reset to
            // it after a reused view has been greyed.
            if (defaultTextColor == -1) {
                defaultTextColor = txt.currentTextColor
            }
            if (position == 0) {
                txt.setTextColor(Color.GRAY)
            } else {
                txt.setTextColor(defaultTextColor)
            }
            return v
        }

        /**
         * The placeholder cannot be picked from the drop-down list.
         */
        override fun isEnabled(position: Int): Boolean {
            return position != 0
        }
    }

    /**
     * Maps the category position to orderTag as position − 1. It rebuilds the form only when the
     * value changes, which stops setSelection and adapter changes from causing repeated rebuilds.
     */
    private class TagSelectListener internal constructor(private val activity: ZendeskHelpActivity) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View, position: Int, id: Long) {
            if (activity.orderTag != position - 1) {
                activity.orderTag = position - 1
                activity.setupIssueSpinner()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Same mapping as TagSelectListener. It is installed by the nationwide branch and by
     * restoreTagSelectionNw.
     */
    private class TagSelectNwListener internal constructor(private val activity: ZendeskHelpActivity) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View, position: Int, id: Long) {
            if (activity.orderTag != position - 1) {
                activity.orderTag = position - 1
                activity.setupIssueSpinner()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Tag tables for nationwide submissions, indexed by the issue spinner's position − 1: four
     * entries for category 0, two for category 1 and three for category 2.
     */
    companion object {
        private val priceReviewTags: Array<String> = arrayOf("nationwide_extra_cash", "nationwide_driver_unprofessional", "nationwide_driver_submit_incorrect_order_status", "nationwide_driver_denied_pickup")
        private val returnCancelTags: Array<String> = arrayOf("nationwide_return_package", "nationwide_cancel_order")
        private val packageIssueTags: Array<String> = arrayOf("nationwide_damaged_package", "nationwide_lost_package", "nationwide_package_not_received")
    }
}
