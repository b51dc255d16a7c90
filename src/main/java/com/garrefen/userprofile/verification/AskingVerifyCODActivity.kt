/*
 * Shows a benefits pop-up that asks the user to verify, and logs an analytics event when it opens
 * and when continue is tapped. Continue opens Destination.AccountVerification and closes this
 * screen. Cancel or close calls markPriorityShown(2) and then goes back.
 */
package com.garrefen.userprofile.verification

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsManager
import com.garrefen.library.BaseActivity
import com.garrefen.usercore.UserBaseApp
import com.garrefen.usercore.model.Destination
import com.garrefen.userprofile.R
import com.garrefen.userwidget.BenefitAdapter
import app.userprofile.binding.ActivityAskingVerifyCodBinding
import app.util2.startActivity

class AskingVerifyCODActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityAskingVerifyCodBinding

    override fun onBackPressed() {
        // When the screen was launched with need_open_home_page set, the app is relaunched in a
        // fresh, cleared task before this screen closes. The extra defaults to false.
        if (intent?.getBooleanExtra("need_open_home_page", false) == true) {
            UserBaseApp.instance.onLaunch(this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.verifyBtn -> {
                AnalyticsManager.trackEvent("ShowBenefitInfo", "continue_btn", null)
                startActivity(Destination.AccountVerification)
                finish()
            }
            // Cancel and close share one path, so both record markPriorityShown before the back
            // handling runs.
            R.id.cancelBtn, R.id.closeBtn -> {
                UserBaseApp.instance.markPriorityShown(2)
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAskingVerifyCodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.verifyBtn.setOnClickListener(this)
        binding.closeBtn.setOnClickListener(this)
        binding.cancelBtn.setOnClickListener(this)
        val benefitAdapter = BenefitAdapter(this)
        benefitAdapter.setType("")
        binding.layoutBenefit.rcvBenefit.layoutManager = LinearLayoutManager(this)
        binding.layoutBenefit.rcvBenefit.adapter = benefitAdapter
        AnalyticsManager.trackEvent("ShowBenefitInfo", "popup", null)
    }
}
