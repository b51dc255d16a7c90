/*
 * Shows a non-cancelable form for a route stop's recipient name, phone, remarks and, when COD is
 * enabled, a cash-on-delivery amount, then hands the edited stop to a Listener. newInstance packs
 * the arguments, onCreate unpacks them, and onCreateDialog builds the form, its live validation
 * and its button handlers. When the dialog shows, it either starts a contacts CursorLoader
 * (READ_CONTACTS already granted) or shows a contacts icon whose tap leads to the permission
 * request. The loaded cursor is stored in mCursor under cursorLock, and RecipientAdapter's filter
 * reads it on a worker thread to suggest up to MAX_SUGGESTION contacts by name. Callbacks reach
 * the caller only when the fragment was shown through show(manager, tag, listener), which sets
 * mListener.
 */
package com.garrefen.user.widget

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Filter
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader

import analytics.AnalyticsTracker

import com.garrefen.library.AppPreferences
import com.garrefen.library.WebViewActivity
import com.garrefen.library.model.RecipientInfo
import com.garrefen.library.model.RouteStop
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.widget.InstantAutoComplete
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.zentatix.ekyc.android.R

import utils.AlertDialogHelper
import utils.AppLocale
import utils.KeyboardHelper
import utils.LogUtils
import utils.NumberUtils
import utils.StringEquality

import ui.DrawableHelper

import java.util.Locale

