/*
 * Lets the user edit an SMS sender name and a recipient phone number, shows a live preview of the
 * message, and returns both trimmed values as the activity result. The Intent supplies the
 * starting values and a view-only flag that hides the bottom bar and disables both fields. Each
 * edit first runs validation, which stores an error on the field, and then updateAddButton, which
 * reads those errors. Validation therefore has to run before the button check. Leaving with
 * changed fields asks for confirmation, except in view mode.
 */
package com.garrefen.user.order.create

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import com.afollestad.materialdialogs.MaterialDialog
import com.garrefen.library.CoreActivity
import com.garrefen.library.widget.AhaEditText
import com.garrefen.library.widget.HtmlTextView
import com.garrefen.user.R
import listeners.SimpleTextWatcher
import utils.AlertDialogHelper
import utils.NumberFormatUtils
import utils.ViewUtils
import java.text.Normalizer
import java.util.regex.Pattern

class SmsRequestActivity : CoreActivity() {


    /**
     * Starting values from the Intent; confirmDiscardChanges compares the fields against them to
     * detect edits.
     */
    private var senderName = ""
    private var recipientPhone = ""
    private var isViewMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_request)

        // Set up toolbar
        supportActionBar?.apply {
            v(true)
            B(R.drawable.ic_arrow_left_gray_24dp)
            E(R.string.sms_request_topic)
        }

        // Get intent extras
        senderName = intent.getStringExtra("extra_sender_name") ?: ""
        recipientPhone = intent.getStringExtra("extra_recipient_phone") ?: ""
        isViewMode = intent.getBooleanExtra("extra_is_view", false)

        // Initialize EditTexts with intent data
        findViewById<AhaEditText>(R.id.edtSender).setText(senderName)
        findViewById<AhaEditText>(R.id.edtRecipient).setText(recipientPhone)

        if (isViewMode) {
            ViewUtils.hide(findViewById<FrameLayout>(R.id.layoutBottom))
            ViewUtils.hide(findViewById<View>(R.id.shadowBottom))
            findViewById<AhaEditText>(R.id.edtRecipient).setEnabled(false)
            findViewById<AhaEditText>(R.id.edtSender).setEnabled(false)
        }

        // Set up input listeners
        findViewById<AhaEditText>(R.id.edtSender).addTextWatcher(object :
            SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Sender edits also refresh the preview, because the preview shows only the sender
                // name.
                validateSender(true)
                updatePreview()
                updateAddButton()
            }
        })

        findViewById<AhaEditText>(R.id.edtRecipient).addTextWatcher(object :
            SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                validateRecipient(true)
                updateAddButton()
            }
        })

        // Handle Add button click
        findViewById<AppCompatButton>(R.id.btnAdd).setOnClickListener {
            val resultIntent = Intent()
            // Values are trimmed here, while validation and change detection look at the untrimmed
            // text.
            resultIntent.putExtra("extra_sender_name", findViewById<AhaEditText>(R.id.edtSender).getText().trim())
            resultIntent.putExtra("extra_recipient_phone", findViewById<AhaEditText>(R.id.edtRecipient).getText().trim())
            setResult(RESULT_OK, resultIntent)
            finish()
        }


        // These first checks pass false, so empty fields show no missing-value error on open;
        // updateAddButton still keeps Add disabled until both fields have text.
        validateRecipient(false)
        validateSender(false)
        updatePreview()
        updateAddButton()
    }

    override fun onBackPressed() {
        // confirmDiscardChanges returns true when it has shown the dialog, and then the default
        // back handling is skipped.
        if (!confirmDiscardChanges()) {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns true only when a field differs from its starting value and the dialog was shown. The
     * comparison uses untrimmed text, so adding a trailing space counts as a change.
     */
    private fun confirmDiscardChanges(): Boolean {
        if (isViewMode) {
            return false
        }
        // Check if any field has changed
        if (senderName != findViewById<AhaEditText>(R.id.edtSender).getText() ||
            recipientPhone != findViewById<AhaEditText>(R.id.edtRecipient).getText()
        ) {
            AlertDialogHelper.showConfirmDialog(
                this,
                getString(R.string.exit_edit_title),
                getString(R.string.exit_edit_description),
                getString(R.string.exit_edit_confirm),
                getString(R.string.cancel),
                object : MaterialDialog.ButtonCallback() {
                    override fun onNegative(dialog: MaterialDialog?) {
                        super.onNegative(dialog)
                        dialog?.dismiss()
                    }

                    override fun onPositive(dialog: MaterialDialog?) {
                        super.onPositive(dialog)
                        dialog?.dismiss()
                        // Calls the superclass back handling directly, skipping this class's
                        // override so the dialog is not shown again.
                        super@SmsRequestActivity.onBackPressed()
                    }
                })
            return true
        }
        return false
    }

    /**
     * The preview uses the trimmed, diacritic-stripped name, so "Nguyễn An" shows as "Nguyen An".
     * An empty name, or one longer than 27 characters, is replaced by a bracketed notice.
     */
    private fun updatePreview() {
        var name: String = removeDiacritics(findViewById<AhaEditText>(R.id.edtSender).getText().trim())
        if (name.isEmpty()) {
            name = "[" + getString(R.string.sender_sms_missing) + "]"
        }else if (name.length > 27) {
            name = "[" + getString(R.string.sender_sms_error) + "]"
        }
        findViewById<HtmlTextView>(R.id.tvMessageTemplate).setHtmlText(getString(R.string.message_template, name))
    }

    private fun updateAddButton() {
        // Add is enabled only when both fields have text and neither holds a non-empty error.
        val isValid = findViewById<AhaEditText>(R.id.edtSender).getText().length > 0 && (findViewById<AhaEditText>(R.id.edtSender).getError() == null || findViewById<AhaEditText>(R.id.edtSender).getError().isEmpty())
                && findViewById<AhaEditText>(R.id.edtRecipient).getText().length > 0 && (findViewById<AhaEditText>(R.id.edtRecipient).getError() == null || findViewById<AhaEditText>(R.id.edtRecipient).getError().isEmpty())
        findViewById<AppCompatButton>(R.id.btnAdd).isEnabled = isValid
    }

    private fun validateRecipient(forceShow: Boolean) {
        // When not forced, an empty field is not validated, so no error appears on first open.
        if (!forceShow && findViewById<AhaEditText>(R.id.edtRecipient).getText().length == 0) {
            return  // Không bắt lỗi nếu người dùng chưa nhập gì
        }

        findViewById<AhaEditText>(R.id.edtRecipient).setError(
            if (NumberFormatUtils.isValidPhone(findViewById<AhaEditText>(R.id.edtRecipient).getText())
                && TextUtils.isDigitsOnly(findViewById<AhaEditText>(R.id.edtRecipient).getText())
            ) null
            else getString(R.string.recipient_sms_error)
        )
    }

    private fun validateSender(forceShow: Boolean) {
        // text holds the length, not the string. An empty field is flagged only when forceShow is
        // true, while more than 27 characters is always flagged.
        val text = findViewById<AhaEditText>(R.id.edtSender).getText().length

        findViewById<AhaEditText>(R.id.edtSender).setError(
            if (text == 0 && forceShow) {
                getString(R.string.sender_sms_missing)
            } else if (text > 27) {
                getString(R.string.sender_sms_error)
            } else {
                null
            }
        )
    }

    /**
     * NFD decomposition splits accented letters into a base letter plus combining marks, which the
     * pattern then deletes. đ and Đ have no decomposition, so they are replaced separately.
     */
    fun removeDiacritics(str: String?): String {
        val normalized: String = Normalizer.normalize(str, Normalizer.Form.NFD)
        val pattern: Pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
        var result: String = pattern.matcher(normalized).replaceAll("")

        result = result.replace('đ', 'd') // chữ đ thường
        result = result.replace('Đ', 'D') // chữ Đ hoa

        return result
    }
}
