/*
 * Hosts the voucher navigation graph and returns a chosen promo code to the screen that launched
 * it. start() packs the order info, the preselected code, the delivery types and the order's
 * current service into an Intent and launches it for a result. onCreate reads those extras back,
 * trims the order's service list to the passed service and seeds the graph's start arguments. If a
 * code or promo was preselected, it then jumps from the list to the details screen. start()
 * supplies no "selected_promo", "nw_estimate_fee_body" or "total_fee", so those read as null, null
 * and -1 when it is the launcher.
 */
package com.garrefen.userprebooking.voucher

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsManager
import app.binding4.ActivityVouchersBinding
import app.booking.viewmodel.VouchersViewModel
import app.util2.toArrayList
import com.garrefen.library.BaseActivity
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.library.model.ServiceProvider
import com.garrefen.library.model.nationwide.IntercityOrderEstimateBody
import com.garrefen.usercore.model.Promo
import com.garrefen.usercore.model.analytics.PromotionCodeAttribute
import com.garrefen.userprebooking.R

class VouchersActivity : VouchersActivityBase(), VouchersFragment.PromoSelectionListener {
    private val binding by lazy {
        ActivityVouchersBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<VouchersViewModel>()

    /**
     * True only for a non-null, non-empty incoming code; it also decides isUseLater when
     * navigating to details.
     */
    private var hasPromoCode: Boolean = false
    private var hasPromo: Boolean = false
    private var selectedPromoDescription: String? = null
    private var selectedPromoCode: String? = null
    /**
     * Used only for the service id in the close-click analytics event.
     */
    private var currentService: ServiceProvider? = null

    /**
     * Returns null when the layout has no NavHostFragment at R.id.voucher_nav_host; onCreate then
     * skips all automatic navigation.
     */
    private fun setupNavHost(info:NewOrderInfo?, nwEstimateBody: IntercityOrderEstimateBody?, deliveryTypes: Array<String>?, totalFee: Int?): NavHostFragment? {
        // get nav host fragment
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.voucher_nav_host) as? NavHostFragment
                ?: return null
        // assign graph
        navHostFragment.navController.run {
            val graph = navInflater.inflate((R.navigation.voucher_graph))
            graph.setStartDestination(R.id.voucherListFragment) // If you don't do this, it won't recognize your initial destination.
            // These become the start destination's arguments; a null totalFee is passed as -1, the
            // same value used for a missing "total_fee" extra.
            setGraph(
                graph, bundleOf(
                    "newOrderInfo" to info,
                    "nwEstimateFeeBody" to nwEstimateBody,
                    "deliveryTypes" to deliveryTypes,
                    "totalFee" to (totalFee ?: -1)
                )
            )
        }
        return navHostFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before setupNavHost, because the nav host fragment it looks
        // up lives in this layout.
        setContentView(binding.root)
        selectedPromoCode = intent?.getStringExtra("selected_promo_code")
        val selectedPromo = intent?.let {
            // On API 33 and above the typed getParcelableExtra is used; below it, the untyped call
            // plus a safe cast turns a wrong type into null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("selected_promo", Promo::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("selected_promo") as? Promo
            }
        }
        selectedPromoDescription = selectedPromo?.localeDescription
        val newOrderInfo = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("new_order_info", NewOrderInfo::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("new_order_info") as? NewOrderInfo
            }
        }
        val bookService = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("new_order_info_current_service", ServiceProvider::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("new_order_info_current_service") as? ServiceProvider
            }
        }
        currentService = bookService
        // Replaces the order's services with just the passed one and selects index 0; if
        // newOrderInfo is null, the this?. calls do nothing.
        if (bookService != null) {
            with(newOrderInfo) {
                this?.services = mutableListOf(bookService)
                this?.selectedService = 0
            }
        }
        val nwEstimateFeeBody = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("nw_estimate_fee_body", IntercityOrderEstimateBody::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("nw_estimate_fee_body") as? IntercityOrderEstimateBody
            }
        }
        val deliveryTypes = intent?.getStringArrayListExtra("delivery_type")
        // Because intent is nullable, totalFee is Int?, which is why setupNavHost maps null to -1
        // as well.
        val totalFee = intent?.getIntExtra("total_fee", -1)

        // An empty string counts as no code, so "" does not trigger the jump to the details
        // screen.
        hasPromoCode = !selectedPromoCode.isNullOrEmpty()
        hasPromo = selectedPromo != null

        // The code takes priority: when both a code and a promo were passed, only the code path
        // runs and promo is sent as null.
        setupNavHost(newOrderInfo, nwEstimateFeeBody, deliveryTypes?.toTypedArray(), totalFee)?.let { navHostFragment ->
            if (hasPromoCode) {
                // The navigate call uses an action defined on the list screen, so it only runs
                // while the list screen is the current destination.
                if (navHostFragment.navController.currentDestination?.id == R.id.voucherListFragment)
                    navHostFragment.navController.navigate(
                        VoucherListDirections.actionVoucherListToVoucherDetails(
                            service = newOrderInfo?.currentService,
                            promoCode = selectedPromoCode,
                            isUseLater = hasPromoCode,
                            promo = null
                        )
                    )
            } else {
                if (selectedPromo != null) {
                    if (navHostFragment.navController.currentDestination?.id == R.id.voucherListFragment)
                        navHostFragment.navController.navigate(
                            VoucherListDirections.actionVoucherListToVoucherDetails(
                                promo = selectedPromo,
                                promoCode = null,
                                isUseLater = hasPromoCode,
                                service = newOrderInfo?.currentService
                            )
                        )
                }
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Logs the close click with the current service id and the view model's selected
            // delivery types before the activity finishes.
            AnalyticsManager.logActionWithAttribute(
                "my_promo_code",
                "close_icon_click",
                PromotionCodeAttribute(
                    "my_promo_code",
                    currentService?.id,
                    promoCodeList = viewModel.selectedDeliveryTypes
                )
            )
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The chosen code goes back under the same "selected_promo_code" key that start() uses for
     * input.
     */
    override fun onPromoApplied(promo: String) {
        Intent().also {
            it.putExtra("selected_promo_code", promo)
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    companion object {
        fun start(
            activity: BaseActivity,
            newOrderInfo: NewOrderInfo?,
            selectedPromoCode: String?,
            deliveryTypes: List<String>?,
            requestCode: Int
        ) {
            val intent = Intent(activity, VouchersActivity::class.java).also {
                it.putExtra("new_order_info", newOrderInfo)
                it.putExtra("selected_promo_code", selectedPromoCode)
                it.putStringArrayListExtra("delivery_type", deliveryTypes?.toArrayList())
                // The current service is sent separately from newOrderInfo; onCreate uses it to
                // rebuild the order's service list.
                it.putExtra("new_order_info_current_service", newOrderInfo?.currentService)
            }
            // The result comes back to the caller's onActivityResult with this requestCode.
            activity.startActivityForResult(intent, requestCode)
        }
    }

}