class RouteStopInfoDialogFragment : DialogFragment(), LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * True shows the refund link, the COD title text and the amount input; false hides them and
     * changes the name hint.
     */
    private var hasCOD: Boolean = false
    /**
     * Drives etCOD.isEnabled, so a prefilled amount can be shown read-only.
     */
    private var canEditCOD: Boolean = false
    private lateinit var provider: ServiceProvider
    private lateinit var stop: RouteStop
    /**
     * When true, name and phone must be given together: a phone with no name, or a name with no
     * phone, is rejected on submit.
     */
    private var validateFullInfo = false
    /**
     * Contacts cursor from the loader. It is written on the main thread in the loader callbacks
     * and read by the filter's worker thread, so every access goes through cursorLock.
     */
    private var mCursor: Cursor? = null
    private val cursorLock = Any()
    /**
     * Stays null if the context was null in onCreateDialog, in which case the name field gets no
     * suggestions.
     */
    private var mRecipientAdapter: RecipientAdapter? = null


    /**
     * Both parcelables are force-unwrapped, so building the fragment without newInstance's
     * arguments throws here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        provider = args.getParcelable<Parcelable>(ARG_SERVICE)!! as ServiceProvider
        stop = args.getParcelable<Parcelable>(ARG_ROUTE_STOP)!!  as RouteStop
        hasCOD = args.getBoolean(ARG_HAS_COD)
        canEditCOD = args.getBoolean(ARG_CAN_EDIT_COD)
        validateFullInfo = args.getBoolean(ARG_VALIDATE_INFO)
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    /**
     * Nothing is read back from the fields until the positive button is pressed; the watchers only
     * reformat or show errors.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AppTheme_AlertDialog)
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_recipient_info, null)
        val title = view.findViewById<TextView>(R.id.title)
        val refund = view.findViewById<TextView>(R.id.refund)
        val etFullname = view.findViewById<InstantAutoComplete>(R.id.etFullname)
        val fullnameLayout = view.findViewById<TextInputLayout>(R.id.FullnameLayout)
        val phoneLayout = view.findViewById<TextInputLayout>(R.id.PhoneLayout)
        val codLayout = view.findViewById<TextInputLayout>(R.id.CodLayout)
        val etPhone = view.findViewById<EditText>(R.id.etPhone)
        val etRemarks = view.findViewById<EditText>(R.id.etRemarks)
        val currency = view.findViewById<TextView>(R.id.currency)
        val etCOD = view.findViewById<EditText>(R.id.etCOD)
        val codLayoutContainter = view.findViewById<View>(R.id.layoutCod)
        val inflater = LayoutInflater.from(context)
        // A sample row is inflated with placeholder name and number and measured, so the dropdown
        // can size and limit itself by a real row height before any contacts are loaded.
        val v = inflater.inflate(R.layout.fragment_contact_dropdown, null) as TextView
        v.text = Html.fromHtml(getString(R.string.msg_contact_dropdown_phone_format, "a", "0"))
        val height: Int = AppLocale.measureHeight(v)
        etFullname.setItemHeight(height)
        etFullname.setLimitHeightDropdown(true)
        etFullname.setMinCharacter(0)
        etCOD.isEnabled = canEditCOD
        etFullname.setText(stop.name)
        etPhone.setText(stop.mobile)
        etRemarks.setText(stop.remarks)
        // With no short address, the address becomes empty and the zone takes a generic "this
        // address" phrase; otherwise the zone stays empty and the real address fills the title.
        var address = stop.shortAddress
        var zone = ""
        if (address == null) {
            address = ""
            zone = getString(R.string.this_address)
        }
        if (hasCOD) {
            title.text = Html.fromHtml(getString(R.string.msg_recipient_info_with_COD, address, zone))
        } else {
            title.text = Html.fromHtml(getString(R.string.msg_recipient_info_without_COD, address, zone))
        }
        // The autofill property exists only from API 26 (O), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            etFullname.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }
        context?.let {
            mRecipientAdapter = RecipientAdapter(it)
            etFullname.setAdapter(mRecipientAdapter)
        }
        // Choosing a suggestion copies both its name and its number into the form.
        etFullname.onItemClickListener = AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            mRecipientAdapter?.let {
                val recipientInfo = it.getItem(position)
                if (recipientInfo != null) {
                    etFullname.setText(recipientInfo.name)
                    etPhone.setText(recipientInfo.mobile)
                }
            }
        }
        if (hasCOD) {
            refund.text = Html.fromHtml(getString(R.string.txt_refund_link))
            refund.setOnClickListener {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("extra_url", "https://delivery.example/pages/guarantee-policy")
                intent.putExtra("extra_title", getString(R.string.lbl_refund))
                startActivity(intent)
            }
            // A maxCOD of exactly 0.0 hides the amount input; the cap checks below run only when
            // maxCOD is above 0.
            if (provider.maxCOD == 0.0) {
                codLayoutContainter.visibility = View.GONE
            }
            currency.text = provider.currencySymbol
            // An existing positive amount is prefilled with the cursor at the end. If it already
            // breaks the cap, for example maxCOD 500 and cod 800, the error shows at once, before
            // any typing.
            if (stop.cod > 0) {
                etCOD.setText(NumberUtils.formatNumberForEdit(stop.cod))
                etCOD.setSelection(etCOD.text.length)
                if (provider.maxCOD > 0) {
                    if (provider.maxCOD < stop.cod) {
                        val r = getString(R.string.cod_not_exceed, provider.currencySymbol +
                                NumberUtils.formatNumberForEdit(provider.maxCOD))
                        etCOD.error = r
                        etCOD.requestFocus()
                    }
                }
            }
            // Reformats the typed amount, stripping thousands separators before parsing
            etCOD.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int,
                                               count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence, start: Int,
                                           before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable) {
                    etCOD.removeTextChangedListener(this)
                    try {
                        etCOD.setText(NumberUtils.formatNumberForEdit(
                                s.toString().replace(",", "").toDouble()))
                        etCOD.setSelection(etCOD.text.length)
                    } catch (ignore: Exception) {
                    }
                    etCOD.addTextChangedListener(this)
                }
            })
        } else {
            refund.visibility = View.GONE
            codLayoutContainter.visibility = View.GONE
            fullnameLayout.hint = getString(R.string.lbl_package_receiver_name)
        }
        // Gives live feedback: an empty phone clears the error, and format validity is checked
        // before the blocked-number check, so a malformed number never shows the blocked message.
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val mobile = etPhone.text.toString()
                if (mobile.isNotEmpty() &&
                        !NumberUtils.isValidMobile(mobile)) {
                    phoneLayout.error = getString(R.string.err_invalid_phone_number)
                } else {
                    if (mobile.isNotEmpty() && NumberUtils.isBlockedMobile(mobile)) {
                        phoneLayout.error = getString(R.string.MoMo_is_freeze)
                    } else {
                        phoneLayout.error = null
                    }
                }
            }
        })
        builder.setView(view)
        // The dialog cannot be cancelled by back or by touching outside, so only the two buttons
        // close it.
        builder.setCancelable(false)
        // The buttons get null listeners here and real ones in the show listener. getButton works
        // only after the dialog is shown, and clicks handled through getButton do not
        // auto-dismiss, so validation errors keep the dialog open.
        builder.setNegativeButton(R.string.dialog_cancel, null)
        builder.setPositiveButton(R.string.dialog_block_user_submit, null)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener { _: DialogInterface? ->
            etFullname.requestFocus()
            KeyboardHelper.showKeyboard(context, etFullname)
            // The permission is checked each time the dialog shows. initLoader reuses an existing
            // loader, so repeated calls do not restart the query.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED) {
                createLoader()
            } else {
                DrawableHelper.setRightDrawable(etFullname, R.drawable.ic_contacts)
                etFullname.setOnTouchListener(mRightDrawableTouchListener)
            }
            // The dialog is dismissed before onCancel, and the callback is skipped when no
            // listener was set.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
                this.dismiss()
                if (mListener != null) {
                    mListener!!.onCancel()
                }
            }
            // Errors are shown on the fields and the dialog stays open. Only a pass with no error
            // writes the text fields to the stop, notifies the listener and dismisses.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                try {
                    var err = false
                    // Tracks whether any stop field was modified
                    var changed = false
                    val mobile = etPhone.text.toString()
                    // Empty name plus empty phone passes even with validateFullInfo. Only the
                    // mixed cases are rejected.
                    if (mobile.isNotEmpty()) {
                        if (validateFullInfo && TextUtils.isEmpty(etFullname.text)) {
                            fullnameLayout.error = getString(R.string.err_receiver_name_is_empty)
                            etFullname.requestFocus()
                            err = true
                        } else {
                            fullnameLayout.error = null
                        }
                        if (!NumberUtils.isValidMobile(mobile)) {
                            phoneLayout.error = getString(R.string.err_invalid_phone_number)
                            etPhone.requestFocus()
                            err = true
                        } else if (NumberUtils.isBlockedMobile(mobile)) {
                            phoneLayout.error = getString(R.string.MoMo_is_freeze)
                            etPhone.requestFocus()
                            err = true
                        } else {
                            phoneLayout.error = null
                        }
                    } else {
                        if (validateFullInfo && !TextUtils.isEmpty(etFullname.text)) {
                            fullnameLayout.error = null
                            phoneLayout.error = getString(R.string.err_receiver_phone_number_is_empty)
                            err = true
                        }
                    }
                    // Commas are stripped before parsing, so "1,500" becomes 1500.0. Text that
                    // still fails to parse throws, which the outer catch only logs, so nothing is
                    // saved and the dialog stays open.
                    val cod = etCOD.text.toString()
                    if (cod.isNotEmpty()) {
                        val codValue = cod.replace(",", "").toDouble()
                        if (provider.maxCOD > 0) {
                            // Exceeding the cap logs an analytics warning and returns right away,
                            // so name, phone and remarks are not written and the dialog stays
                            // open.
                            if (provider.maxCOD < codValue) {
                                codLayout.error = getString(R.string.cod_not_exceed, provider.currencySymbol +
                                        NumberUtils.formatNumberForEdit(provider.maxCOD))
                                val bundle = Bundle()
                                bundle.putString("service_id", provider.id)
                                bundle.putDouble("COD", codValue)
                                AnalyticsTracker.logEvent("NewOrder", "add_recipient_info_warning_COD", null, bundle)
                                err = true
                                return@setOnClickListener
                            }
                        }
                        codLayout.error = null
                        // stop.cod is written here before err is checked, so a valid amount is
                        // stored on the stop even when the name or phone check above failed.
                        if (stop.cod != codValue) {
                            stop.cod = codValue
                            changed = true
                        }
                    } else {
                        codLayout.error = null
                        // Clearing the field resets a positive amount to 0.0 and counts as a
                        // change.
                        if (stop.cod > 0) {
                            stop.cod = 0.0
                            changed = true
                        }
                    }
                    if (!err) {
                        // Each text field is copied only when StringEquality reports a difference,
                        // so changed is true only for real edits.
                        if (!StringEquality.isEqual(stop.name, etFullname.text.toString())) {
                            stop.name = etFullname.text.toString()
                            changed = true
                        }
                        if (!StringEquality.isEqual(stop.mobile, etPhone.text.toString())) {
                            stop.mobile = etPhone.text.toString()
                            changed = true
                        }
                        if (!StringEquality.isEqual(stop.remarks, etRemarks.text.toString())) {
                            stop.remarks = etRemarks.text.toString()
                            changed = true
                        }
                        // Assigned, not OR-ed: a submit that changes nothing sets hasUpdateInfo
                        // back to false even if an earlier submit set it.
                        stop.hasUpdateInfo = changed
                        if (mListener != null) {
                            mListener!!.onUpdate(stop)
                        }
                        val bundle = Bundle()
                        bundle.putString("name", stop.name)
                        bundle.putString("mobile", stop.mobile)
                        // The amount is logged under the key "code".
                        bundle.putDouble("code", stop.cod)
                        bundle.putString("remarks", stop.remarks)
                        AnalyticsTracker.logEvent("NewOrder", "add_recipient_info", null, bundle)
                        this@RouteStopInfoDialogFragment.dialog!!.dismiss()
                    }
                } catch (e: Exception) {
                    // Any exception in the handler is only logged; the dialog stays open and no
                    // callback fires.
                    LogUtils.logError("RouteStopInfoDialogFragment", e.message)
                }
            }
        }
        return dialog
    }

    /**
     * Rows use the same format string as the measured sample row, so the dropdown height computed
     * earlier matches real rows.
     */
    inner class RecipientAdapter(context: Context) : ArrayAdapter<RecipientInfo>(context, R.layout.fragment_contact_dropdown) {
        private var mRecipientFilter: RecipientFilter = RecipientFilter()

        /**
         * The custom filter replaces ArrayAdapter's built-in one, so matching runs against the
         * contacts cursor rather than the adapter's current items.
         */
        override fun getFilter(): Filter {
            return mRecipientFilter
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val recipientInfo = getItem(position)!!
            val textView = view as TextView
            textView.text = Html.fromHtml(getString(R.string.msg_contact_dropdown_phone_format, recipientInfo.name, recipientInfo.mobile))
            return view
        }

        /**
         * Replaces the whole list each time. Null leaves the adapter empty, which closes the
         * dropdown.
         */
        fun updateData(recipientInfoList: List<RecipientInfo>?) {
            clear()
            if (recipientInfoList != null) {
                addAll(recipientInfoList)
            }
            notifyDataSetChanged()
        }

        // Matches contacts by display name against the typed text
        inner class RecipientFilter : Filter() {
            /**
             * Runs on the main thread after performFiltering. The cast is unchecked and relies on
             * performFiltering always storing a list of RecipientInfo.
             */
            override fun publishResults(sequence: CharSequence?, result: FilterResults?) {
                if (result == null) {
                    updateData(null)
                } else {
                    updateData(result.values as List<RecipientInfo>)
                }
            }

            /**
             * Runs on a filter worker thread. A null or empty query returns an empty result, so no
             * suggestions appear before the first character even though min character is 0.
             */
            override fun performFiltering(sequence: CharSequence?): FilterResults {
                val values: MutableList<RecipientInfo> = ArrayList(MAX_SUGGESTION)
                if (sequence != null) {
                    val queryString = sequence.toString()
                    // The lock keeps onLoadFinished or onLoaderReset from swapping the cursor
                    // while it is being walked.
                    if (queryString.isNotEmpty()) synchronized(cursorLock) {
                        val c = mCursor
                        if (c != null) {
                            // moveToFirst is called each time because the shared cursor keeps its
                            // position from the last scan. On an empty cursor the count check
                            // skips the loop.
                            c.moveToFirst()
                            if (c.count > 0) {
                                val numberColIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                                val nameColIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                                var i = 0
                                val _queryString = queryString.lowercase(Locale.getDefault())
                                // Matching is a case-insensitive substring test on the display
                                // name. Phone rows are one per number, so a contact with two
                                // numbers can fill two slots. For query "an", Anna, Brian and Dan
                                // all match, and the scan stops after five matches or the last
                                // row.
                                do {
                                    val _mobile: String = c.getString(nameColIndex).lowercase(Locale.getDefault())
                                    if (_mobile.contains(_queryString)) {
                                        i++
                                        val info = RecipientInfo()
                                        info.name = c.getString(nameColIndex)
                                        info.mobile = c.getString(numberColIndex)
                                        values.add(info)
                                    }
                                } while (c.moveToNext() && i < MAX_SUGGESTION)
                            }
                        }
                    }
                }
                val results = FilterResults()
                results.values = values
                results.count = values.size
                return results
            }
        }
    }

    /**
     * Loader id 0 is the only loader this fragment uses.
     */
    private fun createLoader() {
        LoaderManager.getInstance(this).initLoader(0, null, this)
    }


    /**
     * The query has no projection, selection or sort order, so it returns every phone row with all
     * columns in the provider's default order. It throws if the fragment is not attached to an
     * activity.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val context = activity ?: throw IllegalStateException()
        return CursorLoader(context,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
                null,
                null,
                null
        )
    }

    /**
     * The CursorLoader owns and closes the cursor; this only keeps a reference for the filter.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        synchronized(cursorLock) { mCursor = data }
    }

    /**
     * Drops the reference before the loader closes the old cursor, so later scans find null and
     * return no suggestions.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {
        synchronized(cursorLock) { mCursor = null }
    }

    /**
     * super.show only schedules the fragment transaction, so mListener is set before the dialog
     * can be clicked. mListener is not stored in arguments or saved state, so a fragment recreated
     * by the system has none, and the button handlers skip their callbacks.
     */
    fun show(manager: FragmentManager?, tag: String?, listener: Listener) {
        super.show(manager!!, tag)
        mListener = listener
    }

    // Tapping the contacts icon at the right edge asks for the contacts permission
    private val mRightDrawableTouchListener = View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            val drawables = v as InstantAutoComplete
            val searchIcon = drawables.compoundDrawables[2]
            if (searchIcon != null && event.x >= drawables.right - searchIcon.bounds.width()) {
                if (AppPreferences.getInstance().isFirstTime(KEY_ASK_READ_CONTACTS_PERMISSION) ||
                        shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    AppPreferences.getInstance().setNotFirstTime(KEY_ASK_READ_CONTACTS_PERMISSION)
                    showDialogAskPermission()
                } else {
                    AlertDialogHelper.showMessage( context,
                     getString(R.string.err_upgrade_app_for_permission), getString(R.string.msg_okay))
                }
                return@OnTouchListener true
            }
        }
        return@OnTouchListener false
    }

    /**
     * Requesting through the fragment, not the activity, routes the answer to this fragment's
     * onRequestPermissionsResult.
     */
    private fun showDialogAskPermission() {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AppTheme_AlertDialog)
        val view = LayoutInflater.from(context).inflate(R.layout.view_dialog_message, null)
        builder.setNegativeButton(R.string.dialog_terms_and_conditions_cancel_confirm, null)
        builder.setPositiveButton(R.string.btn_continue) { _: DialogInterface, _: Int ->
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_READ_CONTACTS_PERMISSION)
        }
        builder.setView(view)
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Only one permission is requested, so only the first result is checked. An empty result, from
     * an interrupted request, is ignored. On grant the contacts load starts, without waiting for
     * the dialog to show again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_READ_CONTACTS_PERMISSION &&
                grantResults.size != 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            createLoader()
        }
    }

    /**
     * onUpdate receives the edited stop object itself; onCancel fires only from the negative
     * button.
     */
    interface Listener {
        fun onUpdate(stop: RouteStop)

        fun onCancel()
    }

    private var mListener: Listener? = null

    companion object {
        /**
         * Caps how many contacts one filter pass returns, and sizes its list.
         */
        private const val MAX_SUGGESTION = 5
        /**
         * Any value works if it matches the check in onRequestPermissionsResult.
         */
        private const val REQUEST_READ_CONTACTS_PERMISSION = 2218
        /**
         * Preference key that lets the explanation dialog appear on the first tap, before the
         * system reports that a rationale is needed.
         */
        private const val KEY_ASK_READ_CONTACTS_PERMISSION = "ask_read_contacts_permission"
        private const val ARG_SERVICE = "ARG_SERVICE"
        private const val ARG_ROUTE_STOP = "ARG_ROUTE_STOP"
        private const val ARG_HAS_COD = "ARG_HAS_COD"
        private const val ARG_CAN_EDIT_COD = "ARG_CAN_EDIT_COD"
        private const val ARG_VALIDATE_INFO = "ARG_VALIDATE_INFO"

        /**
         * The only supported way to create the dialog: onCreate reads every one of these
         * arguments, and the two parcelables must not be missing.
         */
        fun newInstance(serviceProvider: ServiceProvider, routeStop: RouteStop, hasCOD: Boolean, canEditCOD: Boolean, validate: Boolean): RouteStopInfoDialogFragment {
            val fragment = RouteStopInfoDialogFragment()
            val args = Bundle()
            args.putParcelable(ARG_SERVICE, serviceProvider)
            args.putParcelable(ARG_ROUTE_STOP, routeStop)
            args.putBoolean(ARG_HAS_COD, hasCOD)
            args.putBoolean(ARG_CAN_EDIT_COD, canEditCOD)
            args.putBoolean(ARG_VALIDATE_INFO, validate)
            fragment.arguments = args
            return fragment
        }
    }
}
