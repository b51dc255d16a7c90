/*
 * Lets the user pick a reason for cancelling an order and sends it through
 * DataRepository.cancelOrder. onCreate reads the order id and delivery type from the intent, picks
 * a display reason array and a matching sending array, and gives the display array to
 * ReasonAdapter. The adapter shows a header, the reason rows and a free-text row, and reports each
 * choice through ReasonListener. The activity keeps the chosen text in mReason and toggles the
 * submit button. Success or the "Order not in valid status" error closes the screen with
 * RESULT_OK.
 */
package com.garrefen.user.order.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrefen.library.AppConfig
import com.garrefen.user.R
import com.google.android.material.button.MaterialButton
import events.EventBus
import repository.DataRepository
import javax.inject.Inject
import response.OrderResponse
import exception.ApiException
import callback.ApiCallback
import errors.ErrorHandler

class CancelReasonActivity : BaseActivity(), View.OnClickListener, ReasonListener {
    private lateinit var mAdapter: ReasonAdapter
    private lateinit var mOrderId: String
    private lateinit var mDeliveryType: String
    /**
     * Set only by onReasonSelected and onOtherReasonChanged; onClick dereferences it with !!, so
     * submitting before either callback has run throws.
     */
    private var mReason: String? = null
    /**
     * Filled in onCreate from untranslatedReasons, in the same order as the displayed array, so a
     * reason index maps to the text sent to the server.
     */
    private lateinit var mSendingReasons: Array<String>

    @Inject
    lateinit var dataRepository: DataRepository

    /**
     * Branches on app flavor first, then delivery type. Each branch must pair with the same branch
     * in untranslatedReasons so that indexes line up. mDeliveryType is only read when isFood is
     * false, and it must be assigned before then.
     */
    private val translatedReasons: Array<String>
        get() = when {
            AppConfig.get().isFood -> resources.getStringArray(R.array.food_cancel_reasons)
            "TRUCK" == mDeliveryType -> resources.getStringArray(R.array.garrefen_cancel_reasons_truck)
            else -> resources.getStringArray(R.array.garrefen_cancel_reasons)
        }

    private val untranslatedReasons: Array<String>
        get() = when {
            AppConfig.get().isFood -> resources.getStringArray(R.array.food_cancel_reasons_not_translate)
            "TRUCK" == mDeliveryType -> resources.getStringArray(R.array.garrefen_cancel_reasons_not_translate_truck)
            else -> resources.getStringArray(R.array.garrefen_cancel_reasons_not_translate)
        }

    override fun finish() {
        super.finish()
    }

    override fun onDestroy() {
        // Unregisters on every destroy path: back, success, the "not in valid status" error,
        // recreation, or the system reclaiming the activity.
        EventBus.unregister(this)
        super.onDestroy()
    }

    /**
     * Only trimmed text longer than 6 characters counts. For example, "  too late " trims to "too
     * late" (8 chars), so mReason becomes "Others - too late" and submit is enabled. Shorter text
     * or null is stored raw, and the button is disabled.
     */
    override fun onOtherReasonChanged(otherReason: String?) {
        if (otherReason != null && otherReason.trim().length > 6) {
            mReason = "Others - ${otherReason.trim()}"
            findViewById<MaterialButton>(R.id.mSubmitBtn).isEnabled = true
        } else {
            mReason = otherReason
            findViewById<MaterialButton>(R.id.mSubmitBtn).isEnabled = false
        }
    }

    /**
     * selectedPosition already excludes the header row, so it indexes the sending array directly.
     */
    override fun onReasonSelected(selectedPosition: Int) {
        findViewById<MaterialButton>(R.id.mSubmitBtn).isEnabled = true
        mReason = mSendingReasons[selectedPosition]
    }

