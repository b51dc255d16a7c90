/*
 * Hosts the voucher screens in a navigation graph and returns the chosen code to its caller
 * through an activity result. Started with a promo code, it opens the details screen in view-only
 * mode and finishes directly on back; without one it opens voucher selection with the order info.
 * applyPromoCode and the details fragment both finish with the "selected_promo_code" extra.
 */
package com.garrefen.user.order.voucher

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.garrefen.library.BaseActivity
import com.garrefen.library.model.NewOrderInfo
import com.garrefen.user.R

class VouchersActivity : BaseVouchersActivity(), VouchersFragment.PromoCodeListener {

    companion object {

        /**
         * Launched for a result so the caller gets the chosen code back under requestCode.
         */
        fun start(activity: BaseActivity, newOrderInfo: NewOrderInfo?, promoCode: String?, requestCode: Int) {
            val intent = Intent(activity, VouchersActivity::class.java).apply {
                putExtra("new_order_info", newOrderInfo)
                putExtra("selected_promo_code", promoCode)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * True when the activity was opened for a specific code; it then skips the selection screen
     * both on entry and on back.
     */
    private var hasPromoCode = false

    override fun applyPromoCode(promo: String) {
        setResult(RESULT_OK, Intent().apply { putExtra("selected_promo_code", promo) })
        finish()
    }

    override fun onBackPressed() {
        when {
            // Finishes outright instead of popping back to a screen that was never shown.
            hasPromoCode -> {
                finish()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_vouchers)

        val promoCode = intent.getStringExtra("selected_promo_code")
        val newOrderInfo = intent.getParcelableExtra<NewOrderInfo>("new_order_info")

        val navController = androidx.navigation.Navigation.findNavController(this, R.id.navHostFragment)
        // An empty code counts the same as no code.
        hasPromoCode = !promoCode.isNullOrEmpty()

        if (hasPromoCode) {
            val navDestination = navController.currentDestination
            // Skipped when already on the details screen, so a recreated activity does not
            // navigate there a second time; it passes null, the code and hasPromoCode as
            // arguments.
            if (navDestination != null && navDestination.id != R.id.voucherDetailsFragment) {
                navController.navigate(
                    VouchersFragmentDirections.actionVouchersForCodeToVoucherDetails(
                        null,
                        promoCode,
                        hasPromoCode
                    )
                )
            }
        } else if (savedInstanceState == null) {
            navController.navigate(
                VouchersFragmentDirections.actionVouchersToSelectVoucher(
                    newOrderInfo
                )
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up button follows the same back rule; the superclass result is
                // still returned.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
