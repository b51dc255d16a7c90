// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. Push-amp campaigns: the last sync time is kept in the instance's preferences; fetching asks the remote
// side, which has no MoEngage server to ask and answers no campaigns.
package com.moengage.pushamp.internal.repository

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.currentMillis
import com.moengage.pushamp.internal.repository.local.LocalRepositoryImpl
import com.moengage.pushamp.internal.repository.remote.RemoteRepositoryImpl

class CampaignsResult(val campaigns: List<Map<String, String>>)

class PushAmpRepository(
    private val local: LocalRepositoryImpl,
    private val remote: RemoteRepositoryImpl,
    private val sdkInstance: SdkInstance,
) {
    fun getLastSyncTime(): Long = local.getLastSyncTime()

    fun fetchCampaigns(isAppFirstOpen: Boolean): CampaignsResult {
        val result = remote.fetchCampaigns(local.getLastSyncTime(), isAppFirstOpen)
        local.storeLastSyncTime(currentMillis())
        return result
    }
}
