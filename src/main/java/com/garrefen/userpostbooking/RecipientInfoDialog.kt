/*
 * Shows a modal dialog that edits a route stop's name, phone and remarks and, for COD stops, the
 * COD amount, then returns the edited stop. newInstance packs the provider, stop and flags into
 * arguments, which onCreate reads back. onCreateDialog builds the form, prefills it from the stop
 * and attaches the COD and phone watchers. When the dialog is shown, setupDialogButtons wires the
 * buttons and, if READ_CONTACTS is granted, starts a loader. The loader's cursor is shared under
 * cursorLock with ContactFilter, which suggests contacts as the name is typed. Confirm runs
 * saveRecipientInfo, which validates the form, writes changes into the stop and calls the listener
 * set by showDialog.
 */
package com.garrefen.userpostbooking

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Filter
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader

import app.analytics.AnalyticsManager
import app.util.AppUtil
import app.util.DisplayUtils
import app.util.Logger
import app.util.NumberFormatter
import app.util.TextHelper

import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.RecipientInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.widget.InstantAutoComplete
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout

import java.util.Locale

class RecipientInfoDialog : DialogFragment(),
    LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * True when the stop carries COD: the title uses the recipient wording and the COD and policy
     * views are shown. False hides those views and uses the sender name hint.
     */
    private var hasCod = false
    private var canEditCod = false
    /**
     * When true, a name is required alongside a phone and a phone alongside a name. An empty phone
     * with an empty name still passes.
     */
    private var validateInfo = false
    /**
     * Edited in place by saveRecipientInfo and then handed to the listener; it comes from the
     * ARG_ROUTE_STOP argument.
     */
    private lateinit var stop: RouteStop
    private lateinit var provider: ServiceProvider

    /**
     * Contacts cursor owned by the loader. It is set and cleared from the loader callbacks and
     * read by ContactFilter, whose filtering runs off the main thread, so every access holds
     * cursorLock.
     */
    private var cursor: Cursor? = null
    private val cursorLock = Any()
    private var adapter: ContactsAdapter? = null
    /**
     * Set by showDialog after show(). It stays null if the dialog is shown any other way or is
     * recreated, and every use is null-checked.
     */
    private var listener: RouteStopListener? = null


    /**
     * Shows the dialog and only then stores the listener; manager must be non-null or the !!
     * throws.
     */
    fun showDialog(manager: FragmentManager?, tag: String?, listener: RouteStopListener) {
        super.show(manager!!, tag)
        this.listener = listener
    }

    /**
     * Uses loader id 0 with no args; initLoader reuses an existing loader with that id instead of
     * starting a new query.
     */
    private fun loadContacts() {
        LoaderManager.getInstance(this).initLoader(0, null, this)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        synchronized(cursorLock) { cursor = null }
    }

    /**
     * Only stores the cursor; suggestions pick it up the next time the name filter runs.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        synchronized(cursorLock) { cursor = data }
    }

    /**
     * Queries every phone row of the contacts provider, with all columns and no selection or sort
     * order. Throws if the fragment is not attached to an activity.
     */
    override fun onCreateLoader(loaderId: Int, args: Bundle?): Loader<Cursor> {
        val activity = this.activity ?: throw IllegalStateException()
        return CursorLoader(
            activity,
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            null,
            null,
            null)
    }

    /**
     * Reads each argument written by newInstance; both parcelables must be present or the !!
     * throws during creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        provider = args.getParcelable(ARG_SERVICE)!!
        stop = args.getParcelable(ARG_ROUTE_STOP)!!
        hasCod = args.getBoolean(ARG_HAS_COD)
        canEditCod = args.getBoolean(ARG_CAN_EDIT_COD)
        validateInfo = args.getBoolean(ARG_VALIDATE_INFO)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.AppTheme_Dialog_Alert)
        val dialogView = this.layoutInflater.inflate(R.layout.recipient_info_layout, null)
        val title = dialogView.findViewById<TextView>(R.id.title)
        val name = dialogView.findViewById<InstantAutoComplete>(R.id.name)
        val nameLayout = dialogView.findViewById<TextInputLayout>(R.id.name_layout)
        val phone = dialogView.findViewById<EditText>(R.id.phone)
        val phoneLayout = dialogView.findViewById<TextInputLayout>(R.id.phone_layout)
        val remarks = dialogView.findViewById<EditText>(R.id.remarks)
        val codTextLayout = dialogView.findViewById<TextInputLayout>(R.id.cod_text_layout)
        val cod = dialogView.findViewById<EditText>(R.id.cod)
        val codLayout = dialogView.findViewById<View>(R.id.codLayout)
        val currency = dialogView.findViewById<TextView>(R.id.currency)
        val policy = dialogView.findViewById<TextView>(R.id.policy)

        // Inflates one suggestion row with sample text only to measure its height, so the dropdown
        // sizes its items to match the rows ContactsAdapter renders.
        val view = this.layoutInflater.inflate(R.layout.recipient_item, null) as TextView
        view.text = Html.fromHtml(getString(R.string.name_phone, "a", "0"))
        val itemHeight = DisplayUtils.measureViewHeight(view)
        name.setItemHeight(itemHeight)
        name.setLimitHeightDropdown(true)
        // Suggestions still appear only for non-empty text, because ContactFilter returns nothing
        // for an empty constraint.
        name.setMinCharacter(0)
        cod.isEnabled = canEditCod
        name.setText(stop.name)
        phone.setText(stop.mobile)
        remarks.setText(stop.remarks)
        // With no short address, the title gets an empty address and the this_address string as
        // its second format argument. Otherwise that second argument is left empty.
        var address: String? = stop.getShortAddress()
        var defaultAddress = ""
        if (address == null) {
            address = ""
            defaultAddress = getString(R.string.this_address)
        }
        if (hasCod) {
            title.text = Html.fromHtml(getString(R.string.recipient_title, address, defaultAddress))
        } else {
            title.text = Html.fromHtml(getString(R.string.sender_title, address, defaultAddress))
        }

        // prevent autofill contact name field
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            name.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }

        val context: Context? = this.context
        if (context != null) {
            adapter = ContactsAdapter(context)
            name.setAdapter(adapter)
        }
        // Picking a suggestion fills both name and phone. Setting the phone also runs
        // PhoneValidationWatcher on the chosen number.
        name.setOnItemClickListener { parent, v, position, id ->
            adapter?.getItem(position)?.apply {
                name.setText(this.name)
                phone.setText(this.mobile)
            }
        }

        if (hasCod) {
            policy.text = Html.fromHtml(getString(R.string.compensation_policy))
            // Opens the compensation policy page in WebViewActivity, passing the page address and
            // title as extras.
            policy.setOnClickListener {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("extra_url", "https://www.company.example/guarantee-policy")
                intent.putExtra("extra_title", getString(R.string.compensation_policy_title))
                startActivity(intent)
            }

            // A maxCOD of exactly 0 hides the COD input. A positive value acts as a cap, and a
            // negative one leaves the field shown with no limit.
            if (provider.maxCOD == 0.0) {
                codLayout.visibility = View.GONE
            }
            currency.text = provider.currencySymbol
            // Prefills only a positive stop COD. If it exceeds a positive maxCOD, the error is
            // shown at once: for example, maxCOD 500000 with stop.cod 600000 sets cod_not_exceed
            // with the formatted cap and focuses the field.
            if (stop.cod > 0) {
                val numberFormatter = NumberFormatter
                cod.setText(numberFormatter.formatRounded(stop.cod))
                cod.setSelection(cod.text.length)
                if (provider.maxCOD > 0) {
                    if (provider.maxCOD < stop.cod) {
                        val error =
                            getString(
                                R.string.cod_not_exceed,
                                provider.currencySymbol + numberFormatter.formatRounded(provider.maxCOD)
                            )
                        cod.error = error
                        cod.requestFocus()
                    }
                }
            }
            // Attached after the prefill, so that setText does not pass through the formatter.
            cod.addTextChangedListener(CodFormatWatcher(cod))
        } else {
            policy.visibility = View.GONE
            codLayout.visibility = View.GONE
            nameLayout.hint = getString(R.string.sender_name)
        }

        //phone validation
        phone.addTextChangedListener(PhoneValidationWatcher(phone, phoneLayout, this))

        // Both buttons get null listeners here because AlertDialog buttons dismiss on click. The
        // real handlers are set on show, so confirm can keep the dialog open when validation
        // fails.
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)
            .setNegativeButton(R.string.back, null)
            .setPositiveButton(R.string.confirm, null)
        val dialog = dialogBuilder.create()
        dialog.setCanceledOnTouchOutside(false)
        // The buttons exist only once the dialog is shown, so wiring, focus and the contacts load
        // wait for this listener.
        dialog.setOnShowListener { di ->
            setupDialogButtons(
                name,
                this,
                dialog,
                phone,
                nameLayout,
                phoneLayout,
                cod,
                codTextLayout,
                remarks,
                di
            )
        }
        return dialog
    }

    /**
     * Loads contacts only when the first result for REQUEST_CONTACTS is granted; other request
     * codes and denials are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CONTACTS -> {
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    loadContacts()
                }
            }
        }
    }

    companion object {
        private const val ARG_SERVICE = "ARG_SERVICE"
        private const val ARG_ROUTE_STOP = "ARG_ROUTE_STOP"
        private const val ARG_HAS_COD = "ARG_HAS_COD"
        private const val ARG_CAN_EDIT_COD = "ARG_CAN_EDIT_COD"
        private const val ARG_VALIDATE_INFO = "ARG_VALIDATE_INFO"
        private const val REQUEST_CONTACTS = 2218

        /**
         * Focuses the name field and opens the keyboard. It then loads contacts if READ_CONTACTS
         * is already granted, or else puts the ic_allow_contact icon on the name field. Finally it
         * installs the back and confirm handlers.
         */
        private fun setupDialogButtons(
            name: InstantAutoComplete, fragment: RecipientInfoDialog,
            dialog: AlertDialog, phone: EditText,
            nameLayout: TextInputLayout, phoneLayout: TextInputLayout,
            cod: EditText, codTextLayout: TextInputLayout, remarks: EditText, dialogInterface: DialogInterface
        ) {
            name.requestFocus()
            AppUtil.showKeyboardDelayed(fragment.context, name)
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                fragment.loadContacts()
            } else {
                name.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_allow_contact, 0
                )
            }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setOnClickListener { view -> onCancelClicked(fragment, view) }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener { view ->
                    saveRecipientInfo(
                        phone, fragment, name, nameLayout, phoneLayout, cod, codTextLayout,
                        remarks, view
                    )
                }
        }

        /**
         * Validates phone, name and COD in one pass, setting or clearing each layout error so that
         * stale messages disappear. Name, phone and remarks are written only when no check failed;
         * otherwise the dialog stays open.
         */
        private fun saveRecipientInfo(
            phone: EditText, fragment: RecipientInfoDialog, name: InstantAutoComplete,
            nameLayout: TextInputLayout, phoneLayout: TextInputLayout,
            cod: EditText, codTextLayout: TextInputLayout, remarks: EditText, v: View
        ) {
            try {
                val p = phone.text.toString()
                val length = p.length
                var hasError = false
                var hasUpdated = false
                // A non-empty phone must pass isVnMobile and must not be flagged by isOldVnNumber,
                // the same rules PhoneValidationWatcher applies live. An empty phone is accepted
                // unless validateInfo is set and a name was typed.
                if (length > 0) {
                    if (fragment.validateInfo && TextUtils.isEmpty(name.text)) {
                        nameLayout.error = fragment.getString(R.string.require_input_name)
                        hasError = true
                        name.requestFocus()
                    } else {
                        nameLayout.error = null
                    }
                    val instance = NumberFormatter
                    if (!instance.isVnMobile(p)) {
                        hasError = true
                        phoneLayout.error = fragment.getString(R.string.invalid_mobile_phone)
                        phone.requestFocus()
                    } else if (!instance.isOldVnNumber(p)) {
                        phoneLayout.error = null
                    } else {
                        hasError = true
                        phoneLayout.error = fragment.getString(R.string.invalid_old_mobile_phone)
                        phone.requestFocus()
                    }
                } else if (fragment.validateInfo && !TextUtils.isEmpty(name.text)) {
                    hasError = true
                    nameLayout.error = null
                    phoneLayout.error = fragment.getString(R.string.require_input_phone)
                }

                //validate cod
                val codAmount = cod.text.toString()
                // Unparseable text counts as a COD of 0.0. A COD that passes the cap is written to
                // the stop here, before the overall error check, and hasUpdated is set only when
                // the value actually changed.
                if (codAmount.isNotEmpty()) {
                    val formatter = NumberFormatter
                    val currentCod = formatter.parseAmount(codAmount) ?: 0.0
                    // Only a positive maxCOD acts as a cap. For example, maxCOD 1000000 with input
                    // parsed as 1200000 sets the error and logs add_recipient_info_warning_COD
                    // with the service id and amount.
                    if (fragment.provider.maxCOD > 0 && fragment.provider.maxCOD < currentCod) {
                        hasError = true
                        codTextLayout.error = fragment.getString(
                            R.string.cod_not_exceed,
                            fragment.provider.currencySymbol + formatter.formatRounded(fragment.provider.maxCOD)
                        )
                        val params = Bundle().apply {
                            putString("service_id", fragment.provider.id)
                            putDouble("COD", currentCod)
                        }
                        AnalyticsManager.logEvent("NewOrder", "add_recipient_info_warning_COD", null, params)
                    } else {
                        codTextLayout.error = null
                        if (fragment.stop.cod != currentCod) {
                            fragment.stop.cod = currentCod
                            hasUpdated = true
                        }
                    }
                } else {
                    codTextLayout.error = null
                    if (fragment.stop.cod > 0) {
                        fragment.stop.cod = 0.0
                        hasUpdated = true
                    }
                }

                // Each text field is compared null-safely with the stop, so isHasUpdateInfo is
                // true only if something, COD included, actually changed.
                if (!hasError) {
                    val stop = fragment.stop
                    if (!TextHelper.equalsNullSafe(stop.name, name.text.toString())) {
                        stop.name = name.text.toString()
                        hasUpdated = true
                    }
                    if (!TextHelper.equalsNullSafe(stop.mobile, phone.text.toString())) {
                        stop.mobile = phone.text.toString()
                        hasUpdated = true
                    }
                    if (!TextHelper.equalsNullSafe(stop.remarks, remarks.text.toString())) {
                        stop.remarks = remarks.text.toString()
                        hasUpdated = true
                    }
                    stop.isHasUpdateInfo = hasUpdated

                    // The listener is notified before dismissal. With no listener, the stop is
                    // still updated in place and the dialog still closes.
                    fragment.listener?.onStopUpdated(stop)

                    //log event
                    val params = Bundle().apply {
                        putString("name", stop.name)
                        putString("mobile", stop.mobile)
                        putDouble("code", stop.cod)
                        putString("remarks", stop.remarks)
                    }
                    AnalyticsManager.logEvent("NewOrder", "add_recipient_info", null, params)

                    fragment.dialog!!.dismiss()
                }
            } catch (ex: Exception) {
                // Any exception is only logged, and the dialog stays open with whatever errors
                // were set so far.
                Logger.error("RouteStopInfoDialogFragment", ex.message)
            }
        }

        /**
         * Dismisses first and then reports onCancel; this path writes nothing to the stop.
         */
        private fun onCancelClicked(fragment: RecipientInfoDialog, v: View) {
            fragment.dismiss()
            fragment.listener?.onCancel()
        }

        /**
         * onCreate throws if the dialog is created without the arguments set here.
         */
        fun newInstance(
            serviceProvider: ServiceProvider, routeStop: RouteStop, hasCOD: Boolean,
            canEditCOD: Boolean, validateInfo: Boolean
        ): RecipientInfoDialog {
            val result = RecipientInfoDialog()
            val args = Bundle()
            args.putParcelable(ARG_SERVICE, serviceProvider)
            args.putParcelable(ARG_ROUTE_STOP, routeStop)
            args.putBoolean(ARG_HAS_COD, hasCOD)
            args.putBoolean(ARG_CAN_EDIT_COD, canEditCOD)
            args.putBoolean(ARG_VALIDATE_INFO, validateInfo)
            result.arguments = args
            return result
        }
    }

    /**
     * Inner class, so that its filter can reach the fragment's cursor and cursorLock.
     */
    inner class ContactsAdapter(context: Context) : ArrayAdapter<RecipientInfo>(
        context, R.layout.recipient_item
    ) {
        private val contactFilter: ContactFilter = ContactFilter()

        fun setItems(items: List<RecipientInfo>?) {
            clear()
            if (items != null) {
                addAll(items)
            }
            notifyDataSetChanged()
        }

        override fun getFilter(): Filter {
            return contactFilter
        }

        /**
         * Each row shows name and phone through the name_phone HTML string, the same format used
         * to measure item height in onCreateDialog.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val result = super.getView(position, convertView, parent)
            val item = getItem(position)!!
            (result as TextView).text =
                Html.fromHtml(getString(R.string.name_phone, item.name, item.mobile))
            return result
        }

        inner class ContactFilter : android.widget.Filter() {

            /**
             * Matches the typed text as a case-insensitive substring of the display name in the
             * default locale, scanning from the first row while holding cursorLock. Because the
             * cursor has one row per phone number, a contact with two numbers can fill two of the
             * five slots.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // at most 5 matching contacts are suggested
                val contacts = ArrayList<RecipientInfo>(5)
                if (constraint != null && constraint.toString().isNotEmpty()) synchronized(cursorLock) {
                    val contactsCursor = cursor
                    if (contactsCursor != null) {
                        // The count check keeps the do-while from reading a row when the cursor is
                        // empty.
                        contactsCursor.moveToFirst()
                        if (contactsCursor.count > 0) {
                            val indexPhoneNumber =
                                contactsCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            val indexDisplayName =
                                contactsCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                            val temp = constraint.toString().lowercase(Locale.getDefault())
                            var count = 0
                            do {
                                // A null display name becomes an empty string, so it never matches
                                // the non-empty constraint.
                                val name = contactsCursor.getString(indexDisplayName)?.lowercase(Locale.getDefault()) ?: ""
                                if (name.contains(temp)) {
                                    count++
                                    val info = RecipientInfo()
                                    info.name = contactsCursor.getString(indexDisplayName)
                                    info.mobile = contactsCursor.getString(indexPhoneNumber)
                                    contacts.add(info)
                                }
                            } while (contactsCursor.moveToNext() && count < 5)
                        }
                    }
                }
                val results = FilterResults()
                results.values = contacts
                results.count = contacts.size
                return results
            }

            /**
             * Replaces the adapter contents with the filtered list; null results clear it.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null) {
                    val temp = results.values as List<RecipientInfo>
                    setItems(temp)
                } else {
                    setItems(null)
                }
            }
        }
    }

    /**
     * Receives the edited stop on confirm and a notice when back is pressed.
     */
    interface RouteStopListener {
        fun onStopUpdated(stop: RouteStop)
        fun onCancel()
    }

}
