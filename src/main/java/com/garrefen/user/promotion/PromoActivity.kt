/*
 * Hosts a PromoFragment built from the Route in the "newOrderInfo" extra. When the fragment
 * reports a choice, the activity returns that code to its caller under "promo_code" with RESULT_OK
 * and closes. The up button is shown as a clear icon and acts as back, so leaving that way sets no
 * result.
 */
package com.garrefen.user.promotion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.garrefen.library.model.Route
import com.garrefen.userwidget.R

class PromoActivity : PromoBaseActivity(), PromoFragment.PromoSelectListener {

    override fun onPromoSelected(promo: String) {
        val data = Intent()
        data.putExtra("promo_code", promo)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promo)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_clear_black)

        // The fragment is added only on first creation, because the fragment manager restores it
        // after recreation. If the route is missing or newInstance gives null, the container stays
        // empty.
        if (savedInstanceState == null) {
            val route = intent.getParcelableExtra<Route>("newOrderInfo")
            if (route != null) {
                val fragment = PromoFragment.newInstance(route)

                if (fragment != null) {
                    supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object
}
