/*
 * Shows the details of one Transaction passed in the intent extra "transaction": amount, status,
 * time, type label, note and id. The Parcelable is read with the typed overload on API 33 and
 * later and with the deprecated one before that, which is why deprecation warnings are suppressed.
 * If the extra is missing, the views keep their layout defaults.
 */
package com.garrefen.user.balance.transaction

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import app.databinding.ActivityTransactionDetailBinding
import app.util.NumberFormatter
import app.util.DateFormatUtils.formatDateTimePipe
import app.util.TransactionLabels.getTransactionLabel
import com.garrefen.library.BaseActivity
import com.garrefen.library.model.Transaction
import com.garrefen.user.R
import kotlin.math.abs

@Suppress("DEPRECATION")
class TransactionDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityTransactionDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.title_activity_transaction_details)
        }
        intent?.apply {
            val tran: Transaction? = if (Build.VERSION.SDK_INT >= 33) getParcelableExtra(
                "transaction",
                Transaction::class.java
            )
            else
                getParcelableExtra("transaction")
            tran?.let {
                // abs drops the sign, so an amount of -50000 shows as the currency symbol followed
                // by the formatted 50000.
                binding.amountText.text = it.getCurrencySymbol() + NumberFormatter.instance.formatSmart (abs(it.amount))
                // Statuses are matched by substring in this order, so one containing both PENDING
                // and CANCELLED reads as processing; a null or unmatched status shows empty.
                binding.statusText.text = when {
                    it.status?.contains("PENDING") == true -> getString(R.string.processing)
                    it.status?.contains("CANCELLED") == true -> getString(R.string.failed)
                    it.status?.contains("TRANSFERRED") == true -> getString(R.string.success)
                    else -> ""
                }
                // Converts seconds to milliseconds, e.g. 90 becomes 90,000.
                binding.timeText.text = formatDateTimePipe((it.time * 1000).toLong())
                binding.typeText.text = getTransactionLabel(this@TransactionDetailActivity, it.type)
                binding.reasonText.text = it.note
                binding.idText.text = it._id
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
