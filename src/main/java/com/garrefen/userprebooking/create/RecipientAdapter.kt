/*
 * Supplies contact suggestions for a recipient field, drawn from a contacts cursor given at
 * construction. The filter scans the cursor on each query for display names containing the typed
 * text, ignoring case under the default locale, and keeps up to five as `RecipientInfo`.
 * `publishResults` then replaces the adapter's items. Each row renders name and phone through an
 * HTML string resource.
 */
package com.garrefen.userprebooking.create

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.garrefen.library.model.RecipientInfo
import com.garrefen.userprebooking.R
import java.util.Locale

class RecipientAdapter(private val ctx: Context, val cursor: Cursor?) :
  ArrayAdapter<RecipientInfo>(ctx, R.layout.recipient_item) {
    companion object
  private val recipientFilter: RecipientFilter = RecipientFilter()

  /**
   * A null list leaves the adapter empty.
   */
  fun setRecipients(recipients: List<RecipientInfo>?) {
    clear()
    if (recipients != null) {
      addAll(recipients)
    }
    notifyDataSetChanged()
  }

  override fun getFilter(): Filter {
    return recipientFilter
  }

  /**
   * The base `ArrayAdapter` inflates `recipient_item`; its text is replaced only when that root
   * view is a `TextView`.
   */
  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val v = super.getView(position, convertView, parent)
    val recipient = getItem(position)
    (v as? TextView)?.text = Html.fromHtml(ctx.getString(R.string.name_phone, recipient?.name, recipient?.mobile),
      Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)

    return v
  }

  inner class RecipientFilter : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
      val recipients = ArrayList<RecipientInfo>(5)
      // A null or empty query, or a missing cursor, yields an empty result, which clears the
      // suggestions.
      if (constraint != null && constraint.toString().isNotEmpty() && cursor != null) {
        // The same cursor is reused by every query, so it is rewound before each scan.
        cursor.moveToFirst()
        if (cursor.count > 0) {
          val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
          val nameIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
          var count = 0
          val codition = constraint.toString().lowercase(Locale.getDefault())
          // Collect at most five contacts whose name contains the typed text
          do {
            // The count check runs after each row, so the scan stops right after the fifth match
            // even if rows remain.
            if (cursor.getString(nameIndex).lowercase(Locale.getDefault()).contains(codition)) {
              count++
              val recipient = RecipientInfo()
              recipient.name = cursor.getString(nameIndex)
              recipient.mobile = cursor.getString(phoneIndex)
              recipients.add(recipient)
            }
          } while (cursor.moveToNext() && count < 5)
        }
      }
      val filterResults = FilterResults()
      filterResults.values = recipients
      filterResults.count = recipients.size
      return filterResults
    }

    /**
     * A null result or null values clears the list rather than keeping the old suggestions.
     */
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
      val values = results?.values

      if (results != null && values != null) {
        setRecipients(values as List<RecipientInfo>)
      } else {
        setRecipients(null)
      }
    }
  }
}
