/*
 * Shows the help screen with a toolbar whose title is copied into a custom text view. Taps on the
 * two help items come back through ClickCallListener: the phone item dials customer service, and
 * both items log an analytics event.
 */
package com.garrefen.user.help

import app.analytics.AnalyticsManager
import android.os.Bundle
import android.view.View
import com.garrefen.library.BaseActivity
import com.garrefen.library.widget.ClickDetectedTextView.ClickCallListener
import com.garrefen.user.R
import app.databinding.ActivityHelpBinding
import app.util.AppUtil

class HelpActivity : BaseActivity(), ClickCallListener {

    private lateinit var binding: ActivityHelpBinding
    /**
     * Fires for both help item text views registered in onCreate. Only the phone id dials, the
     * mail id only logs an event, and any other id does nothing.
     */
    override fun onClickCall(view: View) {
        if (view.id == R.id.phone) {
            AppUtil.dialCustomerService(this)
            AnalyticsManager.logEvent("Help", "phone_btn", null)
        } else if (view.id == R.id.mail) {
            AnalyticsManager.logEvent("Help", "email_btn", null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // toolbar setup: title is shown in a custom text view
        this.setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        // This has to come after setSupportActionBar, because supportActionBar is null until then
        // and the custom title would get null text.
        binding.tvTitle.text =  supportActionBar?.title
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // end toolbar setup

        binding.tvHelpItemTwo.setOnViewClickCallListener(this)
        binding.tvHelpItemOne.setOnViewClickCallListener(this)
        AnalyticsManager.logScreen("Help")
    }

    private fun navigateBack() = onBackPressed()
}
