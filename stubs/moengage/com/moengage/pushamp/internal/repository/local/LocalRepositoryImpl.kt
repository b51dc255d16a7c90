// Stand-in for the MoEngage SDK (com.moengage), not the real code: no MoEngage account is set up here, so there
// are no SDK instances, nothing is fetched from MoEngage and the inbox is empty. The instance's stored push-amp state.
package com.moengage.pushamp.internal.repository.local

import android.content.Context
import com.moengage.core.internal.DataAccessor
import com.moengage.core.internal.model.SdkInstance

class LocalRepositoryImpl(private val context: Context, private val dataAccessor: DataAccessor, private val sdkInstance: SdkInstance) {
    fun getLastSyncTime(): Long = dataAccessor.preferences.getLong("push_amp_last_sync_time", 0L)

    fun storeLastSyncTime(time: Long) = dataAccessor.preferences.edit().putLong("push_amp_last_sync_time", time).apply()
}
