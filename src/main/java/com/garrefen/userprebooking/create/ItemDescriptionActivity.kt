/*
 * Shows the order's route stops after the first in a list and returns them, edited, to the screen
 * that launched it for a result. The item descriptions fetched from the gateway go into the
 * adapter. The adapter calls updateConfirmButton as its change callback, so the confirm button
 * state is recomputed after edits. On confirm, each stop keeps only its selected descriptions, and
 * the list is returned under "result" with RESULT_OK.
 */
package com.garrefen.userprebooking.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding4.ItemDescriptionsBinding
import app.extensions.applyEnterCoverTransition
import app.extensions.applyExitCoverTransition
import app.extensions.orZero
import app.gateway.DataGateway
import com.garrefen.library.model.NewOrderInfo
import livedata.repository.Status
import javax.inject.Inject

class ItemDescriptionActivity : ItemDescriptionActivityBase() {

    companion object {
        /**
         * The extra keys "order_info" and "item_value_required" must match the keys that onCreate
         * reads.
         */
        fun start(context: Activity, newOrderInfo: NewOrderInfo, itemValueRequired: Boolean, requestCode: Int) {
            val intent = Intent(context, ItemDescriptionActivity::class.java)
            intent.putExtra("order_info", newOrderInfo)
            intent.putExtra("item_value_required", itemValueRequired)
            context.startActivityForResult(intent, requestCode)
        }
    }

    @Inject
    lateinit var apiController: DataGateway
    private var adapter: RouteStopItemAdapter? = null
    private lateinit var binding: ItemDescriptionsBinding
    private var itemValueRequired = false

    override fun finish() {
        // The exit transition is applied after super.finish(), so it also runs when onCreate
        // closes the screen early.
        super.finish()
        applyExitCoverTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItemDescriptionsBinding.inflate(layoutInflater)
        applyEnterCoverTransition()
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
        }

        itemValueRequired = intent.getBooleanExtra("item_value_required", false)

        val orderInfo = intent.getParcelableExtra<NewOrderInfo>("order_info")
        // Without order info, the screen closes without calling setResult.
        if (orderInfo == null) {
            finish()
            return
        }
        // Drops the first stop. For example, stops [A, B, C] give [B, C]. routeStops must hold at
        // least one element.
        val stops = orderInfo.routeStops.subList(1, orderInfo.routeStops.size)
        val service = orderInfo.currentService

        adapter = RouteStopItemAdapter(
            this,
            stops,
            service,
            itemValueRequired,
            { updateConfirmButton() })

        binding.stopPoints.layoutManager = LinearLayoutManager(this)
        binding.stopPoints.adapter = adapter
        binding.confirmButton.setOnClickListener { onConfirmClicked(it) }
        observeItems()
        // Sets the initial button state before any edit or fetch result arrives.
        updateConfirmButton()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun onConfirmClicked(view: View) {
        val payload = Intent()
        adapter?.items?.apply {
            forEach { it.retainSelectedDescriptions() }
        }
        payload.putExtra("result", adapter?.items)
        setResult(Activity.RESULT_OK, payload)
        finish()
    }

    private fun updateConfirmButton() {
        val enabled = if (!itemValueRequired) {
            true
        } else {
            // Needs at least one positive value and no exceeded value. Values [0, 50] with nothing
            // exceeded enable the button; a null adapter disables it.
            val hasValue = adapter?.items?.any { (it.itemValue).orZero() > 0 } ?: false
            val isValid = adapter?.items?.none { it.isValueExceeded } ?: false
            hasValue && isValid
        }
        binding.confirmButton.isEnabled = enabled
    }

    private fun observeItems() {
        apiController.fetchItemDescriptions().observe(this, {
            when (it.status) {
                // ERROR also hands its data to the adapter and hides loading, so the spinner does
                // not stay up after a failure.
                Status.SUCCESS, Status.ERROR -> {
                    adapter?.selectedDescriptions = it.data
                    hideLoading()
                }

                Status.LOADING -> {
                    showLoading()
                }
            }
        })
    }
}
