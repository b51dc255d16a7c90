/*
 * Shows a bottom sheet where the user types or picks a phone number, then passes the trimmed
 * number to the onAddDriver callback supplied by the host. Each edit runs the number through
 * NumberFormatter, which sets or clears the field error and, through that error, enables or
 * disables the add button. The contact icon first checks READ_CONTACTS. If it is missing, the
 * result of the permission request later opens the phone picker, and the picked number returns
 * through onActivityResult into the same field. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package com.garrefen.user.favorite

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.databinding.AddFavDriverDialogBinding
import app.util.NumberFormatter
import com.garrefen.library.widget.SimpleTextWatcher
import com.garrefen.user.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddDriverDialog(private val onAddDriver: (String) -> Unit) : BottomSheetDialogFragment() {
    /**
     * Null outside the view's lifetime, yet every use below dereferences it with !!, so it must
     * only be touched while the view exists.
     */
    private var binding: AddFavDriverDialogBinding? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetInput)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AddFavDriverDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click is ignored unless validation has left the button enabled, and the dialog closes
        // before the callback receives the trimmed text.
        binding!!.btnAddDriver.setOnClickListener { v ->
            if (binding!!.btnAddDriver.isEnabled) {
                dismiss()
                onAddDriver.invoke(binding!!.edtPhoneNumber.text.trim().toString())
            }
        }
        binding!!.edtPhoneNumber.setRightIconClick(View.OnClickListener { v: View ->
            if (ensureContactsPermission()) {
                pickContact()
            }
        })
        binding!!.edtPhoneNumber.addTextWatcher(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val phoneNumber: String = binding!!.edtPhoneNumber.text.trim().toString()
                // Empty input clears the error instead of flagging it, while non-empty input must
                // pass as a mobile number and must not be in the old number format.
                if (phoneNumber.length > 0) {
                    if (NumberFormatter.isOldVnNumber(phoneNumber) || !NumberFormatter.isVnMobile(
                            phoneNumber
                        )
                    ) {
                        binding!!.edtPhoneNumber.error = getString(R.string.please_input_valid_phone_number)
                    } else {
                        binding!!.edtPhoneNumber.error = null
                    }
                } else {
                    binding!!.edtPhoneNumber.error = null
                }
                val error = binding!!.edtPhoneNumber.error
                // The button state follows the error alone, so the button is enabled exactly when
                // no error text is set.
                binding!!.btnAddDriver.isEnabled = error == null || error.isEmpty()
            }
        })
        binding!!.imvClose.setOnClickListener { v -> dismiss() }
    }

    private fun ensureContactsPermission(): Boolean {
        val hasPermission: Boolean = ContextCompat.checkSelfPermission(requireContext(),
            Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            requestPermissions(
                arrayOf<String>(Manifest.permission.READ_CONTACTS), CONTACT_PERMISSION_REQUEST_CODE
            )
        }
        return hasPermission
    }

    private fun pickContact() {
        val intent: Intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        startActivityForResult(intent, PICK_CONTACT_REQUEST_CODE)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick leaves the field unchanged.
        if (resultCode != Activity.RESULT_OK) return
        try {
            val contactUri: Uri? = data?.data
            val cursor: Cursor? = if (contactUri != null) {
                activity?.contentResolver?.query(contactUri, null, null, null, null)
            } else {
                null
            }
            // Stays empty when no row comes back, and a null value from the cursor becomes an
            // empty field further down.
            var phone: String? = ""
            if (cursor != null && cursor.moveToFirst()) {
                phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            }
            if (cursor != null) {
                cursor.close()
            }
            // Strips formatting so that, for example, "+84 912-345-678" becomes "84912345678".
            phone = phone?.replace("+", "")
            phone = phone?.replace("-", "")
            phone = phone?.replace(" ", "")
            binding!!.edtPhoneNumber.setText(phone ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, since a single permission is requested.
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickContact()
        }
    }

    companion object {
        private const val CONTACT_PERMISSION_REQUEST_CODE: Int = 2
        private const val PICK_CONTACT_REQUEST_CODE: Int = 1
    }
}
