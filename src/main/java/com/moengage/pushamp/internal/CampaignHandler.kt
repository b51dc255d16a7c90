/*
 * Fetches Push Amp campaigns for one SDK instance and hands each one to the push helper as a push
 * payload. When asked to check, fetchAndShowCampaignsIfRequired returns early if the last sync is
 * less than fifteen minutes old. Otherwise it queues fetchAndShowCampaigns on the instance's task
 * handler. After fetching and display succeed, the instance's controller is marked as synced for
 * the session.
 */
package com.moengage.pushamp.internal

import android.content.Context
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.currentMillis
import com.moengage.pushamp.internal.repository.PushAmpRepository
import com.moengage.pushbase.internal.PushHelper

internal class CampaignHandler(private val sdkInstance: SdkInstance) {
    private val tag = "PushAmp_4.1.1_CampaignHandler"

    fun fetchAndShowCampaigns(context: Context, isAppFirstOpen: Boolean) {
        try {
            sdkInstance.logger.log { "$tag fetchAndShowMessages() : " }
            val repository = PushAmpInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            val result = repository.fetchCampaigns(isAppFirstOpen)
            showCampaigns(context, result.campaigns)
            // This line is reached only when the fetch and display both succeed, so any failure
            // leaves the session flag unchanged.
            PushAmpInstanceProvider.getControllerForInstance(sdkInstance)
                .setHasSyncedInSession(true)
        } catch (exception: Exception) {
            // A disabled account or SDK is logged as a short message with no exception attached;
            // any other error is logged together with the exception.
            if (exception is NetworkRequestDisabledException) {
                sdkInstance.logger.log(
                    1
                ) { "$tag fetchAndShowCampaigns() : Account or SDK Disabled." }
            } else {
                sdkInstance.logger.log(1, exception) { "$tag fetchAndShowCampaigns() " }
            }
        }
    }

    fun fetchAndShowCampaignsIfRequired(
        context: Context,
        checkLastSyncTime: Boolean,
        isAppFirstOpen: Boolean
    ) {
        try {
            val repository: PushAmpRepository =
                PushAmpInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            // Example: last sync at 1000000 ms and now at 1500000 ms gives 1000000 + 900000 =
            // 1900000, which is later than now, so the fetch is skipped.
            if (checkLastSyncTime && (repository.getLastSyncTime() + schedulerInterval) > currentMillis()) {
                // synced within the scheduler interval so return.
                return
            }
            sdkInstance.taskHandler.execute(Job(PUSH_AMP_SERVER_SYNC, true) {
                fetchAndShowCampaigns(context, isAppFirstOpen)
            })
        } catch (exception: Exception) {
            sdkInstance.logger.log(1, exception) { "$tag fetchAndShowCampaignsIfRequired() " }
        }
    }

    private fun showCampaigns(context: Context, campaigns: List<Map<String, String>>) {
        sdkInstance.logger.log { "$tag showCampaigns() : " }
        campaigns.forEach {
            sdkInstance.logger.log { "$tag showCampaigns(): $it" }
            PushHelper.getInstance().handlePushPayload(context, it)
        }
    }

    companion object {
        private const val PUSH_AMP_SERVER_SYNC = "PUSH_AMP_SERVER_SYNC"
        /**
         * This Int is 900000 milliseconds; adding it to the Long last-sync time yields a Long sum.
         */
        private const val schedulerInterval = 1000 * 60 * 15 // 15 mins
    }
}
