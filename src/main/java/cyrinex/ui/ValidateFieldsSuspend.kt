/*
 * Runs until its coroutine is cancelled, because collecting the snapshot flow never finishes on
 * its own.
 */
package cyrinex.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.garrefen.usercore.api.request.EditSenderRecipientInfoReq
import com.garrefen.userpostbooking.R

/**
 * Re-validates the name and mobile each time either state changes, updates both error
 * messages and enables saving only when there is no error and every route mobile is valid.
 */
internal suspend fun validateFieldsSuspend(
  recipientName: MutableState<String>,
  mobile: MutableState<String>,
  nameError: MutableState<Int?>,
  mobileError: MutableState<Int?>,
  editData: MutableState<EditSenderRecipientInfoReq>,
  saveEnabled: MutableState<Boolean>
) {
  // Emits the current pair at once, then a new pair only when a read state changes to a different
  // value.
  snapshotFlow {
    getRecipientName(recipientName) to getMobile(mobile)
  }
    .collect { (name, phone) ->
      // Validation

      if (!name.isNullOrEmpty()) {
        nameError.value = null
        // Example: name "A" with an empty phone sets the empty-phone error, which turns saving
        // off.
        mobileError.value = if (phone.isNullOrEmpty()) {
          R.string.edit_order_info_empty_sender_phone_error_title
        } else if (!isValidMobile(phone)) {
          R.string.edit_order_info_invalid_phone_number_error_title
        } else {
          null
        }
      } else if (!phone.isNullOrEmpty()) {
        // The name is empty, so its error is set; a typed phone is still checked.
        nameError.value = R.string.edit_order_info_empty_sender_name_error_title
        mobileError.value = if (!isValidMobile(phone)) {
          R.string.edit_order_info_invalid_phone_number_error_title
        } else {
          null
        }
      } else {
        // Both fields empty clears both errors, so saving then depends only on the route mobiles.
        mobileError.value = null
        nameError.value = null
      }

      val saveEnabledStatus = mobileError.value == null
        && nameError.value == null

      // Every route in the edit request must also hold a valid mobile, so one bad route blocks
      // saving.
      val saveEnabledWithRecipients =
        saveEnabledStatus && getEditData(editData).data.all { isValidMobile(it.mobile) }

      setSaveEnabled(saveEnabled, saveEnabledWithRecipients)
    }
}
