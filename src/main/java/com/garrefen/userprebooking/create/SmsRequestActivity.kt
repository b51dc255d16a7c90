/*
 * An activity that edits the sender name and recipient phone for an SMS, starting from intent
 * extras and returning the trimmed values with RESULT_OK. Each field's text watcher validates that
 * field, refreshes the preview (name field only) and then updates the add button, so the button
 * reads the errors just set. Back and toolbar home go through a discard check that compares the
 * current text with the starting values. View mode hides the bottom bar and disables both fields.
 */
package com.garrefen.userprebooking.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.MenuItem
import com.garrefen.library.BaseActivity
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.userprebooking.R
import com.garrefen.userwidget.dialog.UserDialogUtils
import app.binding4.SmsRequestBinding
import java.text.Normalizer
import java.util.regex.Pattern
import app.util.NumberFormatter
import app.util.ViewUtils

class SmsRequestActivity : BaseActivity() {

    private lateinit var binding: SmsRequestBinding
    /**
     * The starting values are kept so that confirmDiscardChanges can detect edits.
     */
    private var senderName: String=""
    private var recipientPhone: String=""
    private var isViewMode: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SmsRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            this.elevation = 0f
            setDisplayShowTitleEnabled(false)
        }
        senderName = intent.getStringExtra("extra_sender_name").orEmpty()
        recipientPhone = intent.getStringExtra("extra_recipient_phone").orEmpty()
        isViewMode = intent.getBooleanExtra("extra_is_view", false)
        // The text is set before the watchers are registered, so those watchers cannot react to
        // it; the explicit calls at the end of onCreate do the first pass instead.
        binding.edtSender.text = senderName
        binding.edtRecipient.text = recipientPhone
        if(isViewMode) {
            ViewUtils.hide(binding.layoutBottom)
            ViewUtils.hide(binding.shadowBottom)
            binding.edtRecipient.isEnabled = false
            binding.edtSender.isEnabled = false
        }
        binding.edtSender.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editor: Editable?) {
                validateNameField(true)
                refreshPreview()
                updateSubmitButton()
            }
        })

        binding.edtRecipient.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(editor: Editable?) {
                validatePhoneField(true)
                updateSubmitButton()
            }
        })

        binding.btnAdd.setOnClickListener {
            sendResultAndFinish()
        }

        // Passing false means empty fields show no error at start, but updateSubmitButton still
        // disables the button because the text is empty.
        validatePhoneField(false)
        validateNameField(false)
        refreshPreview()
        updateSubmitButton()
    }

    private fun validatePhoneField(checkEmpty: Boolean) {
        if (checkEmpty || binding.edtRecipient.text.isNotEmpty()) {
            // A number gets the error if NumberFormatter.isVnMobile rejects it or if it contains
            // any non-digit character, such as a space or a plus sign.
            binding.edtRecipient.error = if (!NumberFormatter.isVnMobile(binding.edtRecipient.text) || !TextUtils.isDigitsOnly(binding.edtRecipient.text)) {
                getString(R.string.please_input_valid_phone_number)
            } else null
        }
    }

    private fun validateNameField(checkEmpty: Boolean) {
        val length = binding.edtSender.text.length
        binding.edtSender.error = when {
            checkEmpty && length == 0 -> getString(R.string.please_enter_sender_name)
            // The length is taken on the raw text, including spaces, while refreshPreview measures
            // the trimmed text with diacritics removed.
            length > 27 -> getString(R.string.no_more_than_27_chars)
            else -> null
        }
    }

    private fun sendResultAndFinish() {
        val resultIntent = Intent().apply {
            // The trimmed values go back under the same extra keys that were read in onCreate.
            putExtra("extra_sender_name", binding.edtSender.text.trim().toString())
            putExtra("extra_recipient_phone", binding.edtRecipient.text.trim().toString())
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
    private fun refreshPreview() {
        // The preview shows the name without accents, for example "Đà" becomes "Da".
        var baka = removeDiacritics(binding.edtSender.text.trim().toString())

        baka = when {
            // A bracketed prompt takes the name's place in the template, so the preview shows what
            // is missing inline.
            baka.isEmpty() -> "[" + getString(R.string.please_enter_sender_name) + "]"
            baka.length > 27 -> "[" + getString(R.string.no_more_than_27_chars) + "]"
            else -> baka
        }
        binding.tvMessageTemplate.setHtmlText(getString(R.string.message_template, baka))
    }
    private fun updateSubmitButton() {
        // Both fields need non-empty text and no error before the button is enabled.
        binding.btnAdd.isEnabled = (binding.edtSender.text.isNotEmpty()
                && binding.edtSender.error.isNullOrEmpty()) && (binding.edtRecipient.text.isNotEmpty()
                && binding.edtRecipient.error.isNullOrEmpty())
    }

    override fun onBackPressed() {
        // The activity leaves at once only when no confirmation dialog was opened.
        if (!confirmDiscardChanges()) superOnBackPressed()
    }
    /**
     * This wrapper lets the dialog's positive action leave without running the discard check
     * again.
     */
    private fun superOnBackPressed() = super.onBackPressed()

    // Returns true when a confirmation dialog was shown instead of leaving.
    private fun confirmDiscardChanges(): Boolean {
        // View mode never asks. In edit mode, any difference from the starting values opens the
        // dialog.
        if (!isViewMode && (senderName != binding.edtSender.text ||recipientPhone != binding.edtRecipient.text) ) {
            UserDialogUtils.showYesNoDialog(
                context = this,
                title = getString(R.string.sms_cancel_title),
                message = getString(R.string.sms_cancel_description),
                positive = getString(R.string.quite),
                negative = getString(R.string.continue_),
                onPositive = { superOnBackPressed() }
            )
            return true
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home goes through onBackPressed so the same discard check applies.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    fun removeDiacritics(str: String): String {
        // NFD splits an accented letter into its base letter and combining marks, for example "é"
        // into "e" plus U+0301, and the pattern then deletes the marks.
        val temp = Normalizer.normalize(str, Normalizer.Form.NFD)
        val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
        // NFD leaves đ/Đ intact, so they are mapped separately
        return pattern.matcher(temp).replaceAll("")
            .replace('đ', 'd')
            .replace('Đ', 'D')
    }
    companion object
}
