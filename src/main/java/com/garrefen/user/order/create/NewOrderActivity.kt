/*
 * Hosts the new-order flow in a navigation container and reports the order in progress back to the
 * caller. onCreate picks the start destination: the truck flow when the delivery types include
 * TRUCK and the remote flag is on, otherwise the standard new-order form. It navigates only on
 * first creation, so a recreated activity keeps its restored stack. onResume then hands one-shot
 * intent extras to the NewOrderFragment, and onBackPressed returns that fragment's current info as
 * the result.
 */
package com.garrefen.user.order.create

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import anim.ActivityTransitions
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.Order
import com.garrefen.user.R
import com.garrefen.user.module.truck.NewOrderTruckFragment
import com.garrefen.user.module.truck.OnBoardingTruckActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import helper.Preferences
import helper.RemoteConfig

class NewOrderActivity : BaseNewOrderActivity() {

    private var orderFragment: NewOrderFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityTransitions.enter(this)

        setContentView(R.layout.activity_new_order)

        findViewById<FloatingActionButton>(R.id.btnBack).setOnClickListener {
            onBackPressed()
        }

        val deliveryType = intent.getStringArrayExtra("delivery_type")

        if (deliveryType?.contains(DELIVERY_TYPE_TRUCK) == true &&
            RemoteConfig.getBoolean(RemoteConfig.keyFor("user_new_truck_service"))
        ) {

            // The flag is set as soon as onboarding starts, so it appears once even if the user
            // leaves it early.
            val isShownTruckOnBoarding = Preferences.getBoolean("show_on_boarding_truck", false)

            if (!isShownTruckOnBoarding) {
                startActivity(Intent(this, OnBoardingTruckActivity::class.java))
                Preferences.putBoolean("show_on_boarding_truck", true)
            }

            findViewById<FloatingActionButton>(R.id.btnBack).visibility = View.GONE
            if (savedInstanceState == null) Navigation.findNavController(this, R.id.nav_from_container)
                .navigate(
                    R.id.new_order_truck_fragment,
                    NewOrderTruckFragment.createArgs(deliveryType.toList())
                )
        } else if (savedInstanceState == null) {
            Navigation.findNavController(this, R.id.nav_from_container)
                .navigate(
                    R.id.new_order_fragment,
                    NewOrderFragment.buildArgs(deliveryType?.toList(), false)
                )
        }

        // Reaching the driver-leader destination is handled as a back press, which also sets the
        // result.
        Navigation.findNavController(this, R.id.nav_from_container)
            .addOnDestinationChangedListener { _, destination, _ ->
                if (destination.id == R.id.new_driver_leader_fragment)
                    onBackPressed()
            }
    }

    override fun onResume() {
        super.onResume()

        // Takes the first child of the first top-level fragment; in the truck flow that child is
        // not a NewOrderFragment, so orderFragment is null.
        orderFragment =
            supportFragmentManager.fragments.getOrNull(0)?.childFragmentManager?.fragments?.getOrNull(
                0
            ) as? NewOrderFragment

        val orderInfo = intent.getParcelableExtra<NewOrderInfo>("new_order_info")

        // Each extra is removed once read so a later onResume does not apply it twice; when
        // orderFragment is null it is removed without being applied.
        if (orderInfo != null) {
            intent.removeExtra("new_order_info")
            orderFragment?.setPendingInfo(orderInfo)
        }

        val code = intent.getStringExtra("price_alert_code")

        if (code != null) {
            intent.removeExtra("price_alert_code")
            orderFragment?.onPromoCode(code)
        }

        val promoCode = intent.getStringExtra("promo_code")

        if (promoCode != null) {
            intent.removeExtra("promo_code")
            orderFragment?.onCodeEntered(promoCode)
        }

        val uri = intent.getParcelableExtra<Uri>("uri")

        if (uri != null) {
            intent.removeExtra("uri")
            orderFragment?.onUriSelected(uri)
        }

        val orderMaps = intent.getParcelableExtra<Order>("order")

        if (orderMaps != null) {
            // The draft id is consumed only together with an order.
            val orderDraftId = intent.getStringExtra("draft_order_id")

            intent.removeExtra("order")
            intent.removeExtra("draft_order_id")

            orderFragment?.onOrderSelected(orderMaps, orderDraftId)
        }
    }

    override fun onBackPressed() {
        // RESULT_OK is set on every back press; the info is null when no NewOrderFragment was
        // found.
        val data = Intent()
        data.putExtra("new_order_info", orderFragment?.getNewOrderInfo())
        setResult(RESULT_OK, data)
        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        ActivityTransitions.exit(this)
    }

    companion object {
        /**
         * Matched against the entries of the delivery_type string array extra.
         */
        const val DELIVERY_TYPE_TRUCK = "TRUCK"
    }
}
