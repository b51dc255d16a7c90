/*
 * Feeds an expandable list with transactions grouped under title headers: `titles` decides how
 * many groups exist and what each header says, and `transactions[i]` supplies the rows under
 * header `i`, so the two lists must line up by index. Each row is filled from one `Transaction`,
 * and `historyType` changes its time format, status wording and payment section. Rows and headers
 * reuse recycled views through holder objects stored in each view's tag. Binding the last row of
 * the last group calls `onLoadMore`, so reaching the end of the list asks the caller for the next
 * page.
 */
package balance

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.util.DateFormatUtils
import app.util.NumberFormatter
import app.util.hide
import com.garrefen.library.model.Transaction
import com.garrefen.user.R
import com.garrefen.userwidget.loadImageUrl

/**
 * `transactions` is indexed as [group][child], parallel to `titles`; `onLoadMore` is invoked from
 * `getChildView` during binding, on the thread that binds views.
 */
class TransactionAdapter(
    private val activity: Activity,
    private val historyType: String,
    private var transactions: List<List<Transaction>>,
    private var titles: List<String>,
    private val onLoadMore: () -> Unit,
) : BaseExpandableListAdapter() {

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return transactions[groupPosition][childPosition]
    }

    /**
     * Every child and group id is 0, which is consistent with `hasStableIds` returning false, so
     * the list does not use ids to track rows.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return 0
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // Use lateinit var for ViewHolder
        lateinit var viewHolder: ViewHolder

        // Check if we can reuse the convertView (for performance optimization)
        var resultView = convertView

        // Inflate the view if it's not already available
        if (resultView == null) {
            // Passing the parent with attachToRoot false applies the parent's layout params
            // without adding the view; the list view attaches it itself.
            resultView =
                activity.layoutInflater.inflate(R.layout.user_transaction_item, parent, false)

            // Initialize the ViewHolder and store in the tag
            viewHolder = ViewHolder()
            viewHolder.bindViews(resultView)
            // Keeping the holder in the tag lets a recycled row skip the `findViewById` lookups in
            // `bindViews`.
            resultView.tag = viewHolder
        } else {
            // Retrieve the existing ViewHolder from the tag
            viewHolder = resultView.tag as ViewHolder
        }

        // Get the transaction object
        val child = getChild(groupPosition, childPosition) as Transaction

        // Bind data to the UI components
        viewHolder.getIdText()?.text = when {
            // The order id wins over the note: with both set the row shows the formatted order
            // string, and with neither set it shows empty text.
            child.orderId != null -> {
                activity.getString(R.string.order_note, child.orderId)
            }

            !child.note.isNullOrEmpty() -> {
                child.note
            }

            else -> ""
        }

        // The title is assigned on every bind, so a recycled row never keeps the previous
        // transaction's title.
        viewHolder.getTypeText()?.text = child.title

        // `time` is multiplied by 1000 and converted to Long before formatting, treating it as
        // seconds. For example, 1700000000 becomes 1700000000000 ms. COD history shows a 12-hour
        // time only, while other types show date and time followed by a bullet.
        viewHolder.getTimeText()?.text = if (historyType == "type_cod") {
            DateFormatUtils.formatTime12h((child.time * 1000).toLong())
        } else {
            DateFormatUtils.formatDateTimePipe((child.time * 1000).toLong()) + " ●"
        }

        if (viewHolder.getStatusText() != null) {
            // Status is matched by substring in the order PENDING, CANCELLED, TRANSFERRED, so a
            // value containing both PENDING and CANCELLED is shown as processing. The COD and
            // non-COD branches pick different strings for the same outcome.
            val statusText = when {
                child.status?.contains("PENDING") == true -> {
                    viewHolder.getStatusText()?.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.orange
                        )
                    )
                    activity.getString(R.string.processing)
                }

                child.status?.contains("CANCELLED") == true -> {
                    viewHolder.getStatusText()?.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.red_40
                        )
                    )
                    if (historyType == "type_cod") {
                        activity.getString(R.string.failed)
                    } else {
                        activity.getString(R.string.fail)
                    }
                }

                child.status?.contains("TRANSFERRED") == true -> {
                    viewHolder.getStatusText()?.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.green_40
                        )
                    )
                    if (historyType == "type_cod") {
                        activity.getString(R.string.success)
                    } else {
                        activity.getString(R.string.successful)
                    }
                }

                else -> ""
            }
            viewHolder.getStatusText()?.text = statusText
        }

        // Visibility follows the text just set, so a null or unmatched status yields "" and the
        // view is hidden. The colour it kept from an earlier binding then has no visible effect.
        if (viewHolder.getStatusText() != null) {
            viewHolder.getStatusText()?.visibility =
                if (viewHolder.getStatusText()?.text.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        // The sign is written by hand and the formatter always receives a non-negative value. For
        // example, -12.5 becomes "-" + symbol + formatSmart(12.5), and 0 is shown with "+".
        viewHolder.getAmountText()?.text = if (child.amount >= 0) {
            "+${child.getCurrencySymbol()}${
                NumberFormatter.instance.formatSmart(child.amount)
            }"
        } else {
            "-${child.getCurrencySymbol()}${
                NumberFormatter.instance.formatSmart(-child.amount)
            }"
        }

        // The payment block appears only for "type_transaction" history and only when
        // `methodDetail` exists; every other history type hides it.
        if (historyType == "type_transaction") {
            viewHolder.getPaymentLayout()?.visibility = if (child.methodDetail != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A short card number is preferred; when any link in that chain is null, the `run`
            // branch shows the method title instead, which may itself be null.
            child.methodDetail?.paymentExtra?.getShortCardNumber()?.let {
                viewHolder.getPaymentText()?.text = it
            } ?: run {
                viewHolder.getPaymentText()?.text = child.methodDetail?.methodTitle
            }
            loadImageUrl(viewHolder.getPaymentIcon(), child.methodDetail?.iconUrl)
        } else {
            viewHolder.getPaymentLayout()?.hide()
        }

        // Load more data if at the last item
        if (groupPosition == groupCount - 1 && childPosition == getChildrenCount(groupPosition) - 1) {
            onLoadMore()
        }

        // Return the view after setting up the content
        return resultView!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // `getOrNull` makes a group index with no matching transaction list report zero children
        // instead of throwing.
        return transactions.getOrNull(groupPosition)?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        // A missing title falls back to "", which keeps the `as String` cast in `getGroupView`
        // valid.
        return titles.getOrNull(groupPosition) ?: ""  // Return an empty string or a default value
    }

    override fun getGroupId(groupPosition: Int): Long {
        return 0
    }

    override fun getGroupCount(): Int {
        // The group count comes from `titles`, not from `transactions`.
        return titles.size
    }

    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        var resultView: View? = convertView
        lateinit var viewHolder: GroupViewHolder
        // Same reuse pattern as the child rows: inflate once, then store the holder in the tag for
        // later recycling.
        if (convertView == null) {
            resultView = (activity.layoutInflater.inflate(
                R.layout.user_transaction_header_item, parent, false
            ))
            viewHolder = GroupViewHolder()
            viewHolder.setDateText(resultView.findViewById(R.id.date))
            resultView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as GroupViewHolder
        }
        val headerTitle: String = getGroup(groupPosition) as String
        viewHolder.getDateText()?.text = headerTitle
        return resultView!!
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Every field is nullable because `findViewById` returns null when the layout lacks that id.
     * Callers use `?.`, so a missing view is simply skipped when binding.
     */
    inner class ViewHolder {
        private var idText: TextView? = null
        private var amountText: TextView? = null
        private var paymentLayout: LinearLayoutCompat? = null
        private var paymentIcon: AppCompatImageView? = null
        private var paymentText: TextView? = null
        private var statusText: TextView? = null
        private var timeText: TextView? = null
        private var typeText: TextView? = null

        fun getIdText() = idText
        fun getAmountText() = amountText
        fun getPaymentLayout() = paymentLayout
        fun getPaymentIcon() = paymentIcon
        fun getPaymentText() = paymentText
        fun getStatusText() = statusText
        fun getTimeText() = timeText
        fun getTypeText() = typeText

        /**
         * `bindViews` is called once per inflated row; a null view leaves every field null.
         */
        fun bindViews(convertView: View?) {
            idText = convertView?.findViewById(R.id.idTxt)
            typeText = convertView?.findViewById(R.id.typeTxt)
            amountText = convertView?.findViewById(R.id.amountTxt)
            statusText = convertView?.findViewById(R.id.statusTxt)
            timeText = convertView?.findViewById(R.id.timeTxt)
            paymentText = convertView?.findViewById(R.id.tvPayment)
            paymentIcon = convertView?.findViewById(R.id.ivPaymentIcon)
            paymentLayout = convertView?.findViewById(R.id.lnPayment)
        }
    }

    /**
     * `GroupViewHolder` holds only the header's date label, set once at inflation and reused for
     * each bind.
     */
    inner class GroupViewHolder {
        private var dateText: TextView? = null

        fun getDateText() = dateText

        fun setDateText(dateText: TextView?) {
            this.dateText = dateText
        }
    }
}
