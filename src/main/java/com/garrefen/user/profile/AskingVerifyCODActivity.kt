/*
 * Shows a popup that explains the benefits of verification, with a list of them, and routes its
 * three buttons. Cancel and close record a verify state of 3 with App and then go back. Verify
 * opens AccountVerificationActivity and closes the popup. Going back first opens the home page in
 * a fresh task when the launching intent asks for it. Each display of the popup and each verify
 * tap is logged to analytics.
 */
package com.garrefen.user.profile

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrefen.library.CoreActivity
import com.garrefen.user.App
import com.garrefen.user.R
import com.garrefen.user.verification.AccountVerificationActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton

import analytics.Analytics

import adapter.BenefitAdapter

class AskingVerifyCODActivity : CoreActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_asking_verify_cod)
        findViewById<AppCompatButton>(R.id.verifyBtn).setOnClickListener(this@AskingVerifyCODActivity)
        findViewById<FloatingActionButton>(R.id.closeBtn).setOnClickListener(this@AskingVerifyCODActivity)
        findViewById<AppCompatTextView>(R.id.cancelBtn).setOnClickListener(this@AskingVerifyCODActivity)

        val adapter = BenefitAdapter(this)
        adapter.setTitle("")
        val rcvBenefit = findViewById<RecyclerView>(R.id.rcvBenefit)
        rcvBenefit.layoutManager = LinearLayoutManager(this)
        rcvBenefit.adapter = adapter

        Analytics.logEvent("ShowBenefitInfo", "popup", null)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // These buttons go through onBackPressed rather than finish, so the home-page check
            // there applies to them as well.
            R.id.cancelBtn, R.id.closeBtn -> {
                App.getInstance().setVerifyCodState(3)
                onBackPressed()
            }
            R.id.verifyBtn -> {
                startActivity(Intent(this@AskingVerifyCODActivity, AccountVerificationActivity::class.java))
                finish()
                // Logged after finish, which still lets this method run to completion.
                Analytics.logEvent("ShowBenefitInfo", "continue_btn", null)
            }
        }
    }

    override fun onBackPressed() {
        // A null intent or an absent extra both count as false, so home opens only when the caller
        // set need_open_home_page to true.
        if (intent?.getBooleanExtra("need_open_home_page", false) == true) {
            App.getInstance().openHomePage(
                this,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // Home is started before this activity closes, and the flags clear the existing task so
        // that home becomes its root.
        super.onBackPressed()
    }

    companion object
}
