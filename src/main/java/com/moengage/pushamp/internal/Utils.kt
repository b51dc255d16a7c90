/*
 * Helpers that choose the sync interval and decide whether Push Amp should be scheduled across all
 * SDK instances.
 */
package com.moengage.pushamp.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import kotlin.math.max

internal fun getBackgroundSyncInterval(sdkInstances: Map<String, SdkInstance>): Long {
    // The largest pushAmpSyncInterval wins: intervals of 900000 and 3600000 give 3600000, and no
    // instances give 0.
    var syncInterval: Long = 0L
    sdkInstances.values.forEach { instance ->
        syncInterval = max(syncInterval, instance.remoteConfig.pushConfig.pushAmpSyncInterval)
    }
    return syncInterval
}

internal fun isFeatureEnabledForAnyInstance(
    context: Context,
    sdkInstances: Map<String, SdkInstance>
): Boolean {
    val isInstanceEnabled = CoreUtils.isAnyInstanceEnabled(context, sdkInstances)

    var isFeatureEnabled = false

    sdkInstances.values.forEach {
        isFeatureEnabled = isFeatureEnabled or it.remoteConfig.moduleStatus.isPushAmpEnabled
    }
    // Requires some instance to be enabled and some instance to have Push Amp on, though these
    // need not be the same instance.
    return isInstanceEnabled && isFeatureEnabled
}
