/*
 * Builds the help menu: onCreateView inflates the binding into content, and onContentReady sets
 * this fragment as the click listener for every help row. onClick maps each row id to one of three
 * screens: the order picker, ZendeskHelpActivity with an order_tag extra, or WebViewActivity with
 * a title and URL. Each opened screen also logs an analytics event under the Help category.
 */
package com.garrefen.user.help

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.UserHelpBinding
import com.garrefen.library.WebViewActivity
import com.garrefen.user.R
import com.garrefen.user.general.BaseAuthFragment
import com.garrefen.user.order.others.SelectOrderActivity
import app.analytics.AnalyticsManager

class HelpFragment : BaseAuthFragment<UserHelpBinding>(), View.OnClickListener {

    /**
     * Throws if content is still null, so read binding only after onCreateView has assigned
     * content.
     */
    private val binding: UserHelpBinding
        get() = content!!

    override fun onContentReady(view: View?) {
        // Inside apply, this is the view, so the fragment is named explicitly as the listener. The
        // help text is rendered from HTML markup in the string resource.
        binding.help.apply {
            text = Html.fromHtml(getString(R.string.other_help))
            setOnClickListener(this@HelpFragment)
        }
        binding.helpOrder.setOnClickListener(this)
        binding.helpAccount.setOnClickListener(this)
        binding.helpUsingApp.setOnClickListener(this)
        binding.helpPolicy.setOnClickListener(this)
        binding.helpRate.setOnClickListener(this)
        // help_corporate has no branch in onClick, so a tap on it reaches only super.onClick.
        binding.helpCorporate.setOnClickListener(this)
        setHasOptionsMenu(true)
        super.onContentReady(view)
    }

    override fun onClick(v: View) {
        // The base class handler runs first, before any screen below is started.
        super.onClick(v)
        when (v.id) {
            R.id.help_order -> {
                val intent = Intent(activity, SelectOrderActivity::class.java)
                startActivity(intent)
                AnalyticsManager.logEvent("Help", "order", null)
            }
            R.id.help_account -> {
                val account = Intent(activity, ZendeskHelpActivity::class.java)
                // The account and help rows open the same screen and differ only in order_tag: 3
                // here and 4 for help.
                account.putExtra("order_tag", 3)
                startActivity(account)
                AnalyticsManager.logEvent("Help", "account", null)
            }
            R.id.help -> {
                val help = Intent(activity, ZendeskHelpActivity::class.java)
                help.putExtra("order_tag", 4)
                startActivity(help)
                AnalyticsManager.logEvent("Help", "contact_us", null)

            }
            // Each web entry passes a fixed page through extra_url and a localized string through
            // extra_title to WebViewActivity.
            R.id.help_using_app -> {
                val using =Intent(activity,WebViewActivity::class.java)
                using.putExtra("extra_title",getString(R.string.help_using_app))
                using.putExtra("extra_url","https://helpdesk.example/hc/vi/sections/204647967-Instruction")
                startActivity(using)
                AnalyticsManager.logEvent("Help", "using_app", null)
            }
            R.id.help_policy -> {
                val policy = Intent(activity,WebViewActivity::class.java)
                policy.putExtra("extra_title",getString(R.string.help_policy))
                policy.putExtra("extra_url","https://company.example/pages/policy")
                startActivity(policy)
                AnalyticsManager.logEvent("Help", "policy", null)
            }
            R.id.help_rate -> {
                val rate = Intent(activity,WebViewActivity::class.java)
                rate.putExtra("extra_title",getString(R.string.help_rate))
                rate.putExtra("extra_url","https://company.example/pages/price")
                startActivity(rate)
                AnalyticsManager.logEvent("Help", "rate", null)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // content is assigned before delegating to super, so binding can be read from this point
        // on.
        content = UserHelpBinding.inflate(inflater)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
