// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. The push-amp server: not reachable here, it answers no campaigns.
package com.moengage.pushamp.internal.repository.remote

import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushamp.internal.repository.CampaignsResult

class RemoteRepositoryImpl(private val sdkInstance: SdkInstance) {
    fun fetchCampaigns(lastSyncTime: Long, isAppFirstOpen: Boolean): CampaignsResult {
        sdkInstance.logger.log { "fetchCampaigns(): no MoEngage server, no campaigns" }
        return CampaignsResult(emptyList())
    }
}
