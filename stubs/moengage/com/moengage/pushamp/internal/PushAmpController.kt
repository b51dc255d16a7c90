// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. One instance's push-amp: a background sync fetches and shows the campaigns, once per session.
package com.moengage.pushamp.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance

class PushAmpController(private val sdkInstance: SdkInstance) {
    private val campaignHandler = CampaignHandler(sdkInstance)
    private var hasSyncedInSession = false

    fun onBackgroundSync(context: Context) {
        campaignHandler.fetchAndShowCampaigns(context, false)
    }

    fun setHasSyncedInSession(synced: Boolean) {
        hasSyncedInSession = synced
    }
}
