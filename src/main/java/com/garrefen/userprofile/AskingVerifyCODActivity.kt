/*
 * Shows a benefits list with verify, cancel and close buttons. Cancel and close record status 2
 * through AppContainer and leave through onBackPressed. Verify logs an event, then starts the
 * intent that AppContainer.openForResult supplies for 6 and finishes this screen.
 */
package com.garrefen.userprofile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.AskingVerifyCodBinding
import com.garrefen.library.BaseActivity
import com.garrefen.userwidget.BenefitAdapter
import app.AppContainer
import analytics.AnalyticsTracker

class AskingVerifyCODActivity: BaseActivity(), View.OnClickListener {
    private lateinit var binding: AskingVerifyCodBinding

    override fun onBackPressed() {

        val intent = intent
        // With need_open_home_page set, the home page opens in a new, cleared task before this
        // activity closes.
        if (null != intent && intent.getBooleanExtra("need_open_home_page", false)) {
            AppContainer.instance.openHomePage(this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if(id == R.id.closeBtn || id == R.id.cancelBtn){
            // The status is stored before onBackPressed, so it is set even when the home page is
            // reopened.
            AppContainer.instance.setCodVerifyStatus(2)
            onBackPressed()
        }
        else if(id == R.id.verifyBtn){
            AnalyticsTracker.logEvent("ShowBenefitInfo", "continue_btn", null)
            AppContainer.instance.openForResult(this,6) {
                startActivity(it)
                // Finishing right after the launch keeps this screen out of the back stack.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AskingVerifyCodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.verifyBtn.setOnClickListener(this)
        binding.cancelBtn.setOnClickListener(this)
        binding.closeBtn.setOnClickListener(this)
        val mAdapter = BenefitAdapter(this)
        mAdapter.setType("")
        binding.benefit.rcvBenefit.layoutManager = LinearLayoutManager(this)
        binding.benefit.rcvBenefit.adapter = mAdapter
        // Logged on every onCreate, including after recreation.
        AnalyticsTracker.logEvent("ShowBenefitInfo", "popup", null)
    }
}