    override fun onBackPressed() {
        // Set before super so the caller sees a cancellation; the home arrow in
        // onOptionsItemSelected also routes here.
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // The note wraps the trimmed reason in the cancel_by_user string; cancelAfterTaken is true
        // only in the food flavor.
        dataRepository.cancelOrder(
            orderId = mOrderId,
            note = getString(R.string.cancel_by_user, mReason!!.trim()),
            cancelAfterTaken = AppConfig.get().isFood,
            callback = object :
            ApiCallback<OrderResponse>(this) {
            override fun onSuccess(response: OrderResponse) {
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onError(error: Throwable): Boolean {
                // This error is treated like success: the caller gets RESULT_OK, and returning
                // true skips the error display below.
                if (error is ApiException && "Order not in valid status" == error.code) {
                    setResult(Activity.RESULT_OK)
                    finish()
                    return true
                }
                // Every other error shows cancel_error_message and then uses the base callback's
                // return value.
                ErrorHandler.show(context, error, R.string.cancel_error_message)
                return super.onError(error)
            }

            override fun onComplete() {
            }

        })
    }

    /**
     * Adapter positions run header, then reasons, then the free-text row. A reason row at position
     * p shows mItems[p - 1], and mSelectedPosition holds an adapter position (-1 for none). For
     * example, with 3 items, itemCount is 4: header at 0, mItems[0] and mItems[1] at 1 and 2, and
     * the other row at 3.
     */
    class ReasonAdapter(private val mItems: Array<String>, private val mLister: ReasonListener, private val mContext: Context)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener, TextWatcher {
        /**
         * Last typed free text, kept so a rebind can restore the EditText and a reselect can
         * report it again.
         */
        private var otherText: String? = null
        private var mSelectedPosition = -1
        private var inputMethodManager: InputMethodManager? = null
        private val handler = Handler()

        private fun hideKeyboard(editText: EditText) {
            getInputMethodManager()?.apply {
                hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }

        /**
         * Fetched from the context on first use and cached afterwards.
         */
        private fun getInputMethodManager(): InputMethodManager? {
            if (inputMethodManager == null) {
                inputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            return inputMethodManager
        }

        /**
         * toggleSoftInput is posted to the EditText's queue so it runs after pending work on that
         * view.
         */
        private fun showKeyboard(editText: EditText) {
            getInputMethodManager()?.apply {
                editText.post {
                    toggleSoftInput(0, 0)
                }
            }

        }

        override fun getItemCount(): Int {
            return mItems.size + 1
        }

        // 2: header row, 1: free-text "other" row (last), 0: predefined reason
        override fun getItemViewType(position: Int): Int {
            return when {
                position == 0 -> 2
                // Checked after the header case, so position 0 is always the header even if
                // itemCount were 1.
                position == itemCount - 1 -> 1
                else -> 0
            }
        }

        /**
         * ReasonHolder rows store their adapter position in the view tag for onClick. The other
         * row switches between edit mode and locked mode based on mSelectedPosition. Keyboard show
         * and hide both wait 200 ms on the handler.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ReasonHolder) {
                val tv: TextView = holder.itemView.findViewById(R.id.mReasonTxt)
                tv.text = mItems[position - 1]
                if (position == mSelectedPosition) {
                    holder.itemView.findViewById<ImageView>(R.id.mSelectedImg).visibility = View.VISIBLE
                    tv.setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.mSelectedImg).visibility = View.GONE
                    tv.setTypeface(Typeface.DEFAULT)
                }
                holder.itemView.tag = position
                holder.itemView.setOnClickListener(this)
            } else if (holder is OtherHolder) {
                // mTouchV is the click target while the EditText is disabled; it is hidden once
                // the row is selected so typing reaches the field.
                holder.itemView.findViewById<View>(R.id.mTouchV).tag = position
                val tv: TextView = holder.itemView.findViewById(R.id.mOtherTxt)
                if (position == mSelectedPosition) {
                    holder.itemView.findViewById<View>(R.id.mTouchV).visibility = View.GONE
                    tv.typeface = Typeface.DEFAULT_BOLD
                    holder.itemView.findViewById<EditText>(R.id.mReasonEdt).isEnabled = true
                    holder.itemView.findViewById<EditText>(R.id.mReasonEdt).requestFocus()
                    handler.postDelayed({
                        showKeyboard(holder.itemView.findViewById(R.id.mReasonEdt))
                    }, 200)
                    holder.itemView.findViewById<ImageView>(R.id.mOtherSelectedImg).visibility = View.VISIBLE
                    // The watcher is attached only while the other row is selected, so typing is
                    // reported only then.
                    holder.itemView.findViewById<EditText>(R.id.mReasonEdt).addTextChangedListener(this)
                } else {
                    holder.itemView.findViewById<View>(R.id.mTouchV).visibility = View.VISIBLE
                    tv.typeface = Typeface.DEFAULT
                    holder.itemView.findViewById<EditText>(R.id.mReasonEdt).isEnabled = false
                    handler.postDelayed({
                        hideKeyboard(holder.itemView.findViewById(R.id.mReasonEdt))
                    }, 200)
                    holder.itemView.findViewById<ImageView>(R.id.mOtherSelectedImg).visibility = View.GONE
                    holder.itemView.findViewById<EditText>(R.id.mReasonEdt).removeTextChangedListener(this)
                }
                holder.itemView.findViewById<View>(R.id.mTouchV).setOnClickListener(this)
                // Restores saved text when a rebound view's EditText differs; if the watcher is
                // attached, setText re-reports the text through onTextChanged.
                if (otherText != null && otherText != holder.itemView.findViewById<EditText>(R.id.mReasonEdt).text.toString()) {
                    holder.itemView.findViewById<EditText>(R.id.mReasonEdt).setText(otherText)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Type 0 and type 2 are explicit; any other type, in practice 1, gets the free-text
            // layout.
            return when (viewType) {
                0 -> {
                    ReasonHolder(ViewUtils.inflate(parent, R.layout.item_reason))
                }
                2 -> {
                    HeaderHolder(ViewUtils.inflate(parent, R.layout.item_reason_header))
                }
                else -> OtherHolder(ViewUtils.inflate(parent, R.layout.item_reason_other))
            }
        }

        /**
         * Both the old and new positions are refreshed, so the previous row loses its bold and
         * check mark. The other row reports otherText, which may be null and then disables submit.
         * A reason row reports position - 1.
         */
        override fun onClick(v: View?) {
            val position = v!!.tag as Int
            val oldIndex = mSelectedPosition
            mSelectedPosition = position
            notifyItemChanged(oldIndex)
            notifyItemChanged(mSelectedPosition)
            if (getItemViewType(position) == 1) {
                mLister.onOtherReasonChanged(otherText)
            } else {
                mLister.onReasonSelected(position - 1)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        /**
         * Fires on every edit while the other row is selected, so the length check in
         * onOtherReasonChanged runs per keystroke.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            otherText = s.toString()
            mLister.onOtherReasonChanged(otherText!!)
        }

        class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
        class ReasonHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
        class OtherHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with EventBus.unregister in onDestroy.
        EventBus.register(this)
        setContentView(R.layout.activity_cancel_reason)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        if (AppConfig.get().isFood) {
            actionBar?.setHomeAsUpIndicator(R.drawable.ic_car_close)
        } else {
            actionBar?.setHomeAsUpIndicator(R.drawable.ic_clear)
        }
        actionBar?.title = getString(R.string.cancel_order)

        // A missing extra becomes "", which selects the default (non-truck) reason arrays.
        mOrderId = intent.getStringExtra("order_id") ?: ""
        mDeliveryType = intent.getStringExtra("delivery_type") ?: ""
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.mReasonRv).layoutManager = layoutManager
        // mDeliveryType is assigned above, which these getters need on the non-food path.
        val translatedReasons: Array<String> = translatedReasons
        mSendingReasons = untranslatedReasons
        mAdapter = ReasonAdapter(translatedReasons, this, this)
        findViewById<RecyclerView>(R.id.mReasonRv).adapter = mAdapter

        findViewById<MaterialButton>(R.id.mSubmitBtn).setOnClickListener(this)

    }

    /**
     * The home arrow behaves exactly like back, including RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            android.R.id.home == item.itemId -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object Launcher {
        /**
         * The extra keys must match the ones read in onCreate.
         */
        fun createIntent(context: Context, orderId: String, deliveryType: String): Intent {
            return Intent(context, CancelReasonActivity::class.java).apply {
                putExtra("order_id", orderId)
                putExtra("delivery_type", deliveryType)
            }
        }
    }
}
