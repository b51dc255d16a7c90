package com.garrefen.user.onelink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.garrefen.library.BaseActivity
import com.garrefen.user.App
import com.garrefen.user.ClientMainActivity
import com.garrefen.user.R
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import logging.Logger
import referral.ReferralInfo

/**
 * Routes an AppsFlyer OneLink open to the main screen, applying referral data from the attribution
 * map to the session first.
 */
class OneLinkHandleActivity : BaseActivity() {
    // Set once openDeepLink has handed over to the main screen, which registers its own listener.
    private var handedOver = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onelink)

        AppsFlyerLib.getInstance().setDebugLog(false)

        // attributionListener is a property initialised at construction, so it already exists when
        // onCreate registers it.
        AppsFlyerLib.getInstance()
            .registerConversionListener(applicationContext, attributionListener)
    }

    override fun onDestroy() {
        // There is one app-wide listener: after the hand-over it is the main screen's and stays.
        if (!handedOver) AppsFlyerLib.getInstance().unregisterConversionListener()
        super.onDestroy()
    }

    /**
     * Listens to AppsFlyer attribution callbacks and applies referral data if present.
     */
    private val attributionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
            data?.let {
                val isFirstLaunch = it["is_first_launch"]
                // toString().toBoolean() accepts both a Boolean and the string "true" in any case;
                // any other value, such as "1", counts as false.
                if (isFirstLaunch != null && isFirstLaunch.toString().toBoolean()) {
                    applyAttribution(it)
                }

                // The whole conversion map goes into the session even when this is not a first
                // launch.
                App.session().attributionData().putAll(data)
            }
        }

        override fun onConversionDataFail(error: String?) {
        }

        // Session data and referral fields are updated before the main screen opens, so it starts
        // with them in place.
        override fun onAppOpenAttribution(attrData: MutableMap<String, String>) {
            App.session().attributionData().putAll(attrData)
            applyAttribution(attrData)

            // Open the main screen, with the deep link value if there is one
            val deepLinkValue = attrData["deep_link_value"]
            openDeepLink(deepLinkValue)

            Logger.d("ConversionOneLink", attrData.toString())
        }

        // Even when attribution fails, the main screen still opens, with no data URI.
        override fun onAttributionFailure(error: String) {
            openDeepLink(null)
        }
    }


    /**
     * Handles opening the main client deep link.
     * Safely parses the URI and clears pending transitions.
     */
    private fun openDeepLink(deepLinkValue: String?) {
        val intent = Intent(this, ClientMainActivity::class.java)

        // A null or empty value leaves the intent without data. A parse exception is only printed,
        // and the main screen still opens.
        deepLinkValue?.takeIf { it.isNotEmpty() }?.let { value ->
            try {
                intent.data = Uri.parse(value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The flag and the zero transitions together make the handoff from this screen show no
        // animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // Released before the main screen's onCreate registers its own listener.
        AppsFlyerLib.getInstance().unregisterConversionListener()
        handedOver = true
        startActivity(intent)
        overridePendingTransition(0, 0)

        // Finish this activity after launching the deep link activity
        finish()
    }

    /**
     * Applies attribution data from the attribution map to the session referral data.
     */
    private fun applyAttribution(attrData: Map<String, Any>?) {
        attrData?.keys?.forEach { key ->
            val value = attrData[key]
            Logger.d("AppFlyer", "onAppOpen_attribute: $key = $value")
        }

        // Fields whose keys are absent keep the values from the saved referral.
        val referral = App.session().savedReferral() ?: ReferralInfo()

        var shouldSave = false

        // Populate referral fields if available
        attrData?.let { data ->
            if (data.containsKey("ref_code")) {
                // A key that is present with a null value still clears the field and still
                // triggers a save.
                referral.refCode = data["ref_code"]?.toString()
                shouldSave = true
            }

            if (data.containsKey("ref_name")) {
                referral.refName = data["ref_name"]?.toString()
                shouldSave = true
            }

            if (data.containsKey("campaign")) {
                referral.campaign = data["campaign"]?.toString()
                shouldSave = true
            }

            if (data.containsKey("promo_code")) {
                referral.promoCode = data["promo_code"]?.toString()
                shouldSave = true
            }

            if (data.containsKey("service_ids")) {
                referral.serviceIds = data["service_ids"]?.toString()
                shouldSave = true
            }

            if (data.containsKey("clickid")) {
                referral.clickId = data["clickid"]?.toString()
                shouldSave = true
            }

            // pid takes precedence. media_source is read only when the map has no pid key.
            if (data.containsKey("pid")) {
                referral.pid = data["pid"]?.toString()
                shouldSave = true
            } else if (data.containsKey("media_source")) {
                referral.pid = data["media_source"]?.toString()
                shouldSave = true
            }
        }

        // The session is saved and reloaded only when at least one referral key was present.
        if (shouldSave) {
            App.session().saveReferral(referral)
            App.session().reload(App.instance)
        }
    }
}
