/*
 * Hosts a UserRecordsFragment created in select mode inside R.id.fragment, under an action bar
 * with an up arrow and a fixed title. The up arrow finishes the activity, and this activity sets
 * no result of its own.
 */
package com.garrefen.user.order.others

import android.os.Bundle
import android.view.MenuItem
import com.garrefen.user.R
import com.garrefen.user.order.history.UserRecordsFragment

class SelectOrderActivity : Hilt_SelectOrderActivity() {

    private var fragment: UserRecordsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_order)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.title_activity_select_order)
        }
        // onCreate does not check savedInstanceState, so after recreation replace swaps out any
        // restored fragment for this fresh instance.
        fragment = UserRecordsFragment.newSelectInstance(true)
        fragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, it)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
